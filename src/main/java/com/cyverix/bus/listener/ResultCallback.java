package com.cyverix.bus.listener;

import com.cyverix.bus.BusQueryPage;

/**
 * 该类为了返回搜索结果，使用接口回调的方式
 * 
 */
public interface ResultCallback {
	/**
	 * Receives the page whose pointType field is to get a point; implementations decide how it is
	 * picked.
	 */
	void onResult(BusQueryPage page);
}
