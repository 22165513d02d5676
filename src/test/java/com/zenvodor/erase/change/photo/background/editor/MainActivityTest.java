/*
 * Drives MainActivity under Robolectric with native graphics. Each test builds it through its full
 * lifecycle, then checks one of three things: the two picker buttons; a gallery pick that decodes
 * the chosen image into the shared CommanUtil.img_cut bitmap and opens the cut screen; or a
 * cancelled or failed pick.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void mainScreenOpensWithItsButtons() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Button gallery = (Button) activity.findViewById(R.id.btnGallery);
		Button folder = (Button) activity.findViewById(R.id.btnFolder);
		assertTrue(gallery.isShown() && folder.isShown());
		assertEquals("Gallery", gallery.getText().toString());
		assertEquals("Folder", folder.getText().toString());
	}

	@Test
	public void pickedImageOpensTheCutScreen() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.btnGallery).performClick();
		// getNextStartedActivity removes the intent it returns, so the later call sees only what
		// was started after the result.
		Intent pick = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		File image = ImageCutActivityTest.photoFile(40, 30, Color.GREEN);
		// Replaying the pick intent with RESULT_OK hands the activity a file URI, as a gallery
		// would.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

		// The 40 by 30 size proves the picked file itself was decoded.
		assertEquals(40, CommanUtil.img_cut.getWidth());
		assertEquals(30, CommanUtil.img_cut.getHeight());
		assertEquals(ImageCutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledPickDoesNothingAndUndecodableImageShowsTheToast() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Called directly with the pick request code; a cancel carries no data and must not show a
		// toast.
		activity.onActivityResult(MainActivity.PICK_IMAGE, Activity.RESULT_CANCELED, null);
		assertNull(ShadowToast.getTextOfLatestToast());

		// A new temp file holds no image bytes, so decoding it fails.
		File text = File.createTempFile("picked", ".txt");
		activity.onActivityResult(MainActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));

		assertEquals("Image Cann't load.Try Again!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
