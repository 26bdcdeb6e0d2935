/*
 * Stand-in for the ad SDK's connection (an ad service can't be had here): it connects to nothing
 * and shows no ads.
 */
package com.juzi.main;

import android.content.Context;

public class AppConnect {
	private static AppConnect instance;

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	/** Ends the connection; the next getInstance makes a new one. */
	@Override
	public void finalize() {
		instance = null;
	}
}
