/*
 * Checks FinalPage's Save and Share against the external storage folder. Save must write exactly
 * one decodable JPEG of the picture's size and show a toast. Share must send that file's Uri as
 * image/jpeg through a chooser.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinalPageTest {

	private FinalPage page;
	private File folder;

	@Before
	public void openWithPicture() {
		// Set before the activity is built, because onCreate shows this bitmap.
		CommanUtil.bitfinal = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		page = Robolectric.buildActivity(FinalPage.class).setup().get();
		// The folder that the app's Folder_Name string is expected to name.
		folder = new File(Environment.getExternalStorageDirectory(), "BG_Eraser");
	}

	@Test
	public void saveWritesTheJpegIntoTheFolder() {
		page.findViewById(R.id.imgChSave).performClick();

		File[] saved = folder.listFiles();
		// Expecting one file assumes the folder starts empty for each test.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
		// JPEG may change colours but not size, so the picture reads back as 60 by 80.
		assertEquals(60, written.getWidth());
		assertEquals(80, written.getHeight());
		assertEquals("Save Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheSavedFile() {
		page.findViewById(R.id.imgChShare).performClick();

		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// Share writes the file before sending it, so the folder now holds that file.
		File saved = folder.listFiles()[0];
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
