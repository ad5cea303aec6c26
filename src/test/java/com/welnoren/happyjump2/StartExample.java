package com.welnoren.happyjump2;

import com.welnoren.jni.JniHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric starts the app from its manifest, then this plays the native game's part
 * with a few JniHelper calls. Lines headed "native:" are what reached native.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void play() {
		Robolectric.buildActivity(AppActivity.class).setup();
		System.out.println("game: chanel=" + JniHelper.getChanel() + " opr=" + JniHelper.getOpr()
				+ " version=" + JniHelper.getVersion() + " package=" + JniHelper.getPackId());
		JniHelper.buyProduct("order-1", 1, "1001", "100 coins");
		JniHelper.login();
		JniHelper.share("https://example.com/share", "https://example.com/icon.png");
		JniHelper.exitGame();
	}
}
