/*
 * Stand-in for cocos2d-x's Cocos2dxActivity, the engine's Java side, which no registry serves.
 * It keeps only what this project calls: the running game activity behind getContext().
 * The engine's GL view, renderer and native library loading are not rebuilt.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}
}
