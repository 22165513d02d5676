/*
 * Wraps a ColorPicker view in an AlertDialog with OK and Cancel buttons and reports the chosen
 * color through a callback. The constructor builds a full-size RelativeLayout that holds the
 * picker, seeds the picker with the initial color and binds both buttons to one shared click
 * listener. OK reads the picker's current color and passes it to OnColorSelectedListener, while
 * Cancel only dismisses the dialog.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

/**
 * Showing color picker dialog
 *
 */
public class ColorPickerDialog extends AlertDialog {

	public static int color;

	private ColorPicker colorPickerView;
	private final OnColorSelectedListener onColorSelectedListener;

	public ColorPickerDialog(Context context, int initialColor,OnColorSelectedListener listener) {
		super(context);
		this.onColorSelectedListener = listener;

		final RelativeLayout parent = new RelativeLayout(context);        
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		this.colorPickerView = new ColorPicker(context);
		colorPickerView.setColor(initialColor);
		parent.addView(this.colorPickerView,lp);	

		this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), onClickListener);
		this.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), onClickListener);
		this.setView(parent);      
	}

	/**
	 * Declared as a field initializer, so it is assigned after super() and before the constructor
	 * body runs, and it is already non-null when the constructor passes it to setButton.
	 */
	private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				final int selectedColor = colorPickerView.getColor();
				onColorSelectedListener.onColorSelected(selectedColor);
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
			}
		}
	};

	public interface OnColorSelectedListener{
		public void onColorSelected(int color);
	}

}
