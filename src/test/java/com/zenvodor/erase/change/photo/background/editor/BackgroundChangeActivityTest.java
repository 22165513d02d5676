/*
 * Drives the background screen under Robolectric, entered the way the app enters it. A grey photo
 * goes through the cut screen's rotate dialog and Done, and the intent that Done starts opens the
 * activity. The tests cover a preset background, the colour wheel dialog, gallery backgrounds with
 * and without a file path, the brightness, contrast and opacity sliders, and dragging the cut-out.
 * They also check that Done composes the frame into CommanUtil.bitfinal. twoFingers is shared with
 * the gesture detector tests, and PathProvider answers the gallery query.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Native graphics make bitmaps and canvases hold real pixels, which every getPixel check here
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundChangeActivityTest {

	/**
	 * A mid grey lets the slider test see brightness raise it to 150 and contrast lower it to 50.
	 */
	private static final int GREY = Color.rgb(100, 100, 100);
	private BackgroundChangeActivity activity;
	private ImageView background, cutOut;

	// Opens the screen as the cut screen's Done does, with a grey photo.
	@Before
	public void openFromTheCutScreen() throws Exception {
		ImageCutActivity cut = ImageCutActivityTest.openCutScreen(GREY);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
		// Idling the main looper runs the work that the dialog's Done posted, before the screen's
		// own Done is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		cut.findViewById(R.id.imgDone).performClick();
		// setup takes the activity through create, start and resume, so its views exist before
		// they are looked up.
		activity = Robolectric.buildActivity(BackgroundChangeActivity.class, shadowOf(cut).getNextStartedActivity()).setup().get();
		background = (ImageView) activity.findViewById(R.id.imgChSetBacks);
		cutOut = (ImageView) activity.findViewById(R.id.photosortr);
	}

	@Test
	public void backgroundsAndDone() throws Exception {
		activity.findViewById(R.id.btnBack3).performClick();
		// The preset is a bitmap background; its top-left pixel is compared with the preset's
		// colour.
		assertEquals(Color.rgb(0xAE, 0xD5, 0x81), ((BitmapDrawable) background.getBackground()).getBitmap().getPixel(0, 0));

		activity.findViewById(R.id.btnBackColor).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ColorPicker wheel = find(dialog.getWindow().getDecorView(), ColorPicker.class);
		// A point 70 percent across and 40 percent down lies right of and above the centre. For a
		// square wheel, atan2(-0.1, 0.2) is about -27 degrees, which gives a hue of about 333,
		// between magenta and red.
		float x = wheel.getWidth() * 0.7f, y = wheel.getHeight() * 0.4f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
		wheel.draw(new Canvas(drawn));
		// The mark ring is hollow, radius 8 with a stroke of 4, so the pixel exactly under the
		// touch still shows the gradient.
		int under = drawn.getPixel((int) x, (int) y);
		int picked = wheel.getColor();
		// A tolerance of 6 per channel allows for gradient rasterising and HSV rounding to differ
		// slightly.
		assertEquals(Color.red(under), Color.red(picked), 6);
		assertEquals(Color.green(under), Color.green(picked), 6);
		assertEquals(Color.blue(under), Color.blue(picked), 6);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK replaces the background with a plain colour drawable of the picked colour.
		assertEquals(picked, ((ColorDrawable) background.getBackground()).getColor());

		activity.findViewById(R.id.btnBackColor).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel keeps the colour chosen before.
		assertEquals(picked, ((ColorDrawable) background.getBackground()).getColor());

		PathProvider.path = ImageCutActivityTest.photoFile(30, 20, Color.BLUE).getPath();
		Robolectric.buildContentProvider(PathProvider.class).create("gallery");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity.findViewById(R.id.btnBackGallery).performClick();
		// The gallery button starts a chooser, and its result is delivered back as if a picture
		// had been picked.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
		// Point (10, 10) lies inside the 30 by 20 picture.
		assertEquals(Color.BLUE, ((BitmapDrawable) background.getBackground()).getBitmap().getPixel(10, 10));

		activity.findViewById(R.id.imgdone).performClick();
		assertEquals(FinalPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Bitmap composed = CommanUtil.bitfinal;
		View frame = activity.findViewById(R.id.relForSave);
		// The composed bitmap has the width of the relForSave frame.
		assertEquals(frame.getWidth(), composed.getWidth());
		// Near the top-left corner only the background shows.
		assertEquals(Color.BLUE, composed.getPixel(2, 2));
		// The cut-out is centred on a third of the screen, so it covers the point left of and above it.
		assertEquals(GREY, composed.getPixel(composed.getWidth() / 3 - 30, composed.getHeight() / 3 - 30));
	}

	/**
	 * Covers both fallbacks of the gallery button: a missing path and unmounted storage.
	 */
	@Test
	public void galleryBackgroundWithoutAPathOrStorage() throws Exception {
		// A gallery that gives no file path: the picture comes from the crop output instead.
		PathProvider.path = null;
		Robolectric.buildContentProvider(PathProvider.class).create("gallery");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity.findViewById(R.id.btnBackGallery).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser wraps the pick intent in EXTRA_INTENT, and that intent's EXTRA_OUTPUT names
		// the file the picture is read from. The test moves a red PNG there before the result
		// arrives.
		Uri output = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageCutActivityTest.photoFile(30, 20, Color.RED).renameTo(new File(output.getPath()));
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
		assertEquals(Color.RED, ((BitmapDrawable) background.getBackground()).getBitmap().getPixel(10, 10));

		// With storage unmounted, the gallery button still starts a chooser.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		activity.findViewById(R.id.btnBackGallery).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void slidersAdjustTheCutOut() {
		((SeekBar) activity.findViewById(R.id.seekbrightness)).setProgress(50);
		// Brightness at 50 takes the grey from 100 to 150 in each channel.
		assertEquals(Color.rgb(150, 150, 150), centrePixel());
		((SeekBar) activity.findViewById(R.id.seekcontrast)).setProgress(0);
		// Contrast at 0 then gives 50 in each channel.
		assertEquals(Color.rgb(50, 50, 50), centrePixel());
		((SeekBar) activity.findViewById(R.id.seekBaropacity)).setProgress(100);
		// Opacity shows up as the ImageView's image alpha, 100 here.
		assertEquals(100, cutOut.getImageAlpha());
	}

	@Test
	public void dragMovesTheCutOutWithoutAJumpForASecondFinger() {
		float[] before = translation();
		long t = SystemClock.uptimeMillis();
		cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		cutOut.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 140, 0));
		float[] after = translation();
		// One finger moved by 20 and 40 shifts the image matrix translation by the same amounts.
		assertEquals(before[0] + 20, after[0], 0.01);
		assertEquals(before[1] + 40, after[1], 0.01);

		// The action code carries pointer index 1 as the new finger. If the reference focus were
		// not reset, the mean x would jump from 120 to 160 and move the image 40 pixels.
		cutOut.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 120, 140, 200, 140));
		cutOut.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 120, 140, 200, 140));
		// A move with both fingers held still must leave the translation where the drag left it.
		assertEquals(after[0], translation()[0], 0.01);
		assertEquals(after[1], translation()[1], 0.01);
	}

	/**
	 * Builds a two-pointer event with ids 0 and 1, using one time for both down and event time.
	 * Precision is 1, and meta state, buttons, device, edges, source and flags are all zero.
	 */
	static MotionEvent twoFingers(long time, int action, float x0, float y0, float x1, float y1) {
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		return MotionEvent.obtain(time, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private float[] translation() {
		float[] values = new float[9];
		cutOut.getImageMatrix().getValues(values);
		// Indices 2 and 5 of the 3 by 3 matrix hold the x and y translation.
		return new float[] { values[2], values[5] };
	}

	/**
	 * Reads the middle pixel of the bitmap the cut-out currently shows, so a slider change is seen
	 * here only once it is in the drawable's bitmap.
	 */
	private int centrePixel() {
		Bitmap bitmap = ((BitmapDrawable) cutOut.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * A depth-first search of the view tree that returns the first view of the type in preorder,
	 * or null.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	// A gallery that answers each image's file path, as MediaStore does.
	public static class PathProvider extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider instance itself; tests set it before
		 * building the provider, and null means the gallery has no path.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			// Returns one row with the DATA column, whatever Uri or projection was asked for.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Only query is used by these tests; the other operations do nothing.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
