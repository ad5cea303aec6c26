package com.welnoren.happyjump2;

import android.os.Bundle;

import com.welnoren.jni.JniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: JniHelper's forwarders reach it as IJniHelper.
 */
public class AppActivity extends Cocos2dxActivity implements JniHelper.IJniHelper {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void exitGame() {
	}

	@Override
	public void onLogined(String sClientUserId) {
	}

	@Override
	public void login() {
	}

	@Override
	public void changeUser() {
	}

	@Override
	public void share(String contentUrl, String iconUrl) {
	}
}
