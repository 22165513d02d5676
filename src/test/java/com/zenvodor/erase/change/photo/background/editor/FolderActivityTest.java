/*
 * Opens the folder screen through the main screen's Folder button and checks the grid against what
 * FinalPage saved. Two saves show as two thumbnails with the empty note hidden. No saves leave the
 * grid empty with the note shown.
 */
package com.zenvodor.erase.change.photo.background.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FolderActivityTest {

	@Test
	public void savedPicturesShowInTheFolder() {
		CommanUtil.bitfinal = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		FinalPage page = Robolectric.buildActivity(FinalPage.class).setup().get();
		page.findViewById(R.id.imgChSave).performClick();
		// Two quick saves still give two files, because the name counts up past an existing one.
		page.findViewById(R.id.imgChSave).performClick();

		FolderActivity folder = openFolder();
		// Idling lets the grid lay out its item views before the children are counted.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) folder.findViewById(R.id.gridview);
		assertEquals(2, grid.getChildCount());
		// The image is the first child of the second item's view.
		ImageView thumbnail = (ImageView) ((ViewGroup) grid.getChildAt(1)).getChildAt(0);
		// A width of 60 shows the thumbnail holds the saved picture at its own width.
		assertEquals(60, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		assertEquals(View.GONE, folder.findViewById(R.id.ll_nofav).getVisibility());
	}

	@Test
	public void emptyFolderSaysSo() {
		FolderActivity folder = openFolder();
		// getCount reads the adapter, which needs no layout.
		assertEquals(0, ((GridView) folder.findViewById(R.id.gridview)).getCount());
		assertEquals(View.VISIBLE, folder.findViewById(R.id.ll_nofav).getVisibility());
	}

	// Opens the folder screen with the main screen's Folder button.
	private static FolderActivity openFolder() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.btnFolder).performClick();
		return Robolectric.buildActivity(FolderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}
}
