/*
 * Stand-in for the channel's billing and sign-in services, which can't be had here.
 * Billing answers unpaid and sign-in has no account, until a test's own call
 * (setPaying, addAccount) says otherwise.
 */
package com.channel.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ChannelSdk {
	public static final class Account {
		public final String sessionId;
		public final String uid;

		Account(String sessionId, String uid) {
			this.sessionId = sessionId;
			this.uid = uid;
		}
	}

	private static boolean sPaying;
	private static final List<Account> sAccounts = new ArrayList<Account>();
	private static int sCurrent = -1;
	private static String sGameUserId;

	private ChannelSdk() {
	}

	/** Pays for an order; true when paid. */
	public static boolean pay(String orderId, int equipType, String tips) {
		return sPaying;
	}

	/** Signs in to the current account, or the first one; null when there is none. */
	public static Account login() {
		if (sAccounts.isEmpty()) {
			return null;
		}
		sCurrent = Math.max(sCurrent, 0);
		return sAccounts.get(sCurrent);
	}

	/** Signs in to the next account; null when there is none. */
	public static Account switchAccount() {
		if (sAccounts.isEmpty()) {
			return null;
		}
		sCurrent = (sCurrent + 1) % sAccounts.size();
		return sAccounts.get(sCurrent);
	}

	public static void setGameUserId(String gameUserId) {
		sGameUserId = gameUserId;
	}

	public static String getGameUserId() {
		return sGameUserId;
	}

	/** For tests only. */
	public static void setPaying(boolean paying) {
		sPaying = paying;
	}

	/** For tests only. */
	public static void addAccount(String sessionId, String uid) {
		sAccounts.add(new Account(sessionId, uid));
	}

	/** For tests only: back to unpaid, no account, no game user. */
	public static void reset() {
		sPaying = false;
		sAccounts.clear();
		sCurrent = -1;
		sGameUserId = null;
	}
}
