/*
 * Caches a POI row's two text views and the shown result's uid, type and location.
 */
package com.cyverix.bus.adapter;

import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;

/**
 * 兴趣点查询ViewHolder类
 * 
 */
public final class PoiViewHolder {
	public TextView nameView;
	public TextView addressView;
	public String uid;
	public int type;
	public GeoPoint location;
}
