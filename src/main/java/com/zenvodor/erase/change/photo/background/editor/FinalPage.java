/*
 * Shows the composed picture and writes it as a new JPEG into the app's folder on external
 * storage. Share saves a fresh copy first and then offers that file's Uri through a chooser, so
 * each share also leaves a file behind. Both actions read CommanUtil.bitfinal.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the composed picture from CommanUtil.bitfinal and saves or shares it.
 */
public class FinalPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last_page);
		((ImageView) findViewById(R.id.imageView1)).setImageBitmap(CommanUtil.bitfinal);
	}

	public void onClickHandler(View v) {
		File file;
		switch (v.getId()) {
		case R.id.imgChSave:
			if (saveImage() != null) {
				Toast.makeText(FinalPage.this, "Save Successfully", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.imgChShare:
			file = saveImage();
			if (file != null) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				// A file Uri of the copy just written.
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
				startActivity(Intent.createChooser(share, "Share Image"));
			}
			break;

		default:
			break;
		}
	}

	// Writes the picture as a JPEG under a new name into the app's folder; null when that fails.
	private File saveImage() {
		File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.Folder_Name));
		// If the folder cannot be made, opening the stream below throws and the method returns
		// null.
		folder.mkdirs();
		File file;
		// The name starts at the current time and counts up while a file of that name exists, so
		// two saves in the same millisecond give Image-1000.jpg and then Image-1001.jpg.
		long time = System.currentTimeMillis();
		do {
			file = new File(folder, "Image-" + time++ + ".jpg");
		} while (file.exists());
		try {
			FileOutputStream out = new FileOutputStream(file);
			CommanUtil.bitfinal.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
