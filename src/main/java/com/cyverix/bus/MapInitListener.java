/*
 * Reports map engine failures as long toasts shown on the application object held in
 * BMapApiApp.instance.
 */
package com.cyverix.bus;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

/**
 * The map engine's listener, handed to BMapManager.init: a network or key error is reported
 * with a toast through BMapApiApp.instance.
 */
final class MapInitListener implements MKGeneralListener {

	@Override
	public void onGetNetworkState(int error) {
		// The error code is not read; every call shows the same message.
		Toast.makeText(BMapApiApp.instance, "您的网络出错啦！", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onGetPermissionState(int error) {
		Toast.makeText(BMapApiApp.instance, "请输入正确的授权Key！", Toast.LENGTH_LONG).show();
	}
}
