package com.cyverix.bus;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class AppStartTest extends AppTest {

	@Test
	public void startShowsSavedCityAndThreeTabs() {
		IndexActivity activity = start();
		assertEquals("厦门", ((TextView) activity.findViewById(R.id.city)).getText().toString());
		assertEquals(3, activity.viewPager.getAdapter().getCount());
		assertEquals(0, activity.viewPager.getCurrentItem());
	}
}
