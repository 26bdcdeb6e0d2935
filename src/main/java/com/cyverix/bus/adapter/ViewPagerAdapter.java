package com.cyverix.bus.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 自定义viewpager适配器
 * 
 */
public final class ViewPagerAdapter extends android.support.v4.view.e {
	public ArrayList pages;
	
	public ViewPagerAdapter(ArrayList pages) {
		this.pages = pages;
	}
	
	@Override
	public final int a() {
		return pages.size();
	}
	
	@Override
	public final Object a(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		// The page view itself serves as the key object, which makes the identity check below
		// work.
		return pages.get(position);
	}
	
	@Override
	public final boolean a(View container, Object object) {
		// True only for the exact page view returned when it was added.
		return container == object;
	}
	
	@Override
	public final void b(View container, int position) {
		((ViewPager) container).removeView((View) pages.get(position));
	}
}
