package com.zenvodor.erase.change.photo.background.editor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A shove is two fingers side by side, their line near horizontal, moving up or down together.
 * Reports how many pixels their mean y moved since the last event.
 */
public class ShoveGestureDetector {

	public static class SimpleOnShoveGestureListener {
		public boolean onShove(ShoveGestureDetector detector) {
			return false;
		}
	}

	/** The most the line between the fingers may slope, in degrees, for a shove. */
	private static final double MAX_SLOPE = 35;

	private final SimpleOnShoveGestureListener mListener;
	/**
	 * A NaN mPrevY0 means there is no reference yet; mPrevY1 is read only when mPrevY0 is set.
	 */
	private float mPrevY0 = Float.NaN, mPrevY1;
	private float mShovePixelsDelta;

	public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			mPrevY0 = event.getY(0);
			mPrevY1 = event.getY(1);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() < 2 || Float.isNaN(mPrevY0)) {
				break;
			}
			float dy0 = event.getY(0) - mPrevY0;
			float dy1 = event.getY(1) - mPrevY1;
			// The reference moves even when the event is not a shove, so the next delta counts
			// from this event.
			mPrevY0 = event.getY(0);
			mPrevY1 = event.getY(1);
			// Absolute differences give a slope of 0..90 degrees whichever finger is on the left
			// or on top.
			double slope = Math.toDegrees(Math.atan2(Math.abs(event.getY(1) - event.getY(0)), Math.abs(event.getX(1) - event.getX(0))));
			// The product is positive only when both fingers move the same way; a still finger
			// makes it 0 and fails.
			if (slope <= MAX_SLOPE && dy0 * dy1 > 0) {
				// Fingers moving 20 and 20 pixels give 20.
				mShovePixelsDelta = (dy0 + dy1) / 2;
				return mListener.onShove(this);
			}
			break;
		default:
			mPrevY0 = Float.NaN;
			break;
		}
		return true;
	}

	public float getShovePixelsDelta() {
		return mShovePixelsDelta;
	}
}
