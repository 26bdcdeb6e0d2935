/*
 * Lists the steps of one route plan: each item is a HashMap whose "value" entry gives the step
 * text and whose "bus" entry picks either a bus or a walking icon for the row.
 */
package com.cyverix.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverix.bus.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义方案详细自定义适配器类
 * 
 */
public final class PlanContentAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList items = null;
	
	public PlanContentAdapter(Context context,ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plancontent, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tv);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
		// Only the exact String "0" selects the walking icon; a missing "bus" key or any other
		// value, including Integer 0, shows the bus icon. Both branches set the drawable, so a
		// recycled row never keeps the previous icon.
		if (((HashMap)items.get(position)).get("bus") == null || 
				!((HashMap)items.get(position)).get("bus").equals("0")) {
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.bus));
		} else {
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.walk));
		}
		// A map with no "value" key makes toString() run on null and throw here.
		tv.setText(((HashMap)items.get(position)).get("value").toString());
		return convertView;
	}
}
