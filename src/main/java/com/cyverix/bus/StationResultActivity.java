/*
 * Builds the station screen from the extras that NearbyItemClickListener sends: the title, one
 * list row per line name, and the E6 point kept for the map button.
 */
package com.cyverix.bus;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.cyverix.bus.model.ExitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a station from the intent extras "title", "lat", "lng" and "lines" (line names separated
 * by ";").
 */
public class StationResultActivity extends Activity {
	TextView titleView;
	ListView lineList;
	Button mapButton;
	int latitude;
	int longitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered so that confirming exit finishes this screen too.
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.stationresult);
		titleView = (TextView) this.findViewById(R.id.tvtitle);
		lineList = (ListView) this.findViewById(R.id.listView1);
		mapButton = (Button) this.findViewById(R.id.viewMap);
		((TextView) this.findViewById(R.id.tvSysName)).setText("站点查询");

		Bundle extras = this.getIntent().getExtras();
		titleView.setText(extras.getString("title"));
		// Kept in fields for StationMapClickListener; a missing extra reads as 0.
		latitude = extras.getInt("lat");
		longitude = extras.getInt("lng");
		ArrayList list = new ArrayList();
		// "1路;3路" gives two rows; text with no ";" gives one row, and an empty string gives one
		// empty row.
		for (String line : extras.getString("lines").split(";")) {
			Map map = new HashMap();
			map.put("content", line);
			list.add(map);
		}
		lineList.setAdapter(new SimpleAdapter(this, list, R.layout.station_item,
				new String[] { "content" }, new int[] { R.id.content }));

		mapButton.setOnClickListener(new StationMapClickListener(this));

		ViewGroup layout = (ViewGroup) this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
		// The R.id.layout group is hidden here, while btnBack still gets a listener.
		layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new StationBackListener(this));
	}
}
