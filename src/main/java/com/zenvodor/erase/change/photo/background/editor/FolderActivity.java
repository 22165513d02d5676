/*
 * Lists the .jpg files in the same external folder that FinalPage saves into and shows them in a
 * grid. The empty note appears only when no such file is found.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileFilter;

/**
 * Shows the pictures saved on the final page, or a note when there are none.
 */
public class FolderActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.folderactivity);

		File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.Folder_Name));
		File[] files = folder.listFiles(new FileFilter() {
			public boolean accept(File file) {
				return file.getName().endsWith(".jpg");
			}
		});
		// listFiles gives null when the folder does not exist yet, and that counts as no pictures.
		if (files == null) {
			files = new File[0];
		}
		// The paths keep whatever order listFiles returned.
		String[] paths = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getAbsolutePath();
		}

		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(new GridViewAdapter(FolderActivity.this, paths, null));
		findViewById(R.id.ll_nofav).setVisibility(paths.length == 0 ? View.VISIBLE : View.GONE);
	}
}
