/*
 * Pages a ViewPager through a fixed list of prebuilt views, adding a page's view to the pager when
 * it is instantiated and removing it when destroyed.
 */
package com.cyverix.bus.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 自定义viewpager适配器
 * 
 */
public final class ViewPagerAdapter extends PagerAdapter {
	public ArrayList pages;
	
	public ViewPagerAdapter(ArrayList pages) {
		this.pages = pages;
	}
	
	@Override
	public final int getCount() {
		return pages.size();
	}
	
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}
	
	@Override
	public final boolean isViewFromObject(View container, Object object) {
		// Holds because instantiateItem returns the page view itself as the key object.
		return container == object;
	}
	
	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}
}
