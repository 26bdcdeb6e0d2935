/*
 * Shows map search results, held in the list as MKPoiInfo objects, as name and address rows; each
 * row keeps a PoiViewHolder as its tag so a recycled view skips the findViewById lookups.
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
 * 自定义adapter类
 * 
 */
public final class PoiAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList items = null;
	
	public PoiAdapter(Context context,ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, giving zero rows instead of an exception.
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
		// Stores the uid on the holder, where code holding the row view can get it back through
		// getTag().
		holder.uid = info.uid;
		return cv;
	}
}
