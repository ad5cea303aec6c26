package com.welnoren.happyjump2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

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

	@Test
	public void startPushesChannelAndOperatorToNative() {
		assertEquals("OnPushChanelAndOpr(official, 2)", NativeLibrary.calls.get(0));
		assertEquals("official", JniHelper.getChanel());
		assertEquals(JniHelper.OPERATOR_LT, JniHelper.getOpr());
		assertEquals("46001", JniHelper.getSimOperator());
	}

	@Test
	public void operatorCodes() {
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
		assertEquals(heard("OnPushChanelAndOpr(official, 2)", "nativeStartSession()"), NativeLibrary.calls);
		controller.pause();
		assertEquals("nativeStopSession()", NativeLibrary.calls.get(2));
	}
}
