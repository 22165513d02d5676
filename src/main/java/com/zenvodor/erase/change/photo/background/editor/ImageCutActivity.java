/*
 * Runs the erase screen. onCreate connects two sliders to static size and offset values, creates
 * the scratch view and first shows a full-screen dialog where the shared image CommanUtil.img_cut
 * can be rotated. The dialog's Done button hands the image to the scratch view and adds the view
 * to the layout. Undo, redo, reset and done controls go through onClickHandler. Done captures the
 * view into CommanUtil.bitErase and opens BackgroundChangeActivity, and Back asks for confirmation
 * before closing the screen.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@SuppressLint({ "SdCardPath", "SimpleDateFormat" }) 
public class ImageCutActivity extends Activity{

	Bitmap selectedbitmap;
	LinearLayout relImg;
	ImageView imageView,btnCamera,btnGallery;
	Button buttonDone,buttonRotate;
	SeekBar seekbar_contrast,seekbar_brightness,seekbar_top,seekbar_bottom;
	Dialog dialog;
	private WScratchView scratchView1;
	// These are static, so the slider positions carry over to the next instance of this screen
	// within the same process. seek_value feeds the eraser size slider and seek_distance feeds the
	// cursor offset slider, and both values are passed to the scratch view.
	public static int seek_brightness,seek_contrast,seek_value = 30,seek_distance = 120;
	String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photocut_activity);
		try {

			relImg=(LinearLayout)findViewById(R.id.scratch_view);
			seekbar_bottom=(SeekBar)findViewById(R.id.seekEraserSize); 
			seekbar_top=(SeekBar)findViewById(R.id.seekCursorOffset);    
			// The eraser slider shows seek_value. The offset slider starts at 100, while
			// seek_distance starts at 120, so the view keeps the 120 offset until the top slider moves.
			seekbar_bottom.setProgress(seek_value);
			seekbar_top.setProgress(100);
			scratchView1 = new WScratchView(getApplicationContext());

			// The scratch view exists from this point but is not on screen yet; it is added to
			// relImg only when Done is tapped in this dialog.
			showDialog();
			scratchView1.setSeekValue(seek_value, ImageCutActivity.this);

			seekbar_top.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onStopTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					seek_distance = progress;
					scratchView1.setSeekDistance(seek_distance, ImageCutActivity.this);

				}
			});

			seekbar_bottom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onStopTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
					seek_value = progress;
					scratchView1.setSeekValue(seek_value, ImageCutActivity.this);

				}
			});


		}
		catch (Exception e) {
			Log.i("Exception", e.toString());
			e.printStackTrace();
		}

	}



	// Renders a view into a new ARGB_8888 bitmap. A view that has not been measured (height 0 or
	// less) is measured at its natural size and laid out at the origin. Otherwise its current size
	// and position are kept. Bitmap.createBitmap throws if the resulting width or height is 0.
	public static Bitmap loadBitmapFromView(View v) {
		Bitmap returnedBitmap = null;
		// Construct a bitmap from the View
		if (v.getMeasuredHeight() <= 0) {

			// Unspecified measure specs let the view take its wrap-content size.
			v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(returnedBitmap);

			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);


		} else {           

			returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),Bitmap.Config.ARGB_8888); 
			Canvas c = new Canvas(returnedBitmap);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);


		}
		return returnedBitmap;
	}
	@Override
	public void onBackPressed() {
		showDia();
	}
	// Dispatches by view id. Undo, redo and reset each re-add the cursor afterwards, and undo and
	// redo also force a redraw.
	public void onClickHandler(View view) {
		Intent intent = null;
		switch (view.getId()) {
		case R.id.undo:
			scratchView1.onClickUndo();
			scratchView1.addCursor();
			scratchView1.invalidate();

			break;

		case R.id.redo:
			scratchView1.onClickRedo();
			scratchView1.addCursor();
			scratchView1.invalidate();
			break;

		case R.id.reset_button:
			scratchView1.resetView();
			scratchView1.addCursor();
			break;
		case R.id.imgDone:
			
			// removeCursor runs before the view is captured into CommanUtil.bitErase, the static
			// slot through which the result leaves this screen before BackgroundChangeActivity
			// starts.
			scratchView1.removeCursor();
			CommanUtil.bitErase = loadBitmapFromView(scratchView1);
		
			intent = new Intent(ImageCutActivity.this,BackgroundChangeActivity.class);
			startActivity(intent);
			break;

		
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check covers the case where onCreate threw inside its try block before
		// scratchView1 was assigned.
		if (scratchView1 != null) {
			scratchView1.addCursor();
		}
	}


	// Compresses the bitmap in memory as a JPEG at quality 100, then writes it to
	// /sdcard/BG_Eraser/<savename>.jpg. mkdirs creates the folder if it is missing.
	// FileOutputStream truncates any existing file, so saving under the same name overwrites it.
	public void saveImg(Bitmap bmp, String savename) {

		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, ostream);

		File savefile = new File("/sdcard/BG_Eraser/");
		savefile.mkdirs(); 
		savefile = new File(savefile, savename + ".jpg");

		try {
			savefile.createNewFile();
			// A failed write only prints a stack trace.
			FileOutputStream fout = new FileOutputStream(savefile);
			fout.write(ostream.toByteArray());
			fout.close();
			Toast.makeText(ImageCutActivity.this, "Save Successfully", Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	// Always saves as forShare.jpg, which replaces the previous shared image, and then sends a
	// file URI built from the same folder and name that saveImg uses. Both paths must stay in
	// step.
	public void shareImg(Bitmap bmp) {

		name = "forShare";

		saveImg(bmp, name);

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");

		share.putExtra(Intent.EXTRA_STREAM,
				Uri.parse("file:///sdcard/BG_Eraser/" + name + ".jpg"));
		startActivity(Intent.createChooser(share, "Share Image"));

	}

	// Only Yes finishes the activity, and No just closes the dialog. Because setCancelable is
	// false, the dialog cannot be dismissed with Back or by tapping outside it.
	public void showDia(){
		AlertDialog.Builder builder = new AlertDialog.Builder(ImageCutActivity.this);
		builder.setTitle("Warning");
		builder.setCancelable(false);
		builder.setMessage("Are you sure you want to Cancel this Paint?").setCancelable(false)
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				ImageCutActivity.this.finish();
			}
		})
		.setNegativeButton("No", null);

		AlertDialog alert = builder.create();
		alert.show();


	}
	// Builds a non-cancelable rotate preview of CommanUtil.img_cut. Rotate changes the shared
	// bitmap in place, and Done passes the current bitmap to the scratch view.
	public void showDialog(){
		dialog=new Dialog(ImageCutActivity.this,R.style.FullHeightDialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_rotate);
		imageView=(ImageView)dialog.findViewById(R.id.imgRotate);
		imageView.setImageBitmap(CommanUtil.img_cut);
		buttonDone=(Button)dialog.findViewById(R.id.btnDone);
		buttonRotate=(Button)dialog.findViewById(R.id.btnRotate);
		

		buttonRotate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try
				{
					Matrix matrix = new Matrix();
					matrix.postRotate(90f);
					// createBitmap with a 90-degree matrix swaps width and height, so an 800×600
					// image becomes 600×800. Four taps bring the image back to its first
					// orientation, and each tap allocates a full new bitmap.
					CommanUtil.img_cut= Bitmap.createBitmap(CommanUtil.img_cut,0,0,CommanUtil.img_cut.getWidth(),CommanUtil.img_cut.getHeight(),matrix,true);
					imageView.setImageBitmap(CommanUtil.img_cut);
				}
				catch (OutOfMemoryError e) {
					// Any other exception is ignored.
					Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e) {
				}
			}
		});
		
		buttonDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				dialog.dismiss();
				try
				{
					
				// The scratch view receives the image with whatever rotation was applied in the
				// dialog, since both read the same static CommanUtil.img_cut.
				scratchView1.setScratchBitmap(CommanUtil.img_cut);
					relImg.addView(scratchView1);
				}
				catch (OutOfMemoryError e) {
					Toast.makeText(ImageCutActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
				}
				catch (Exception e) {
					Toast.makeText(ImageCutActivity.this, "Error="+e.toString(), Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		dialog.show();
		// Sizes the dialog window to fill the screen in both directions, matching the
		// FullHeightDialog style.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

}
