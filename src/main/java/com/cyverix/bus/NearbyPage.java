/*
 * Lists the bus stations within RADIUS of the current or saved position. initSearch must run
 * before any result can appear. It binds the page's own MKSearch to the shared engine with a
 * NearbySearchListener and then asks for stations. The listener fills stations and the list, and
 * NearbyItemClickListener opens the tapped station.
 */
package com.cyverix.bus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKSearch;
import com.cyverix.bus.adapter.PoiListAdapter;

import java.util.ArrayList;

/**
 * Nearby page: the bus stations around the current position, nearest first.
 */
public final class NearbyPage extends LinearLayout {
	/** How far around the position stations are listed, in metres. */
	static final int RADIUS = 1000;
	Context context;
	MKSearch search;
	/**
	 * Replaced by NearbySearchListener on each reply; its positions match the list rows.
	 */
	ArrayList stations;
	PoiListAdapter adapter;
	ListView stationList;

	public NearbyPage(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.nearby, this);
		stationList = (ListView) findViewById(R.id.lvStation);
		search = new MKSearch();
		stationList.setOnItemClickListener(new NearbyItemClickListener(this));
	}

	/**
	 * Binds the search and asks for the stations near the application's geoPoint or, before any
	 * position has come, near the saved city's centre.
	 */
	public final void initSearch() {
		BMapApiApp app = (BMapApiApp) context.getApplicationContext();
		// Bound again on every call, so each call gets a fresh listener on the current mapManager.
		search.init(app.mapManager, new NearbySearchListener(this));
		GeoPoint point = app.geoPoint;
		if (point == null) {
			// Same defaults as MMapActivity.
			SharedPreferences prefs = context.getSharedPreferences("data",
					Context.MODE_PRIVATE);
			// The city screen saves these keys as E6 integers.
			point = new GeoPoint(prefs.getInt("lat", 24489228), prefs.getInt("lng", 118103881));
		}
		search.poiSearchNearBy("公交站", point, RADIUS);
	}
}
