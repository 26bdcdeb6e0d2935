/*
 * Main screen with three swipeable pages (bus query, line search and nearby), each with a tab
 * label, plus a sliding cursor image and the saved city in the title. It starts the shared map
 * engine in onCreate. onResume registers a location listener and restarts the engine; onPause
 * removes the listener and stops the engine; onDestroy destroys the engine and nulls it.
 * onActivityResult takes a point returned from another screen and stores it as the query page's
 * start or end. The back key opens an exit confirmation dialog.
 */
package com.cyverix.bus;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MapActivity;
import com.juzi.main.AppConnect;
import com.cyverix.bus.adapter.ViewPagerAdapter;
import com.cyverix.bus.model.ExitApplication;

import java.util.ArrayList;

public class IndexActivity extends MapActivity {

	BMapApiApp app;
	LocationListener locationListener;
	ViewPager viewPager; // android-support-v4中的滑动组件
	ImageView cursor;
	/**
	 * Width in pixels of the cursor drawable.
	 */
	int cursorWidth;
	/**
	 * First set to the left padding that centres the cursor within the first third of the screen,
	 * then enlarged by one eighth of the fgx drawable's width.
	 */
	int cursorOffset;
	TextView tab1Text;// 选项卡的文字
	TextView tab2Text;
	TextView tab3Text;
	
	
	private View tab1Layout;
	private View tab2Layout;
	private View tab3Layout;
	
	
	private ArrayList pages = new ArrayList(); // Tab页面列表
	BusQueryPage firstPage; // Tab页面
	BusLineSearchView secondPage; // Tab页面
	NearbyPage thirdPage; // Tab页面

	SharedPreferences prefs;
	String city;

	/**
	 * Index of the page shown, starting at the first page.
	 */
	int currentIndex = 0;// 当前页索引

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request code 0 with result code 1 is handled. The extras carry lat and lng as ints,
		// and startOrEnd: 0 means start, any other value means end.
		if (requestCode == 0 && resultCode == 1) {
			Bundle extras = intent.getExtras();
			int lat = extras.getInt("lat");
			int lng = extras.getInt("lng");
			int startOrEnd = extras.getInt("startOrEnd");
			if (startOrEnd == 0) {
				firstPage.startPoint = new GeoPoint(lat, lng);
				// The field shows a fixed label, while the actual point is kept in startPoint or
				// endPoint.
				firstPage.fromInput.setText("地图上的点");
			} else {
				firstPage.endPoint = new GeoPoint(lat, lng);
				firstPage.toInput.setText("地图上的点");
			}

		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
		city = prefs.getString("city", "厦门");
		
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.tab);
		ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
		Button btnOpt = (Button)this.findViewById(R.id.bt);
		btnBack.setVisibility(Button.GONE);
		
		TextView city_view = (TextView)this.findViewById(R.id.city);
		city_view.setText(city);
		// 获取BMapApiApp对象
		app = (BMapApiApp) this.getApplication();

		// Rebuilds the engine if an earlier instance of this screen destroyed it.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(getApplication());
			app.mapManager.init(app.apiKey, new MapInitListener());
		}
		
		app.mapManager.start();
		
		viewPager = (ViewPager) findViewById(R.id.viewPager); // 获取ViewPager

		tab1Text = (TextView) findViewById(R.id.textView1); // 分别获取选项卡组件
		tab2Text = (TextView) findViewById(R.id.textView2);
		tab3Text = (TextView) findViewById(R.id.textView3);
		
		tab1Layout = findViewById(R.id.linearLayout2);
		tab2Layout = findViewById(R.id.linearLayout3);
		tab3Layout = findViewById(R.id.linearLayout4);
		
		cursor = (ImageView) findViewById(R.id.cursor);// 获取用于显示当前页的光标

		thirdPage = new NearbyPage(this);
		secondPage = new BusLineSearchView(this);
		// Pages are added first, second, third, matching the tab indices 0, 1 and 2 given to
		// TabClickListener.
		firstPage = new BusQueryPage(this);
		

		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);

		firstPage.setResultCallback(new RoutePointPickerListener(this));
		cursorWidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.ht).getWidth();
		int fgxWidth = BitmapFactory
				.decodeResource(getResources(), R.drawable.fgx).getWidth();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);// 设置绝对定位的layout
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 居底
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);// 获取屏幕的宽和高
		// Example: a 480-pixel-wide screen and a 60-pixel cursor give (160 - 60) / 2 = 50 pixels
		// of left padding, centring the cursor under the first tab.
		cursorOffset = ((metric.widthPixels / 3) - cursorWidth) / 2;// 计算平移偏移量
		cursor.setPadding(cursorOffset, 0, 0, 0);// 光标移到第一页
		// With a 16-pixel fgx image this becomes 50 + 2 = 52. The padding already applied stays at
		// 50.
		cursorOffset = cursorOffset + fgxWidth / 8;// 设置光标的偏移量

		cursor.setLayoutParams(layoutParams);

		viewPager.setAdapter(new ViewPagerAdapter(pages));// 设置ViewPager的适配器
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));// 设置事件监听
		// 添加点击事件，点击光标移到指定的offset
		tab1Text.setOnClickListener(new TabClickListener(this, 0));
		tab2Text.setOnClickListener(new TabClickListener(this, 1));
		tab3Text.setOnClickListener(new TabClickListener(this, 2));
		
		// The whole tab area as well as its label switches pages, using the same indices.
		tab1Layout.setOnClickListener(new TabClickListener(this, 0));
		tab2Layout.setOnClickListener(new TabClickListener(this, 1));
		tab3Layout.setOnClickListener(new TabClickListener(this, 2));

		// Created here, but registered only in onResume, which runs after onCreate.
		locationListener = new IndexLocationListener(this);
		AppConnect.getInstance(this);
		layout.setOnClickListener(new IndexCityTitleListener(this));
		city_view.setOnClickListener(new IndexCityEntryListener(this));
		btnOpt.setOnClickListener(new IndexCityMenuListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定退出？").setTitle("退出程序").setIcon(
					android.R.drawable.ic_dialog_info).setPositiveButton("确定",
					new ExitDialogListener(this))
					.setNegativeButton("取消", null);
			dialog = builder.create();
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		BMapApiApp app = (BMapApiApp) this.getApplication();

		// Destroys the shared engine when the main screen goes away; nulled so the next screen
		// builds a new one.
		app.mapManager.destroy();
		app.mapManager = null;
		
		AppConnect.getInstance(this).finalize();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back is consumed and opens dialog 0 for confirmation. Other keys return false
			// without reaching the superclass.
			this.showDialog(0);

			return true;
		}

		return false;

	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause() {
		BMapApiApp app = (BMapApiApp) this.getApplication();
		// Removes the listener before stopping the engine, undoing what onResume registers.
		app.mapManager.getLocationManager().removeUpdates(locationListener);
		app.mapManager.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Rereads the saved city on each resume, so a change made in CityActivity reaches the city
		// field and its label.
		prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
		city = prefs.getString("city", "厦门");
		((TextView) findViewById(R.id.city)).setText(city);
		
		BMapApiApp app = (BMapApiApp) this.getApplication();
		// Uses app.mapManager without a null check, relying on onCreate having built it.
		app.mapManager.getLocationManager().requestLocationUpdates(
				locationListener);
		app.mapManager.start();
		super.onResume();
	}
}
