package com.cyverix.bus.listener;

import com.cyverix.bus.BusQueryPage;

/**
 * 该类为了返回搜索结果，使用接口回调的方式
 * 
 */
public interface ResultCallback {
	/**
	 * Receives the result page from the search; implementations decide how to show it.
	 */
	void onResult(BusQueryPage result);
}
