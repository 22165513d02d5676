package com.zenvodor.erase.change.photo.background.editor;

import android.content.Context;
import android.view.MotionEvent;

/**
 * With two fingers down, reports how many degrees the line between them turned since the last
 * event. A turn that is clockwise on the screen gives a negative delta.
 */
public class RotateGestureDetector {

	public static class SimpleOnRotateGestureListener {
		public boolean onRotate(RotateGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnRotateGestureListener mListener;
	/**
	 * NaN means there is no pair yet; the first move afterwards only records the angle.
	 */
	private float mPrevAngle = Float.NaN;
	private float mRotationDegreesDelta;

	public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			mPrevAngle = angle(event);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move with one finger left keeps the stored angle unchanged.
			if (event.getPointerCount() < 2) {
				break;
			}
			float current = angle(event);
			boolean started = !Float.isNaN(mPrevAngle);
			// Screen y grows downward, so a clockwise turn raises the atan2 angle and the delta
			// comes out negative: 0 to 45 degrees gives -45.
			mRotationDegreesDelta = started ? wrap(mPrevAngle - current) : 0;
			mPrevAngle = current;
			if (started) {
				return mListener.onRotate(this);
			}
			break;
		// This covers the first finger down, any finger up, and cancel.
		default:
			// A lifted finger changes the pair; the next move starts again from there.
			mPrevAngle = Float.NaN;
			break;
		}
		return true;
	}

	// The screen angle, in degrees, of the line from the first pointer to the second.
	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}

	/**
	 * This keeps the turn within -180..180 across the atan2 seam: 170 - (-170) = 340 becomes -20.
	 */
	private static float wrap(float degrees) {
		if (degrees > 180) {
			return degrees - 360;
		}
		if (degrees < -180) {
			return degrees + 360;
		}
		return degrees;
	}

	public float getRotationDegreesDelta() {
		return mRotationDegreesDelta;
	}
}
