/*
 * Exercises the cut screen as MainActivity opens it with a picked photo. The tests cover the
 * rotate dialog, the hand-off to the scratch view, and erasing with a stroke read back through
 * Done. They also cover undo, redo, reset and the confirm step on Back. openCutScreen and
 * photoFile also serve the background screen tests for reaching later screens.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCutActivityTest {

	private ImageCutActivity activity;
	private Dialog rotateDialog;

	@Before
	public void openFromThePick() throws Exception {
		activity = openCutScreen(Color.RED);
		// The rotate dialog is the latest dialog shown once setup finishes.
		rotateDialog = ShadowDialog.getLatestDialog();
	}

	// Picks a 200x300 photo of one colour on the main screen and opens the cut screen that it
	// starts, with its rotate dialog showing.
	static ImageCutActivity openCutScreen(int color) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Calls onActivityResult directly with a file Uri, so the decoded photo lands in
		// CommanUtil.img_cut without a gallery.
		main.onActivityResult(MainActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile(200, 300, color))));
		// The intent MainActivity started builds the cut screen.
		return Robolectric.buildActivity(ImageCutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	// A PNG file of one colour.
	static File photoFile(int width, int height, int color) throws Exception {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		File file = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(file);
		// PNG keeps exact colours, so pixel checks on the single colour hold.
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void rotateTurnsThePhotoAndDoneHandsItToTheEraser() {
		rotateDialog.findViewById(R.id.btnRotate).performClick();
		// The 200 by 300 photo becoming 300 by 200 shows a quarter turn.
		assertEquals(300, CommanUtil.img_cut.getWidth());
		assertEquals(200, CommanUtil.img_cut.getHeight());

		// Done closes the dialog and puts one scratch view in the holder.
		rotateDialog.findViewById(R.id.btnDone).performClick();
		LinearLayout holder = (LinearLayout) activity.findViewById(R.id.scratch_view);
		assertFalse(rotateDialog.isShowing());
		assertEquals(1, holder.getChildCount());
		assertTrue(holder.getChildAt(0) instanceof WScratchView);
	}

	@Test
	public void strokeErasesAboveTheFingerAndUndoRedoResetFollow() {
		rotateDialog.findViewById(R.id.btnDone).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WScratchView scratch = (WScratchView) ((LinearLayout) activity.findViewById(R.id.scratch_view)).getChildAt(0);
		// A proxy SurfaceHolder answers getSurfaceFrame with a 100 by 100 rectangle and null for
		// every other call, so surfaceCreated can run without a real window.
		scratch.surfaceCreated((SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("getSurfaceFrame") ? new Rect(0, 0, 100, 100) : null));
		try {
			int y = 200;
			touch(scratch, MotionEvent.ACTION_DOWN, 100, y);
			touch(scratch, MotionEvent.ACTION_MOVE, 160, y);
			touch(scratch, MotionEvent.ACTION_UP, 160, y);
			// The stroke at y 200, from x 100 to 160, is expected to clear pixels mid_distance
			// above the finger, not at it.
			int erasedY = y - scratch.mid_distance;

			// x 130 is the middle of the stroke; the alpha is 0 there and 255 on the finger's own
			// row.
			assertEquals(0, alphaAfterDone(130, erasedY));
			assertEquals(255, alphaAfterDone(130, y));
			// The Done inside alphaAfterDone started the background screen.
			assertEquals(BackgroundChangeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

			// Undo brings the erased pixel back, redo clears it again and reset restores it.
			activity.findViewById(R.id.undo).performClick();
			assertEquals(255, alphaAfterDone(130, erasedY));
			activity.findViewById(R.id.redo).performClick();
			assertEquals(0, alphaAfterDone(130, erasedY));
			activity.findViewById(R.id.reset_button).performClick();
			assertEquals(255, alphaAfterDone(130, erasedY));
		} finally {
			// Kept in finally so the surface is torn down even when an assertion fails.
			scratch.surfaceDestroyed(null);
		}
	}

	@Test
	public void backAsksBeforeClosing() {
		activity.onBackPressed();
		// Negative keeps the screen and positive, below, finishes it; idling runs the work the
		// click posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Calls onTouchEvent directly with a single pointer, skipping dispatch.
	 */
	private static void touch(WScratchView view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Presses Done so CommanUtil.bitErase holds the current result, then returns the alpha at (x,
	 * y); each call also starts another background screen.
	 */
	private int alphaAfterDone(int x, int y) {
		activity.findViewById(R.id.imgDone).performClick();
		return Color.alpha(CommanUtil.bitErase.getPixel(x, y));
	}
}
