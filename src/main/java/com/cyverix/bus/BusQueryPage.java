/*
 * Holds the state that the transit query listeners share, and wires those listeners up. Typing in
 * a field runs QueryTextWatcher, which sets pointType and asks for matching places.
 * QueryItemClickListener, or a map pick made through resultCallback, then fills that field.
 * TransitSearchClickListener reads both fields plus startPoint and endPoint and starts the transit
 * search. Replies come back through the SearchCallbackListener that initSearch binds.
 */
package com.cyverix.bus;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKSearch;
import com.cyverix.bus.adapter.PoiDetailAdapter;
import com.cyverix.bus.listener.ResultCallback;

import java.util.ArrayList;

/**
 * Transit query page. Typing in the start or end field suggests places in the city, each field
 * can take a point picked on the map, and search asks for the transit plans.
 */
public final class BusQueryPage extends LinearLayout {
	Context context;
	MKSearch search;
	String city;
	EditText fromInput;
	EditText toInput;
	/**
	 * Used only while the start field reads TransitSearchClickListener.MAP_POINT; otherwise the
	 * field's text names the place.
	 */
	GeoPoint startPoint;
	GeoPoint endPoint;
	/** The field that the suggestions or the map pick are for. */
	EditText pointType;
	/**
	 * One-shot flag: it is set just before the code writes a field's text and is cleared by the
	 * very next afterTextChanged, which then skips the suggestion search.
	 */
	boolean pointSelected = false;
	ArrayList poiList;
	PoiDetailAdapter poiAdapter;
	ListView poiListView;
	RadioGroup typeGroup;
	String transportType;
	ProgressDialog progressDialog;
	/**
	 * Must be set before a map button is tapped, since PointMapClickListener calls it without a
	 * check.
	 */
	ResultCallback resultCallback;

	public BusQueryPage(Context context) {
		super(context);
		this.context = context;
		SharedPreferences prefs = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// The saved city scopes both the suggestion search and the transit search.
		city = prefs.getString("city", "厦门");

		LayoutInflater.from(context).inflate(R.layout.busquery, this);
		fromInput = (EditText) findViewById(R.id.etStart);
		toInput = (EditText) findViewById(R.id.etEnd);
		poiListView = (ListView) findViewById(R.id.lvPoi);
		typeGroup = (RadioGroup) findViewById(R.id.rgType);
		search = new MKSearch();

		fromInput.addTextChangedListener(new QueryTextWatcher(this, fromInput));
		toInput.addTextChangedListener(new QueryTextWatcher(this, toInput));
		poiListView.setOnItemClickListener(new QueryItemClickListener(this));
		((Button) findViewById(R.id.btnStartMap)).setOnClickListener(new PointMapClickListener(this, fromInput));
		((Button) findViewById(R.id.btnEndMap)).setOnClickListener(new PointMapClickListener(this, toInput));
		((Button) findViewById(R.id.btnSearch)).setOnClickListener(new TransitSearchClickListener(this));
		// This page shows first, so no page change binds its search.
		initSearch();
	}

	public void setResultCallback(ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}

	/**
	 * Binds the search to the application's mapManager with a new SearchCallbackListener.
	 */
	public final void initSearch() {
		search.init(((BMapApiApp) context.getApplicationContext()).mapManager,
				new SearchCallbackListener(this));
	}
}
