/*
 * Feeds a grid with one thumbnail per file path. getCount follows the length of the path array.
 * getView decodes the file at that position and places it, with 10 pixels of padding, inside a new
 * 312×312 frame with a rounded background. The item and the id are both the position itself.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class GridViewAdapter extends BaseAdapter {
	private Activity activity;
	private String[] filepath;

	public GridViewAdapter(Activity a, String[] fpath,String[] tchar) {
		activity = a;
		this.filepath = fpath;
	}

	public int getCount() {
		return filepath.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		imageView = new ImageView(activity);
		RelativeLayout l = new RelativeLayout(activity);
		l.setLayoutParams(new AbsListView.LayoutParams(312, 312));

		l.setBackgroundResource(R.drawable.thumb_round);
		Bitmap bitmap ;


		{
			// decodeFile returns null when the file cannot be decoded, and setImageBitmap(null)
			// then leaves the cell showing only its frame.
			bitmap=BitmapFactory.decodeFile(filepath[position]);
			imageView.setLayoutParams(new AbsListView.LayoutParams(310, 310));
			imageView.setPadding(10, 10, 10, 10);
			imageView.setImageBitmap(bitmap);

		}
		l.addView(imageView);
		

		return l;
	}
}
