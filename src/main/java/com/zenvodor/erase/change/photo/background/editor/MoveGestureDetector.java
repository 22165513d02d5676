package com.zenvodor.erase.change.photo.background.editor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Follows the focus of the fingers on the screen, the mean point of all pointers, and reports
 * how far it moved between two events. Adding or lifting a finger moves the reference point
 * without reporting a move, so the focus does not jump.
 */
public class MoveGestureDetector {

	public static class SimpleOnMoveGestureListener {
		public boolean onMove(MoveGestureDetector detector) {
			return false;
		}
	}

	private final SimpleOnMoveGestureListener mListener;
	private PointF mFocus = new PointF();
	private PointF mFocusDelta = new PointF();

	public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
		mListener = listener;
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// A new finger moves the mean point; resetting the reference here keeps that jump out
			// of the next delta.
			mFocus = focus(event, -1);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The lifting pointer is still in this event, so it is left out to match the fingers
			// that remain for the next move.
			mFocus = focus(event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			PointF current = focus(event, -1);
			// The focus moving from (100, 100) to (120, 140) gives a delta of (20, 40).
			mFocusDelta = new PointF(current.x - mFocus.x, current.y - mFocus.y);
			mFocus = current;
			// Every event other than a move returns true so the gesture keeps being delivered.
			return mListener.onMove(this);
		}
		return true;
	}

	// The mean point of the pointers, leaving out the one at index skip (-1 keeps all).
	private static PointF focus(MotionEvent event, int skip) {
		float sumX = 0, sumY = 0;
		int count = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i != skip) {
				sumX += event.getX(i);
				sumY += event.getY(i);
				count++;
			}
		}
		// When the only pointer is skipped, the result is the origin.
		return count == 0 ? new PointF() : new PointF(sumX / count, sumY / count);
	}

	public PointF getFocusDelta() {
		return mFocusDelta;
	}
}
