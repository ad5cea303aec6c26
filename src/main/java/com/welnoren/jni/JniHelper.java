/*
 * Connects the Cocos2d-x native game layer with the Android side. Some static methods read device
 * and package data: the channel meta-data, the SIM operator, the version name and the package
 * name. Others take the current Cocos2dxActivity, which must implement IJniHelper, and post a
 * request to it on the UI thread. The native static methods send results back to native code.
 * init() fills the shared static fields gChanel, gOpr and gSimOperator and pushes the first two to
 * native code, so it must run before getOpr(), getChanel() or getSimOperator() are read.
 */
package com.welnoren.jni;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welnoren.happyjump2.MyApplication;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class JniHelper {

	
	/**
	 * The running Cocos2dxActivity must implement this contract. Each forwarding method below
	 * casts Cocos2dxActivity.getContext() to this type, so a context that doesn't implement it
	 * fails with ClassCastException before anything is posted.
	 */
	public static interface IJniHelper {
		public void buyItem(String sOrderId,int nEquipType,String sClientUserId,String sTips);			
        public void moreGame();        		
        public void exitGame();
        public void onLogined(String sClientUserId);
        public void login();
        public void changeUser();
        public void share(String contentUrl, String iconUrl);
	}
	/**
	 * Codes produced by getOprFromManager and sent to native code by init. OPERATOR_IVALID (0)
	 * covers a missing operator string and any code that is not listed.
	 */
	public static int OPERATOR_IVALID			= 0;
	public static int OPERATOR_YD				= 1;
	public static int OPERATOR_LT				= 2;
	public static int OPERATOR_DX				= 3;
	
	public static int gOpr = OPERATOR_IVALID;
	/**
	 * Holds -1 until setIsMusicEnabled stores a value; nothing in this class interprets the
	 * number.
	 */
	public static int gIsMusicEnabled = -1;
	public static String gSimOperator;	
	public static String gChanel;	

	// 在这里 getIMEI getIMSI都为空
	public String getIMEI() {
		return "";
	}
	
	public String getIMSI() {
		return "";
	}
	
	/**
	 * getOprFromManager also sets gSimOperator, so the log line after it can show that value. The
	 * native push happens before logging, and the method returns true on every path.
	 */
	public static boolean init() {
		gChanel = JniHelper.getChanelFromPackage();
		gOpr = JniHelper.getOprFromManager();
		OnPushChanelAndOpr(gChanel, gOpr);
		Log.e("cocos2d,tiaotiaole", String.format("JniHelper.init,gChanel=%s,gOpr=%s,gSimOperator=%s", gChanel, gOpr, gSimOperator));
		return true;
	}
	/**
	 * Looks up the app's own package with GET_META_DATA and returns its "chanel_name" meta-data
	 * string. It falls back to "other" only when the lookup throws NameNotFoundException.
	 */
	public static String getChanelFromPackage() {  
        ApplicationInfo appInfo = null; 
        try
        {
	        PackageManager pm = MyApplication.getInstance().getApplicationContext().getPackageManager();  
	        appInfo = pm.getApplicationInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);  
        }catch( PackageManager.NameNotFoundException e) {
        	
        }
        if(null == appInfo)
        {        	
        	return "other";
        }
        // Bundle.getString returns null for an absent key, so gChanel and the native push can
        // receive null.
        return appInfo.metaData.getString("chanel_name");
    }
	
	/**
	 * Matches the SIM operator string exactly against fixed codes. For example, "46001" gives
	 * OPERATOR_LT (2), while an empty or unlisted string gives OPERATOR_IVALID (0). It also stores
	 * the raw string in gSimOperator, which stays unset until this runs.
	 */
	public static int getOprFromManager() {
		TelephonyManager telManager = (TelephonyManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		gSimOperator = telManager.getSimOperator();		
		int iRet = OPERATOR_IVALID;
		// 46000/46002/46007 移动, 46001 联通, 46003 电信
		if (gSimOperator != null) {
			if (gSimOperator.equals("46000") ||

					gSimOperator.equals("46002") || gSimOperator.equals("46007")) {
				iRet = OPERATOR_YD;
			}
			else if(gSimOperator.equals("46001")){
				iRet = OPERATOR_LT;
			}
			else if(gSimOperator.equals("46003")){
				iRet = OPERATOR_DX;
			}
			else {
				iRet = OPERATOR_IVALID;
			}    
		}
		
		return iRet;
	}
	
	/**
	 * The interface reference and the activity are the same object, fetched and cast twice. The
	 * call is posted to the UI thread, so buyProduct returns before buyItem runs and gives no
	 * result here.
	 */
	public static void buyProduct(final String sOrderId, final int nEquipType, final String sClientUserId, final String sTips) {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	jin.buyItem(sOrderId, nEquipType, sClientUserId, sTips);
            }
        });
	}
	/**
	 * Follows the same pattern as buyProduct: the call is posted to the UI thread and nothing is
	 * returned.
	 */
	public static void moreGame()
	{
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	jin.moreGame();
            }
        });
	}
	public static void exitGame() {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jin.exitGame();
            }
        });
	}
	
	public static void login() {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jin.login();
            }
        });
	}
	
	/**
	 * The argument is passed unchanged as the sClientUserId parameter of IJniHelper.onLogined.
	 */
	public static void onLogined(final String jsondata) {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jin.onLogined(jsondata);
            }
        });
	}
    /**
     * These are implemented in the native library. Calling one before that library is loaded
     * throws UnsatisfiedLinkError.
     */
    public native static void OnBuyProductCallBack(final long uid,final String sOrderId, final boolean bBuyed,final int code);
    public native static void LOG(final String sLog);
    public native static void OnGetImei(final String sImei);
    public native static void OnGetImsi(final String sImsi);
    public native static void OnPushChanelAndOpr(final String channel, final int opr);
    public native static void nativeStartSession();
    public native static void nativeStopSession();
    
    public native static void OnLoginedCallBack(final int code, final String sessionId,final String uid);
    public native static void OnGameExit();
	public static int getOpr() {
		return gOpr;
	}
	
	public static String getSimOperator() {
		return gSimOperator;
	}
	
	public static String getChanel() {
		return gChanel;
	}
	
	public static int getIsMusicEnabled() {
		return gIsMusicEnabled;
	}
	
	public static void setIsMusicEnabled(int isMusicEnabled) {
		gIsMusicEnabled = isMusicEnabled;
	}
	
	public native static void onSharedSuccess();
	
	/**
	 * Builds an ACTION_VIEW intent on the UI thread and lets the system pick an app for the URI.
	 * If no installed activity handles it, startActivity throws ActivityNotFoundException there.
	 */
	public static void redirectUrl(final String url)
    {
    	final Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	activity.runOnUiThread(new Runnable() {  
            @Override  
            public void run() {                
                if(activity != null)
                {
                	Intent intent = new Intent();
                	intent.setAction(Intent.ACTION_VIEW);
                	Uri content_url = Uri.parse(url);
                	intent.setData(content_url);
                	activity.startActivity(intent);
                }
            }  
        });
    	
    }
    
    public static void setupAds()
    {
    	final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                
            }
        });
    }
    
    /**
     * Reads versionName from the app's own PackageInfo. "1.0.0" is returned only when the lookup
     * throws NameNotFoundException.
     */
    public static String getVersion()
    {
    	PackageInfo info = null;
    	try
    	{
	    	PackageManager pm = MyApplication.getInstance().getApplicationContext().getPackageManager();
	    	info = pm.getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
    		
    	}
    	if(info == null)
    	{
    		return "1.0.0";
    	}
    	
    	return info.versionName;
    	
    }
    
    
    /**
     * Uses the same lookup as getVersion but returns the package name, falling back to "android"
     * when the package info can't be found.
     */
    public static String getPackId()
    {
    	PackageInfo info = null;
    	try
    	{
	    	PackageManager pm = MyApplication.getInstance().getApplicationContext().getPackageManager();
	    	info = pm.getPackageInfo(MyApplication.getInstance().getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
    		
    	}
    	if(info == null)
    	{
    		return "android";
    	}
    	
    	return info.packageName;
    	
    }
    
    public static void setAdVisable(final int isVisable)
    {
    	final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                
            }
        });
    }
    
    
    public static void showVAD(final String videoid)
    {
    	final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                
            }
        });
    }
    
    /**
     * Posts the account switch onto the UI thread, like login.
     */
    public static void changeUser() {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jin.changeUser();
            }
        });
	}
    
    public static void delTag(final String tag) {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            
            }
        });
	}
    
    public static void setTag(final String tag) {
		final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            
            }
        });
	}
    
    /**
     * Unlike the other forwarders, this calls share directly rather than posting it to the UI
     * thread. IJniHelper.share therefore runs on whatever thread invoked this method.
     */
    public static void share(final String contentUrl, final String iconUrl)
    {
    	final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		jin.share(contentUrl, iconUrl);
    	
    }
    
    public static int isVADReady(String videoid)
    {
    	final IJniHelper jin = (IJniHelper)Cocos2dxActivity.getContext();
		
		return 0;
    }
    
    /**
     * These are native callbacks for the video-ad flow, implemented in the native library like the
     * declarations above.
     */
    public native static void OnVADHide();
    public native static void OnVADCompleted(final String zoneID, final boolean isExit);
}
