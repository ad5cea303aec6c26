package com.welnoren.happyjump2;

import android.app.Application;

/**
 * The application named in the manifest. JniHelper reaches the running app through getInstance.
 */
public class MyApplication extends Application {
	private static MyApplication sInstance;

	public static MyApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}
}
