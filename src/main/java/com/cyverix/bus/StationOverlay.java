/*
 * Map overlay that draws one marker at the StationResultMap's point, anchored at the marker's
 * bottom centre, and toasts that point's snippet when the marker is tapped. The single item is
 * added in the constructor. populate() then lets the base class read it through size() and
 * createItem().
 */
package com.cyverix.bus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

final  class StationOverlay extends ItemizedOverlay {
	private Drawable marker;
	private Context context;
	final StationResultMap map;

	public StationOverlay(StationResultMap stationresultmap, Drawable marker,
			Context context) {
		super(ItemizedOverlay.boundCenterBottom(marker));
		this.map = stationresultmap;
		this.marker = marker;
		this.context = context;
		// Field initialisers run after super() and before this line, so items already exists here.
		items.add(new OverlayItem(map.point, "", map.snippet));
		// populate() must follow the add; the base class reads items only through it.
		populate();
	}

	public List items = new ArrayList();

	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);
	}

	@Override
	protected boolean onTap(int index) {
		// Focuses the tapped item before showing its snippet; returning true marks the tap as
		// handled.
		setFocus((OverlayItem) items.get(index));

		Toast
				.makeText(context, ((OverlayItem) items.get(index)).getSnippet(),
						Toast.LENGTH_SHORT).show();
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		return super.onTap(point, mapView);
	}

	@Override
	public int size() {
		return items.size();
	}
}
