/*
 * Shows one bus line's stations. The title, the first and last times, and a list of maps come from
 * the intent extras, and each map's "content" value fills one station_item row. The map and back
 * buttons go to listener classes given this activity.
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

public class LineResultActivity extends Activity {
	TextView titleView;
	TextView startView;
	TextView endView;
	TextView sysNameView;
	ListView stationList;
	Button mapButton;
	/**
	 * Extras of the starting intent, kept after onCreate.
	 */
	Bundle extras;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.lineresult);
		titleView = (TextView)this.findViewById(R.id.tvtitle);
		startView = (TextView)this.findViewById(R.id.first);
		endView = (TextView)this.findViewById(R.id.last);
		stationList = (ListView)this.findViewById(R.id.listView1);
		sysNameView = (TextView)this.findViewById(R.id.tvSysName);
		mapButton = (Button)this.findViewById(R.id.viewMap);
		
		sysNameView.setText("线路查询");
		extras = this.getIntent().getExtras();
		// Cast straight from the "arrayList" extra. Each element must be a Map with a "content"
		// entry for the adapter below.
		ArrayList list = (ArrayList)extras.get("arrayList");
		titleView.setText(extras.getString("title"));
		startView.setText(extras.getString("startTime"));
		endView.setText(extras.getString("endTime"));
		
		// Binds the key "content" to the TextView R.id.content in each row.
		SimpleAdapter adapter = new SimpleAdapter(this,list,R.layout.station_item,new String[]{"content"},new int[]{R.id.content});
		
		stationList.setAdapter(adapter);
		
		mapButton.setOnClickListener(new LineMapClickListener(this));
		
		ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
		// Hides the view group with id layout, as the other result screens do.
		layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new LineBackListener(this));
	}
}
