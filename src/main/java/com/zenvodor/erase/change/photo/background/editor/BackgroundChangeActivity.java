/*
 * Places the background-erased image taken from CommanUtil.bitErase over a chosen backdrop so the
 * user can compose and save the result. The backdrop can be a bundled drawable, a solid color from
 * ColorPickerDialog, or a gallery image picked and cropped through an ACTION_PICK intent whose
 * result returns in onActivityResult. Touches on photoSorter feed four gesture detectors whose
 * listeners update shared fields, and onTouch rebuilds mMatrix from those fields on every event.
 * Seek bars adjust opacity, brightness and contrast. Done_Image renders relSave into a bitmap,
 * stores it in CommanUtil.bitfinal and starts FinalPage.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.zenvodor.erase.change.photo.background.editor.ColorPickerDialog.OnColorSelectedListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

@SuppressLint({ "SimpleDateFormat", "SdCardPath", "ShowToast" })
public class BackgroundChangeActivity extends Activity implements
		OnTouchListener {

	ImageView imgSetBacks;
	ImageView imgBacks, photoSorter, imgedit, imgAfterSave;
	HorizontalScrollView linBacks;
	Bitmap myBitmap;
	private StartAppAd startAppAd;
	private int mImageWidth;
	private int mImageHeight;
	private int mAlpha = 255;

	private float mFocusX = 0.f;
	private float mFocusY = 0.f;
	Drawable d;

	private Bitmap srcBitmap;
	// Static and overwritten on every getTempFile call, so it holds only the most recent crop file
	// name.
	public static String TEMP_PHOTO_FILE,TEMP_PHOTO_FILE1;
	ProgressDialog pDialog;
	File localFile1, localFile2;

	protected boolean circleCrop = false;
	File f = null;

	protected boolean faceDetection = true;
	protected boolean scale = true;
	String save_location;
	int color;
	Boolean flag = false;
	RelativeLayout relSave,relativeopacity;

	String name, tempFilePath;
	SeekBar seekBaropacity,seekbar_brightness,seekbar_contrast;
	private int imgHeight, imgWidth;
	Bitmap src;
	static boolean homeclick = true;

	/** The matrix to save the image translation info */
	private Matrix mMatrix = new Matrix();

	private float mRotationDegrees = 0.f;
	// Starting scale for the overlay. ScaleListener later keeps it between 0.1 and 10.
	private float mScaleFactor = .4f;
	

	private MoveGestureDetector mMoveDetector;
	private RotateGestureDetector mRotateDetector;
	private ScaleGestureDetector mScaleDetector; 
	private ShoveGestureDetector mShoveDetector;
	// Each call builds a new name from the current time, e.g. croppedPhoto1700000000000.jpg, in
	// the EditedImage folder, which is created if absent. The file is also kept in f for
	// the fallback decode in imageFromGallery. Returns null when external storage is not mounted.
	private File getTempFile() {
		File file = null;
		if (isSDCARDMounted()) {
			try {
				TEMP_PHOTO_FILE = "croppedPhoto" + System.currentTimeMillis()
						+ ".jpg";

				save_location = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "EditedImage";
				File file2 = new File(save_location);
				if (!file2.exists()) {
					file2.mkdirs();
				}

				f = new File(save_location, TEMP_PHOTO_FILE);
				tempFilePath = f.toString();
			} catch (Exception e) {
				Toast.makeText(this, "file not found", Toast.LENGTH_SHORT)
						.show();
			}
			// If building the path threw, f keeps whatever it held before, which is null on the
			// first call.
			file = f;
		} else {
			file = null;
		}
		return file;

	}

	protected boolean return_data = false;

	// Returns null when storage is not mounted, so the pick intent then carries a null
	// EXTRA_OUTPUT.
	private Uri getTempUri() {
		File file = getTempFile();
		return file == null ? null : Uri.fromFile(file);
	}

	// Resolves the picked content Uri to a file path through MediaStore.DATA. If that fails with
	// an exception or decodes nothing, it falls back to the crop output written to f through
	// EXTRA_OUTPUT.
	private void imageFromGallery(int requestCode, final Intent data) {

		// Any failure in this block drops into the Exception branch and the fallback decode of f.
		// This includes a null Uri, a null cursor (closing it in finally also throws) and a null
		// path.
		try {

			Uri uri = data.getData();
			String[] filePath = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri, filePath, null,
					null, null);
			final String imagePath;
			try {
				cursor.moveToFirst();

				imagePath = cursor.getString(cursor
						.getColumnIndex(filePath[0]));
			} finally {
				cursor.close();
			}
			// decodeFile signals failure by returning null, so it is turned into an exception to
			// reach the same fallback.
			Bitmap yourSelectedImage = BitmapFactory.decodeFile(imagePath);
			if (yourSelectedImage == null) {
				throw new FileNotFoundException(imagePath);
			}
			updateImageView(yourSelectedImage);

		} catch (OutOfMemoryError e1) {


			Toast.makeText(BackgroundChangeActivity.this,
					"Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {

			try {

				// f is the crop output file set by getTempFile when the pick intent was built. If
				// f is null, the resulting exception is caught below and shown as the toast.
				InputStream is = new FileInputStream(new File(f.toString()));
				BufferedInputStream bis = new BufferedInputStream(is);

				myBitmap = BitmapFactory.decodeStream(bis);
				bis.close();
				updateImageView(myBitmap);
			} catch (Exception e1) {

				Toast.makeText(BackgroundChangeActivity.this, "Image Cann't load.Try Again!!", Toast.LENGTH_SHORT).show();

			}
		}
	}

	

	private boolean isSDCARDMounted() {
		String status = Environment.getExternalStorageState();

		if (status.equals(Environment.MEDIA_MOUNTED))
			return true;
		return false;
	}
	// Renders a view into a new ARGB_8888 bitmap. A view not yet measured (height <= 0) is
	// measured unconstrained and laid out at the origin. An already-measured view is drawn at its
	// current size and bounds. Bitmap.createBitmap throws if the resulting width or height is
	// zero.
	public static Bitmap loadBitmapFromView(View v) {
	    Bitmap b = null;
	    if (v.getMeasuredHeight() <= 0) {
	        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	         b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
	        Canvas c = new Canvas(b);
	        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	        v.draw(c);
	        
	    }
	    else{
	    	  b = Bitmap.createBitmap( v.getWidth(),
                      v.getHeight(), Bitmap.Config.ARGB_8888);
	    	Canvas c = new Canvas(b);
	    	v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	    	v.draw(c);
	    	

	    }
	    return b;
	}
	// Hands the composed image to the next screen through the static CommanUtil.bitfinal, not
	// through the intent.
	public void Done_Image(View view) {
		
		CommanUtil.bitfinal = loadBitmapFromView(relSave);
		Intent intent=new Intent(getApplicationContext(),FinalPage.class);
		startActivity(intent);
	}

	private class ScaleListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// Scale changes multiply. For example, 0.4 times a pinch factor of 1.5 gives 0.6, and
			// the result is then clamped into 0.1–10.
			mScaleFactor *= detector.getScaleFactor();
			// Don't let the object get too small or too large.
			mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10f));

			return true;
		}
		
	}

	private class RotateListener extends
			RotateGestureDetector.SimpleOnRotateGestureListener {
		
		@Override
		public boolean onRotate(RotateGestureDetector detector) {
			// Accumulates rotation with the detector's delta subtracted. onTouch applies the total
			// around the scaled image center.
			mRotationDegrees -= detector.getRotationDegreesDelta();
			return true;
		}
	}

	private class MoveListener extends
			MoveGestureDetector.SimpleOnMoveGestureListener {

		@Override
		public boolean onMove(MoveGestureDetector detector) {
			PointF d = detector.getFocusDelta();
			// Accumulates finger movement into the point where onTouch places the image center.
			mFocusX += d.x;
			mFocusY += d.y;

			return true;
		}
	}

	private class ShoveListener extends
			ShoveGestureDetector.SimpleOnShoveGestureListener {

		/**
		 * A shove is defined as a gesture used to simultaneously update
		 * multiple input dimensions using two fingers moving in parallel.
		 * Essentially, a shove is the addition of one composite vector built
		 * from an in-progress two-finger move event.
		 * 
		 */
		@Override
		public boolean onShove(ShoveGestureDetector detector) {
			
			// Adds the shove distance and clamps to 0–255. For example, 250 plus 10 gives 255.
			mAlpha += detector.getShovePixelsDelta();
			if (mAlpha > 255)
				mAlpha = 255;
			else if (mAlpha < 0)
				mAlpha = 0;
			return true;
		}
	}

	// Only request code 1 with RESULT_OK loads an image. The backdrop strip is hidden for every
	// result, including a cancel.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				imageFromGallery(resultCode, data);

				break;
			default:
				break;
			}
		}
	
		linBacks.setVisibility(View.GONE);
	}

	// Dispatches on the clicked button's id. The gallery button launches the picker, and the
	// others set a bundled backdrop, some after showing an ad. After any click, imgAfterSave and
	// the backdrop strip are hidden.
	public void onBackChange(View v) {

		switch (v.getId()) {
		case R.id.btnBackGallery:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();
			Intent intent;
			// The crop extras ask for a 4:6 crop at 480x600 written to the file from getTempUri
			// rather than returned inline, since return_data is false. getTempUri also sets f,
			// which imageFromGallery falls back to.
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 4);
			intent.putExtra("aspectY", 6);
			intent.putExtra("outputX", 480);
			intent.putExtra("outputY", 600);
			intent.putExtra("scale", scale);
			intent.putExtra("return-data", return_data);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

			// With the defaults circleCrop false and faceDetection true, no circle flag is added
			// and noFaceDetection is sent as false.
			if (circleCrop) {
				intent.putExtra("circleCrop", true);
			}
			if (faceDetection) {
				intent.putExtra("noFaceDetection", false);
			} else {
				intent.putExtra("noFaceDetection", true);
			}

			// Request code 1 must match case 1 in onActivityResult, or the picked image is
			// ignored.
			startActivityForResult(Intent.createChooser(intent, "Choose Image"),
					1);

			break;
		case R.id.btnBack0:
			imgSetBacks.setBackgroundResource(R.drawable.background_1);
			break;
		case R.id.btnBack1:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();
			imgSetBacks.setBackgroundResource(R.drawable.background_2);
			break;
		case R.id.btnBack2:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();
			imgSetBacks.setBackgroundResource(R.drawable.background_3);
			break;
		case R.id.btnBack3:

			imgSetBacks.setBackgroundResource(R.drawable.background_4);
			break;
		case R.id.btnBack4:

			imgSetBacks.setBackgroundResource(R.drawable.background_5);
			break;
		case R.id.btnBack5:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();

			imgSetBacks.setBackgroundResource(R.drawable.background_6);
			break;
		case R.id.btnBack6:

			imgSetBacks.setBackgroundResource(R.drawable.background_7);
			break;
		case R.id.btnBack7:

			imgSetBacks.setBackgroundResource(R.drawable.background_8);
			break;
		case R.id.btnBack8:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();

			imgSetBacks.setBackgroundResource(R.drawable.background_9);
			break;
		case R.id.btnBack9:
			startAppAd.showAd(); // show the ad
			startAppAd.loadAd();

			imgSetBacks.setBackgroundResource(R.drawable.background_10);
			break;
		default:

			break;
		}

		imgAfterSave.setVisibility(View.GONE);
		linBacks.setVisibility(View.GONE);
	}

	public void onBackColor(View view) {
		showColorPickerDialog();

	}

	

	// Opens the picker starting at white. A selection clears any image backdrop and then applies
	// the solid color.
	@SuppressLint("NewApi")
	private void showColorPickerDialog() {

		ColorPickerDialog dialog = new ColorPickerDialog(
				BackgroundChangeActivity.this, Color.WHITE,
				new OnColorSelectedListener() {

					@Override
					public void onColorSelected(int color) {

						imgSetBacks.setBackground(null);
						imgSetBacks.setBackgroundColor(color);
						imgSetBacks.setVisibility(View.VISIBLE);

						linBacks.setVisibility(View.GONE);

					}
				});

		dialog.show();
	}

	// Shows the bitmap as the backdrop by setting it as imgSetBacks' background rather than its
	// image content.
	private void updateImageView(final Bitmap yourSelectedImage) {
		BitmapDrawable bit = new BitmapDrawable(yourSelectedImage);
		imgSetBacks.setBackgroundDrawable(bit);

		linBacks.setVisibility(View.GONE);
	}


	// Toggles the opacity, brightness and contrast panel.
	public void onClickHandler(View v){
		if(relativeopacity.getVisibility() ==View.VISIBLE){
			relativeopacity.setVisibility(View.GONE);
		}else{
			relativeopacity.setVisibility(View.VISIBLE);
		}
	}

	// The whole setup runs inside one try. If CommanUtil.bitErase is null, for example, the
	// exception is shown as a toast and every later step, including the touch listener and seek
	// bar listeners, is skipped.
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		try {

			super.onCreate(savedInstanceState);

			StartAppSDK.init(this, "207235335", true);
			
			setContentView(R.layout.background_change);
			startAppAd = new StartAppAd(this);
			imgSetBacks = (ImageView) findViewById(R.id.imgChSetBacks);
			photoSorter = (ImageView) findViewById(R.id.photosortr);
			imgBacks = (ImageView) findViewById(R.id.imgChBacks);
			imgedit = (ImageView) findViewById(R.id.imgedit);
			linBacks = (HorizontalScrollView) findViewById(R.id.linBacks);
			imgAfterSave = (ImageView) findViewById(R.id.imgAfterSave);
			relSave = (RelativeLayout) findViewById(R.id.relForSave);
			relativeopacity = (RelativeLayout) findViewById(R.id.relativetop);
			seekbar_brightness = (SeekBar) findViewById(R.id.seekbrightness);
			seekbar_contrast = (SeekBar) findViewById(R.id.seekcontrast);
			seekBaropacity = (SeekBar) findViewById(R.id.seekBaropacity) ;
			linBacks.setVisibility(View.GONE);
			// edited image

		
		 	srcBitmap = CommanUtil.bitErase;
		 	// Enlarges the source by 100 px in each dimension without filtering, so 300x400
		 	// becomes 400x500. imgWidth and imgHeight take the enlarged size, and the brightness
		 	// and contrast canvases use it.
		 	srcBitmap = Bitmap.createScaledBitmap(srcBitmap, CommanUtil.bitErase.getWidth()+100, CommanUtil.bitErase.getHeight()+100, false);
		 	photoSorter.setImageBitmap(srcBitmap);
			imgHeight = srcBitmap.getHeight();
			imgWidth = srcBitmap.getWidth();
			photoSorter.setOnTouchListener(this);
			imgSetBacks.setBackgroundResource(R.drawable.background_1);
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			// relSave is sized to the full display in pixels, which fixes the size that
			// loadBitmapFromView captures in Done_Image.
			relSave.getLayoutParams().width = width;
			relSave.getLayoutParams().height = height;
		
			// Toggles the backdrop strip and always closes the adjustment panel, so the two panels
			// are not open together.
			imgBacks.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (linBacks.getVisibility() == View.VISIBLE) {
						linBacks.setVisibility(View.GONE);
					} else {

						linBacks.setVisibility(View.VISIBLE);

					}
					if(relativeopacity.getVisibility()== View.VISIBLE){
						relativeopacity.setVisibility(View.GONE);
					}

				}
			});
			Display display = getWindowManager().getDefaultDisplay();
			 // The image center starts at one third of the display. On a 1080x1920 display that is
			 // (360, 640).
			 mFocusX = display.getWidth() / 3.0f;
			mFocusY = display.getHeight() / 3.0f;

			d = photoSorter.getDrawable();
			if (d != null) {
				mImageHeight = d.getIntrinsicHeight();
				mImageWidth = d.getIntrinsicWidth();
			}

			// Half the scaled image size gives the offset that centers the image on the focus
			// point. For a 400x500 drawable at 0.4 this is (80, 100), so the translation is
			// (360-80, 640-100) = (280, 540).
			float scaledImageCenterX = mImageWidth * mScaleFactor / 2.0f;
			float scaledImageCenterY = mImageHeight * mScaleFactor / 2.0f;

			mMatrix.postScale(mScaleFactor, mScaleFactor);
			mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);
		
			photoSorter.setImageMatrix(mMatrix);

			// The detectors only track state. They see events only because onTouch forwards them.
			mScaleDetector = new ScaleGestureDetector(getApplicationContext(),
					new ScaleListener());
			mRotateDetector = new RotateGestureDetector(
					getApplicationContext(), new RotateListener());
			mMoveDetector = new MoveGestureDetector(getApplicationContext(),
					new MoveListener());
			mShoveDetector = new ShoveGestureDetector(
					getApplicationContext(), new ShoveListener());

			/**
			 * 
			 * 
			 * OPACITY
			 * 
			 * 
			 * */
		
			
			// Attach a listener to the seek bar.
			seekBaropacity.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					
					// The progress value is passed directly as the ImageView alpha, where 0 is
					// transparent and 255 is opaque.
					int opacity = seekBaropacity.getProgress();
					photoSorter.setAlpha(opacity);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
					
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
					
				}
				
			});
			
			seekbar_brightness
			.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar,
						int progress, boolean fromUser) {

					// Each change redraws from srcBitmap into a fresh bitmap, so adjustments never
					// compound. Because brightness and contrast both start from srcBitmap, moving
					// one slider discards the other's effect. The matrix adds progress to red,
					// green and blue while leaving alpha unchanged, so at progress 40 a red of 100
					// becomes 140, and results are capped at 255.
					Bitmap brightBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
					 float brightnessValue = progress;

					  ColorMatrix brightnessMatrix = new ColorMatrix();
					  float[] mat = new float[] 
					    {
					      1, 0, 0, 0, brightnessValue,
					      0, 1, 0, 0, brightnessValue,
					      0, 0, 1, 0, brightnessValue,
					      0, 0, 0, 1, 0
					    };
					  brightnessMatrix.set(mat);

					  ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(brightnessMatrix);

					  Paint paint = new Paint();
					  paint.setColorFilter(cmf);

					  Canvas canvas = new Canvas(brightBitmap);
					  canvas.drawBitmap(srcBitmap, 0, 0, paint);

					  photoSorter.setImageBitmap(brightBitmap);
					
					
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

			});

			/*************  CONTRAST  **********/
			
			seekbar_contrast
			.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar,
						int progress, boolean fromUser) {

					Bitmap contrastBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
					  // Progress 64 gives a factor of 1.0, which leaves the image unchanged.
					  // Progress 0 gives 0.5, and 128 gives 1.5. Channels are scaled with no
					  // offset, and alpha stays at 1.
					  float contrastValue  = (float) ((progress + 64) / 128.0);

					  float alphaValue = 1f;
					  // Color Matrix for Contrast
					  ColorMatrix cmContrast = new ColorMatrix(new float[]
					    {
					      contrastValue, 0, 0, 0, 0, 
					      0, contrastValue, 0, 0, 0, 
					      0, 0, contrastValue, 0, 0, 
					      0, 0, 0, alphaValue, 0
					    });

					  ColorMatrixColorFilter colorContrastFilter = new ColorMatrixColorFilter(cmContrast);

					  Paint paint = new Paint();
					  paint.setColorFilter(colorContrastFilter);
					  Canvas canvas2 = new Canvas(contrastBitmap);
					  canvas2.drawBitmap(srcBitmap, 0, 0, paint);
					  photoSorter.setImageBitmap(contrastBitmap);
					
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

			});
			
			
			// Shows an ad and then closes this screen to return to the previous one.
			imgedit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startAppAd.showAd(); // show the ad
					startAppAd.loadAd();
					finish();
					
				}
			});
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
		}

	}
	// Every event goes to all four detectors so each can follow its own gesture. The matrix is
	// then rebuilt from the accumulated scale, rotation and focus. Returning true keeps the rest
	// of the gesture's events coming to this listener.
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		mScaleDetector.onTouchEvent(event);
		mRotateDetector.onTouchEvent(event);
		mMoveDetector.onTouchEvent(event);
		mShoveDetector.onTouchEvent(event);

		float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
		float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

		// Rebuilding from reset avoids compounding the previous event's transform. The order is
		// scale, then rotate about the scaled center, then translate that center onto (mFocusX,
		// mFocusY).
		mMatrix.reset();
		mMatrix.postScale(mScaleFactor, mScaleFactor);
		mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
		mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);

		ImageView view = (ImageView) v;
		view.setImageMatrix(mMatrix);
		return true;
	}
	
	

}
