/*
 * Feeds a list view with route plans: each list item is a HashMap whose "tvNum" and "tvPlanName"
 * entries become the two texts of a row inflated from the plan layout, and a recycled row view is
 * rebound instead of inflated again.
 */
package com.cyverix.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyverix.bus.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 路线方案自定义适配器类
 * 
 */
public final class PlanAdapter extends BaseAdapter {
	private Context context = null;
	private ArrayList items = null;
	
	public PlanAdapter(Context context, ArrayList items) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.plan, null);
		}
		TextView tvNum = (TextView) convertView.findViewById(R.id.tvNum);
		TextView tvPlanName = (TextView) convertView.findViewById(R.id.tvPlanName);
		// Values may be any object since toString() renders them; if a map lacks either key, get
		// returns null and this call throws.
		tvNum.setText(((HashMap)items.get(position)).get("tvNum").toString());
		tvPlanName.setText(((HashMap)items.get(position)).get("tvPlanName").toString());
		return convertView;
	}
}
