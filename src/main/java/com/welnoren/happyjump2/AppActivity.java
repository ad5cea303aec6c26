/*
 * Bridges the native game to the channel SDK and Android. Each request native makes through
 * JniHelper (buy, sign in, switch account, share, more games, exit) is carried out here and
 * answered through a JniHelper callback carrying CODE_OK or CODE_FAILED. A native session is open
 * only while the activity is in the foreground: it starts after resume and stops before pause.
 */
package com.welnoren.happyjump2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.channel.sdk.ChannelSdk;
import com.welnoren.jni.JniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: JniHelper's forwarders reach it as IJniHelper.
 */
public class AppActivity extends Cocos2dxActivity implements JniHelper.IJniHelper {
	public static final int CODE_OK = 0;
	public static final int CODE_FAILED = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, which has already set Cocos2dxActivity.getContext() to this
		// activity.
		JniHelper.init();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JniHelper.nativeStartSession();
	}

	@Override
	protected void onPause() {
		JniHelper.nativeStopSession();
		super.onPause();
	}

	@Override
	public void buyItem(String sOrderId, int nEquipType, String sClientUserId, String sTips) {
		// sClientUserId must parse as a long, or parseLong throws before native hears anything; a
		// refused payment of order1 for user 42 reaches native as (42, order1, false, 1).
		boolean bBuyed = ChannelSdk.pay(sOrderId, nEquipType, sTips);
		JniHelper.OnBuyProductCallBack(Long.parseLong(sClientUserId), sOrderId, bBuyed, bBuyed ? CODE_OK : CODE_FAILED);
	}

	@Override
	public void moreGame() {
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			JniHelper.redirectUrl(appInfo.metaData.getString("more_game_url"));
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	@Override
	public void exitGame() {
		// Native is told before finish(), while the activity is still alive.
		JniHelper.OnGameExit();
		finish();
	}

	@Override
	public void onLogined(String sClientUserId) {
		ChannelSdk.setGameUserId(sClientUserId);
	}

	@Override
	public void login() {
		onAccount(ChannelSdk.login());
	}

	@Override
	public void changeUser() {
		onAccount(ChannelSdk.switchAccount());
	}

	private void onAccount(ChannelSdk.Account account) {
		// No account means failure with empty session and user ids.
		if (account == null) {
			JniHelper.OnLoginedCallBack(CODE_FAILED, "", "");
		} else {
			JniHelper.OnLoginedCallBack(CODE_OK, account.sessionId, account.uid);
		}
	}

	/** Called on native's thread: the share sheet opens on the UI thread. */
	@Override
	public void share(final String contentUrl, String iconUrl) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_TEXT, contentUrl);
				startActivity(Intent.createChooser(send, null));
				// Success is reported as soon as the chooser is started, not when anything is
				// actually sent.
				JniHelper.onSharedSuccess();
			}
		});
	}
}
