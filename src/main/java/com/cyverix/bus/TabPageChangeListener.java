/*
 * Moves the tab underline cursor and recolours the three tab titles when IndexActivity's pager
 * changes page. It also calls initSearch on the page that became selected. The slide starts at the
 * previous page's position, taken from currentIndex, which is overwritten afterwards. This means
 * currentIndex must still hold the old page when onPageSelected runs.
 */
package com.cyverix.bus;

import android.support.v4.view.ViewPager;
import android.view.animation.TranslateAnimation;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    int offsetOne;
    int offsetTwo;
	final IndexActivity activity;
    public TabPageChangeListener(IndexActivity indexactivity)
    {
    	this.activity = indexactivity;
        // One tab step is the cursor width plus its margin on both sides: an offset of 20 and a
        // width of 100 give 140, and page 2 sits at 280.
        offsetOne = 2 * activity.cursorOffset + activity.cursorWidth;
        offsetTwo = offsetOne * 2;
    }

    @Override
    public final void onPageSelected(int i)
    {
        
        TranslateAnimation translateanimation = null;
        // Slide starts are cursorOffset from page 0, offsetOne from page 1 and offsetTwo from page
        // 2. Ends are 0 for page 0, offsetOne for page 1 and offsetTwo for page 2.
        switch(i)
        {
        case 0:
            if(activity.currentIndex == 1)
            {
            	translateanimation = new TranslateAnimation(offsetOne, 0.0F, 0.0F, 0.0F);
            } else
            if(activity.currentIndex == 2)
            {
                translateanimation = new TranslateAnimation(offsetTwo, 0.0F, 0.0F, 0.0F);
            }
            // Called on every selection of this page, not only the first.
            activity.firstPage.initSearch();
            // Only the selected tab gets the pressed colour; the other two are reset to the
            // default.
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.tab_press));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            break;
        case 1:
            if(activity.currentIndex == 0)
            {
            	translateanimation = new TranslateAnimation(activity.cursorOffset, offsetOne, 0.0F, 0.0F);
            } else
            if(activity.currentIndex == 2)
            {
                translateanimation = new TranslateAnimation(offsetTwo, offsetOne, 0.0F, 0.0F);
            }
            activity.secondPage.initSearch();
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.tab_press));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            break;
        case 2:
            if(activity.currentIndex == 0)
            {
            	translateanimation = new TranslateAnimation(activity.cursorOffset, offsetTwo, 0.0F, 0.0F);
            } else
            if(activity.currentIndex == 1)
            {
            	translateanimation = new TranslateAnimation(offsetOne, offsetTwo, 0.0F, 0.0F);
            }
            activity.thirdPage.initSearch();
            activity.tab1Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            activity.tab2Text.setTextColor(activity.getResources().getColor(R.color.tab_default));
            activity.tab3Text.setTextColor(activity.getResources().getColor(R.color.tab_press));
            break;
        default:
                break;        
        }
        // Updated before the animation starts, so the next page change slides from this page.
        activity.currentIndex = i;
        // setFillAfter keeps the cursor at its end position once the 200 ms slide finishes.
        translateanimation.setFillAfter(true);
        translateanimation.setDuration(200L);
        activity.cursor.startAnimation(translateanimation);
       
    }

    @Override
    public final void onPageScrolled(int i, float offset, int offsetPixels)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }
}
