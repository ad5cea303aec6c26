/*
 * Drives AppActivity the way native code would, through JniHelper's static calls, then checks what
 * reached the native side by reading NativeLibrary.calls, which records each native call as a
 * formatted string. Each test starts with that list empty and ChannelSdk reset to unpaid with no
 * accounts. The sim operator is set before the activity is built, so the startup push already
 * carries it.
 */
package com.welnoren.happyjump2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.channel.sdk.ChannelSdk;
import com.welnoren.jni.JniHelper;
import com.welnoren.nativelib.NativeLibrary;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void start() {
		NativeLibrary.calls.clear();
		ChannelSdk.reset();
		// Set before setup() because startup pushes the operator to native; 46001 yields operator
		// 2.
		setSimOperator("46001");
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	private void setSimOperator(String simOperator) {
		TelephonyManager tm = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(simOperator);
	}

	private List<String> heard(String... calls) {
		return Arrays.asList(calls);
	}

	/**
	 * Pops the next intent the activity started, as recorded by Robolectric, or null when none is
	 * left.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startPushesChannelAndOperatorToNative() {
		assertEquals("OnPushChanelAndOpr(official, 2)", NativeLibrary.calls.get(0));
		assertEquals("official", JniHelper.getChanel());
		assertEquals(JniHelper.OPERATOR_LT, JniHelper.getOpr());
		assertEquals("46001", JniHelper.getSimOperator());
	}

	@Test
	public void operatorCodes() {
		// Rows pair up by index: the first three sims give 1, 46001 gives 2, 46003 gives 3, and
		// any other code, including an empty one, gives 0; the sim string is the assertion
		// message, so a failing row names itself.
		String[] sims = {"46000", "46002", "46007", "46001", "46003", "46011", "310260", ""};
		int[] oprs = {1, 1, 1, 2, 3, 0, 0, 0};
		for (int i = 0; i < sims.length; i++) {
			setSimOperator(sims[i]);
			assertEquals(sims[i], oprs[i], JniHelper.getOprFromManager());
		}
	}

	@Test
	public void versionAndPackageComeFromTheManifest() {
		assertEquals("1.0", JniHelper.getVersion());
		assertEquals("com.belvatix.starskiller.dgfly", JniHelper.getPackId());
	}

	@Test
	public void sessionFollowsTheForeground() {
		// onCreate's push comes before onResume's session start.
		assertEquals(heard("OnPushChanelAndOpr(official, 2)", "nativeStartSession()"), NativeLibrary.calls);
		controller.pause();
		assertEquals("nativeStopSession()", NativeLibrary.calls.get(2));
	}

	@Test
	public void purchaseIsUnpaidUntilTheTestPays() {
		NativeLibrary.calls.clear();
		// After reset payment is refused, so order1 gets (false, 1); once paying is set, order2
		// gets (true, 0).
		JniHelper.buyProduct("order1", 3, "42", "tips");
		ChannelSdk.setPaying(true);
		JniHelper.buyProduct("order2", 3, "42", "tips");
		assertEquals(heard("OnBuyProductCallBack(42, order1, false, 1)", "OnBuyProductCallBack(42, order2, true, 0)"),
				NativeLibrary.calls);
	}

	@Test
	public void loginWithoutAndWithAccount() {
		NativeLibrary.calls.clear();
		JniHelper.login();
		ChannelSdk.addAccount("s1", "u1");
		JniHelper.login();
		// Empty ids print as nothing between the commas.
		assertEquals(heard("OnLoginedCallBack(1, , )", "OnLoginedCallBack(0, s1, u1)"), NativeLibrary.calls);
	}

	@Test
	public void changeUserSwitchesToTheNextAccount() {
		ChannelSdk.addAccount("s1", "u1");
		ChannelSdk.addAccount("s2", "u2");
		JniHelper.login();
		NativeLibrary.calls.clear();
		JniHelper.changeUser();
		// login took index 0; changeUser moves to (0 + 1) % 2 = 1, and a further switch would wrap
		// back to s1.
		assertEquals(heard("OnLoginedCallBack(0, s2, u2)"), NativeLibrary.calls);
	}

	@Test
	public void onLoginedReachesSignIn() {
		JniHelper.onLogined("{\"uid\":\"42\"}");
		assertEquals("{\"uid\":\"42\"}", ChannelSdk.getGameUserId());
	}

	@Test
	public void exitTellsNativeAndFinishes() {
		JniHelper.exitGame();
		assertTrue(NativeLibrary.calls.contains("OnGameExit()"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareOpensChooserWithContentUrl() {
		NativeLibrary.calls.clear();
		// The icon URL is not put in the intent; only the content URL is sent.
		JniHelper.share("https://game/s", "https://game/i.png");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://game/s", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(heard("onSharedSuccess()"), NativeLibrary.calls);
	}

	@Test
	public void moreGameViewsTheManifestAddress() {
		JniHelper.moreGame();
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/moregames", view.getDataString());
	}
}
