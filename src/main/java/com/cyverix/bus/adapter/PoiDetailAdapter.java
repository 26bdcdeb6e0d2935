/*
 * Binds map search results, held as MKPoiInfo objects, to name and address rows, and copies each
 * result's type, location and uid into the row's PoiViewHolder tag so code given the row view can
 * tell which point it shows.
 */
package com.cyverix.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.MKPoiInfo;
import com.cyverix.bus.R;

import java.util.ArrayList;

/**
 * 兴趣点查询自定义适配类
 * 
 */
public final class PoiDetailAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList items = null;
	
	public PoiDetailAdapter(Context context,ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list means zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int idx) {
		return idx;
	}

	@Override
	public final View getView(int idx, View cv, ViewGroup vg) {
		PoiViewHolder holder;
		// Holder and views are built only on first inflation; a recycled view brings its tag, and
		// the holder fields are all overwritten below.
		if(cv == null) {
			holder = new PoiViewHolder();
			cv = LayoutInflater.from(context).inflate(R.layout.pwindow_item,
					null);
			holder.nameView = (TextView) cv.findViewById(R.id.textView1);
			holder.addressView = (TextView) cv.findViewById(R.id.textView2);
			cv.setTag(holder);
		} else {
			holder = (PoiViewHolder) cv.getTag();
		}
		MKPoiInfo info = (MKPoiInfo) items.get(idx);
		holder.nameView.setText(info.name);
		holder.addressView.setText(info.address);
		holder.type = info.ePoiType;
		holder.location = info.pt;
		holder.uid = info.uid;
		return cv;
	}
}
