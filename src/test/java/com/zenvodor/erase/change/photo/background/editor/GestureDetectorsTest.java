/*
 * Feeds hand-built two-finger events straight to the rotate and shove detectors and records the
 * listener calls. The context is null, which the detectors' constructors do not use.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static com.zenvodor.erase.change.photo.background.editor.BackgroundChangeActivityTest.twoFingers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureDetectorsTest {

	/**
	 * A second pointer going down, at index 1.
	 */
	private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

	@Test
	public void turningTheFingersClockwiseGivesANegativeDelta() {
		final boolean[] rotated = { false };
		RotateGestureDetector detector = new RotateGestureDetector(null, new RotateGestureDetector.SimpleOnRotateGestureListener() {
			@Override
			public boolean onRotate(RotateGestureDetector detector) {
				rotated[0] = true;
				return true;
			}
		});
		// The first line runs from (0, 0) to (100, 0), which is 0 degrees.
		detector.onTouchEvent(twoFingers(0, SECOND_DOWN, 0, 0, 100, 0));
		// Moving the second finger to (100, 100) gives 45 degrees, a clockwise turn on screen; the
		// delta is previous minus current, 0 - 45 = -45.
		detector.onTouchEvent(twoFingers(0, MotionEvent.ACTION_MOVE, 0, 0, 100, 100));

		assertTrue(rotated[0]);
		assertEquals(-45, detector.getRotationDegreesDelta(), 0.01);
	}

	@Test
	public void onlyFingersSideBySideMovingTogetherShove() {
		final int[] shoves = { 0 };
		ShoveGestureDetector detector = new ShoveGestureDetector(null, new ShoveGestureDetector.SimpleOnShoveGestureListener() {
			@Override
			public boolean onShove(ShoveGestureDetector detector) {
				shoves[0]++;
				return true;
			}
		});
		detector.onTouchEvent(twoFingers(0, SECOND_DOWN, 0, 100, 100, 100));
		// Both fingers move down 20 on a level line, so the slope is 0 and dy0 * dy1 = 400 > 0;
		// the shove delta is (20 + 20) / 2 = 20.
		detector.onTouchEvent(twoFingers(0, MotionEvent.ACTION_MOVE, 0, 120, 100, 120));
		assertEquals(1, shoves[0]);
		assertEquals(20, detector.getShovePixelsDelta(), 0.01);

		// A new pointer down resets the previous y values, and this pair stands one above the
		// other.
		detector.onTouchEvent(twoFingers(0, SECOND_DOWN, 0, 0, 0, 100));
		// The slope is 90 degrees, past the 35 allowed, so the count stays at 1 even though both
		// fingers moved by 20.
		detector.onTouchEvent(twoFingers(0, MotionEvent.ACTION_MOVE, 0, 20, 0, 120));
		assertEquals(1, shoves[0]);
	}
}
