/*
 * Stand-in for the map SDK's map view (the SDK and its tile renderer can't be had here). It draws
 * no tiles: it keeps a centre and zoom, draws its overlays, lays out its children at their
 * LayoutParams point (bottom centre on it) and hands a tap to its overlays' onTap.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	private final List<Overlay> overlays = new ArrayList<>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private float downX;
	private float downY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public Projection getProjection() {
		return projection;
	}

	/**
	 * Does nothing in this stub, unlike the SDK's MapView, which shows its built-in zoom buttons
	 * when on is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void setDrawOverlayWhenZooming(boolean on) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Point pixel = projection.toPixels(((LayoutParams) child.getLayoutParams()).point);
			int left = pixel.x - child.getMeasuredWidth() / 2;
			int top = pixel.y - child.getMeasuredHeight();
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.hypot(event.getX() - downX, event.getY() - downY)
						< ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			GeoPoint point = projection.fromPixels((int) event.getX(), (int) event.getY());
			for (Overlay overlay : overlays) {
				if (overlay.onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}
}
