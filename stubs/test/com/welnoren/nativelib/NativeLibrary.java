/*
 * Stand-in for the game's native (C++) library, which can't be had here: a Robolectric shadow of
 * JniHelper's native methods that the Java side calls. Each call is printed on one line with its
 * arguments and kept in calls for tests to read.
 */
package com.welnoren.nativelib;

import com.welnoren.jni.JniHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniHelper.class)
public class NativeLibrary {
	public static final List<String> calls = new ArrayList<String>();

	private static void heard(String name, Object... args) {
		StringBuilder line = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			line.append(i == 0 ? "" : ", ").append(args[i]);
		}
		String call = line.append(')').toString();
		System.out.println("native: " + call);
		calls.add(call);
	}

	@Implementation
	protected static void OnPushChanelAndOpr(String channel, int opr) {
		heard("OnPushChanelAndOpr", channel, opr);
	}

	@Implementation
	protected static void nativeStartSession() {
		heard("nativeStartSession");
	}

	@Implementation
	protected static void nativeStopSession() {
		heard("nativeStopSession");
	}

	@Implementation
	protected static void OnBuyProductCallBack(long uid, String sOrderId, boolean bBuyed, int code) {
		heard("OnBuyProductCallBack", uid, sOrderId, bBuyed, code);
	}

	@Implementation
	protected static void OnLoginedCallBack(int code, String sessionId, String uid) {
		heard("OnLoginedCallBack", code, sessionId, uid);
	}

	@Implementation
	protected static void OnGameExit() {
		heard("OnGameExit");
	}

	@Implementation
	protected static void onSharedSuccess() {
		heard("onSharedSuccess");
	}
}
