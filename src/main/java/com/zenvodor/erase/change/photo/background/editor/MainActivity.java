/*
 * The pick comes back through onActivityResult, matched by PICK_IMAGE. Only a successful, non-null
 * decode moves on to the next screen; any other outcome stops on this screen, with a toast when
 * decoding fails. The alarm is first due one day after the start and then repeats daily.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

/**
 * The launcher: sets the daily reminder, and picks a photo from the gallery and hands it to
 * ImageCutActivity through CommanUtil.img_cut; Folder opens the saved pictures.
 */
public class MainActivity extends Activity {

	/**
	 * The request code that onActivityResult matches on; it is package-visible, so tests call
	 * onActivityResult with it.
	 */
	static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		// The daily reminder; setting it again on each start replaces the previous one.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, reminder);
	}

	public void onClickHandler(View v) {
		switch (v.getId()) {
		case R.id.btnGallery:
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent, PICK_IMAGE);
			break;

		case R.id.btnFolder:
			startActivity(new Intent(MainActivity.this, FolderActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and results without data stop here without a
		// message.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
			return;
		}
		Bitmap bitmap = null;
		try {
			InputStream stream = getContentResolver().openInputStream(data.getData());
			// decodeStream returns null for data it cannot decode, and that joins the failure path
			// below.
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			Toast.makeText(MainActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
			return;
		}
		// Must be set before startActivity, since the started intent carries no picture.
		CommanUtil.img_cut = bitmap;
		startActivity(new Intent(MainActivity.this, ImageCutActivity.class));
	}
}
