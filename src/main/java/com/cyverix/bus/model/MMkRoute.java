/*
 * Extends MKRoute with the Parcelable interface; each getter it overrides just returns the
 * superclass value, so reads behave exactly as on MKRoute.
 */
package com.cyverix.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKStep;

import java.util.ArrayList;

/**
 * 实现parcelable接口调用接口
 *
 */
public class MMkRoute extends MKRoute implements Parcelable {

	@Override
	public int describeContents() {
		// No file descriptors or other special contents are reported.
		return 0;
	}

	@Override
	public ArrayList getArrayPoints() {
		return super.getArrayPoints();
	}

	@Override
	public int getDistance() {
		return super.getDistance();
	}

	@Override
	public GeoPoint getEnd() {
		return super.getEnd();
	}

	@Override
	public int getIndex() {
		return super.getIndex();
	}

	@Override
	public int getNumSteps() {
		return super.getNumSteps();
	}

	@Override
	public int getRouteType() {
		return super.getRouteType();
	}

	@Override
	public GeoPoint getStart() {
		return super.getStart();
	}

	@Override
	public MKStep getStep(int index) {
		// The step index is passed through unchanged to MKRoute.
		return super.getStep(index);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
