/*
 * Inflates a search form with an input box, a button and a result list, reads the saved city from
 * the "data" preferences, and attaches its listeners to the widgets. Text changes in the input
 * drive point searches in that city through the view's MKSearch. Picking a result puts its name
 * back into the input. The searcher is created in the constructor but is only bound to the
 * application's map manager and a SearchResultListener when initSearch is called.
 */
package com.cyverix.bus;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapView;
import com.cyverix.bus.adapter.PoiAdapter;

import java.util.ArrayList;

public final class BusLineSearchView extends LinearLayout {
	PoiAdapter adapter;
	ArrayList items;
	Context context;
	MKSearch search = null;
	ListView resultList;
	EditText searchInput;
	Button searchButton;
	MapView mapView = null;
	String city;
	Bundle savedState;
	int selectedIndex = 0;
	/**
	 * Set by a result pick just before the input text is replaced, so the text watcher skips one
	 * search and clears the flag.
	 */
	boolean lineSelected = false;
	/**
	 * uid of the last picked result; stays empty until a row with a non-empty uid is tapped.
	 */
	String selectedLine = "";

	ProgressDialog progressDialog;

	public BusLineSearchView(Context context) {
		super(context);
		this.context = context;
		SharedPreferences prefs = context.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// Falls back to a fixed default city when none has been saved; CitySaveListener and
		// GeocodeResultListener write this key.
		city = prefs.getString("city", "厦门");

		LayoutInflater.from(context).inflate(R.layout.xl, this);
		searchInput = (EditText) findViewById(R.id.etUserName);
		searchButton = (Button) findViewById(R.id.btnLogin);
		resultList = (ListView) findViewById(R.id.lvResult);
		search = new MKSearch();

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));

		searchButton.setOnClickListener(new SearchClickListener(this));
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

	}

	/**
	 * Keeps the shown dialog in progressDialog so code that holds the view can dismiss it later.
	 */
	static void showProgressDialog(BusLineSearchView view) {
		view.progressDialog = showProgressDialog(view.context);
	}

	/**
	 * The user can't cancel this spinner, and it is already showing when returned, so the caller
	 * only has to dismiss it.
	 */
	static ProgressDialog showProgressDialog(Context context) {
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在查询，请稍候...");
		progressDialog.setCancelable(false);
		progressDialog.show();
		return progressDialog;
	}

	/**
	 * The application context must be a BMapApiApp, or this cast fails.
	 */
	public final void initSearch() {
		search.init(((BMapApiApp) context.getApplicationContext()).mapManager,
				new SearchResultListener(this));
	}

}
