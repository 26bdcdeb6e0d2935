/*
 * Stand-in for the map SDK's marker overlay (the SDK can't be had here). Its constructor calls
 * nothing that a subclass overrides; populate() reads the items once the subclass has them. A
 * tap inside an item's marker calls onTap(index).
 */
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay {
	private final Drawable defaultMarker;
	private final List<OverlayItem> populated = new ArrayList<>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Bounds the marker so that its bottom centre stands on the item's point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height, width - width / 2, 0);
		return marker;
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	protected final void populate() {
		populated.clear();
		for (int i = 0; i < size(); i++) {
			populated.add(createItem(i));
		}
	}

	/** Nothing is drawn differently for the focused item here. */
	public void setFocus(OverlayItem item) {
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		for (OverlayItem item : populated) {
			Point pixel = mapView.getProjection().toPixels(item.getPoint());
			canvas.save();
			canvas.translate(pixel.x, pixel.y);
			defaultMarker.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(point);
		for (int i = 0; i < populated.size(); i++) {
			Point pixel = mapView.getProjection().toPixels(populated.get(i).getPoint());
			Rect bounds = defaultMarker.getBounds();
			if (bounds.contains(tap.x - pixel.x, tap.y - pixel.y)) {
				return onTap(i);
			}
		}
		return false;
	}
}
