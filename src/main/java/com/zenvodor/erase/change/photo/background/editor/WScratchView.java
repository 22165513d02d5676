package com.zenvodor.erase.change.photo.background.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scratch surface drawn above other views with a transparent format; touch strokes are painted
 * with a CLEAR mode so they erase the scratch bitmap and show what lies beneath. A background
 * thread redraws the whole view in a loop while the surface exists.
 */
public class WScratchView extends SurfaceView implements IWScratchView,SurfaceHolder.Callback {

	/**
	 * Call back to notify the current user progress of scratching
	 * 
	 */
	public static abstract class OnScratchCallback {

		/**
		 * Perform any action when the scratching progress has updated this
		 * callback in called
		 * 
		 * @param percentage
		 *            The scratch percentage, from 0 to 100. Note that this is a
		 *            rough percentage, just to notify the current progress of
		 *            how much image has been revealed
		 */
		public abstract void onScratch(float percentage);
	}

	/**
	 * The default number of pixels between samples to decide if a scratch is
	 * clear or not.
	 */
	public static final int DEFAULT_SCRATCH_TEST_SPEED = 4;
	/**
	 * paths and strokeWidths are parallel: strokeWidths.get(i) is the stroke width of paths.get(i).
	 * undoneStrokeWidths parallels undonePaths in the same way, so every add or remove must touch
	 * both lists of a pair.
	 */
	private ArrayList<Path> paths;
	private ArrayList<Integer> strokeWidths;
	private ArrayList<Integer> undoneStrokeWidths;
	float pointX, pointY,cursorX, cursorY;
	float touchX=0, touchY=0;
	/**
	 * Moves shorter than 4 px on both axes do not extend the path.
	 */
	private static final float TOUCH_TOLERANCE = 4;

	/**
	 * The area in (radius of the circle) in which the user must scratch to
	 * reveal the underlying image.
	 */
	private int mRevealSize;

	/**
	 * A canvas representing the scratched image, that we are currently
	 * working on
	 */
	private Canvas mCanvas;

	/**
	 * Path used when scratching
	 */
	private Path mPath;

	/**
	 * Paint which defines the default color. Used for clearing the canvas
	 */
	private Paint mPaint;

	/**
	 * Paint to draw the bitmap with image
	 */
	private Paint mBitmapPaint;

	/**
	 * The option to control the scratchable state
	 */
	private boolean mIsScratchable = true;
	boolean btnAuto=false;
	boolean btnEraser=false;

	/**
	 * Thread that renders the view onto the surface
	 */
	private WScratchViewThread mThread;
	private float mX, mY;

	List<Path> mPathList = new ArrayList<Path>();

	private Drawable mScratchDrawable = null;
	private Bitmap mScratchBitmap;
	private Matrix mMatrix;

	private final int DEFAULT_REVEAL_SIZE = 30;
	private Bitmap mScratchedTestBitmap;
	private Canvas mScratchedTestCanvas;

	/** the OnScratchCallback callback if assigned */
	private OnScratchCallback mOnScratchCallback;

	/** drawing the cursor */
	private Paint cursorPaint, pointPaint;

	/** the distance between touch point and cursor */
	int mid_distance = 120;

	private Context mContext;

	public WScratchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public WScratchView(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		mContext = context;
		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.WScratchView, 0, 0);
		paths = new ArrayList<Path>();
		strokeWidths = new ArrayList<Integer>();
		undoneStrokeWidths = new ArrayList<Integer>();
		undonePaths = new ArrayList<Path>();

		cursorPaint = new Paint();
		cursorPaint.setColor(Color.BLUE);
		cursorPaint.setStyle(Paint.Style.STROKE);
		cursorPaint.setStrokeWidth(2f);

		pointPaint = new Paint();
		pointPaint.setColor(Color.BLUE);
		pointPaint.setStyle(Paint.Style.FILL);



		mRevealSize = DEFAULT_REVEAL_SIZE;

		int N = array.getIndexCount();
		for (int i = 0; i < N; ++i) {
			int attr = array.getIndex(i);
			switch (attr) {
				case R.styleable.WScratchView_revealSize:
		        	mRevealSize = array.getDimensionPixelSize(attr, DEFAULT_REVEAL_SIZE);
		            break;
				case R.styleable.WScratchView_scratchable:
		        	mIsScratchable = array.getBoolean(attr, true);
		            break;
				case R.styleable.WScratchView_scratchDrawable:
		        	mScratchDrawable = array.getDrawable(attr);
		            break;
			}
		}
		array.recycle();
		setZOrderOnTop(true);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setFormat(PixelFormat.TRANSPARENT);

		// the drawing paint
		mPaint = new Paint();
		// CLEAR turns every stroked pixel transparent instead of painting a color. The width is a
		// diameter, so a reveal size of 30 gives a 60 px stroke.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeWidth(mRevealSize * 2);

		mCanvas = new Canvas();
		mPath = new Path();

		if (mScratchDrawable != null) {
			// The drawable must be a BitmapDrawable; any other type fails this cast.
			mScratchBitmap = ((BitmapDrawable) mScratchDrawable).getBitmap();
		}

		mBitmapPaint = new Paint();
		mBitmapPaint.setAntiAlias(true);
		mBitmapPaint.setFilterBitmap(true);
		mBitmapPaint.setDither(true);



	}


	/**
	 * Restores the most recently undone stroke together with its recorded width.
	 */
	public void onClickRedo() {
		// Same lock as the render thread, which draws from these lists.
		synchronized (getHolder()) {
			if (undonePaths.size() > 0) {
				paths.add(undonePaths.remove(undonePaths.size() - 1));
				strokeWidths.add(undoneStrokeWidths.remove(undoneStrokeWidths.size() - 1));
			}
		}
		invalidate();
	}

	public void onClickUndo() {
		synchronized (getHolder()) {
			if (paths.size() > 0) {
				undoneStrokeWidths.add(strokeWidths.remove(strokeWidths.size() - 1));
				undonePaths.add(paths.remove(paths.size() - 1));
			}
		}
		invalidate();
	}

	public void addCursor(){
		cursorPaint.setColor(Color.BLUE);
		pointPaint.setColor(Color.BLUE);
		invalidate();
	}

	/**
	 * The cursor is hidden by drawing it transparent, not by skipping the draw calls.
	 */
	public void removeCursor(){

		cursorPaint.setColor(Color.TRANSPARENT);
		pointPaint.setColor(Color.TRANSPARENT);
		invalidate();
	}

	private ArrayList<Path> undonePaths;
	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (mScratchBitmap != null) {
			// Built only on the first draw that has a bitmap, then kept. It stretches each axis on
			// its own, so a 540x960 bitmap on a 1080x1920 canvas scales by 2 and 2.
			if (mMatrix == null) {
				// a matrix to scale the bitmap to fill the canvas
				float scaleX = (float) canvas.getWidth()
						/ mScratchBitmap.getWidth();
				float scaleY = (float) canvas.getHeight()
						/ mScratchBitmap.getHeight();
				mMatrix = new Matrix();
				mMatrix.postScale(scaleX, scaleY);
			}
			canvas.drawBitmap(mScratchBitmap, mMatrix, mBitmapPaint);
		}

		for (int i = 0; i < paths.size(); i++) {

			// mPaint is shared by all strokes, so each stroke's own width is set before drawing
			// it.
			mPaint.setStrokeWidth(strokeWidths.get(i));
			canvas.drawPath(paths.get(i), mPaint);
		}

		// The ring sits mid_distance above the finger, where erasing happens; the dot marks the
		// finger itself.
		canvas.drawCircle(cursorX, cursorY-mid_distance, mRevealSize, cursorPaint);
		canvas.drawCircle(pointX, pointY, 5, pointPaint);

		canvas.drawPath(mPath, mPaint);


	}

	/**
	 * Update the current scratch percentage
	 */
	private void updateScratchedPercentage() {

		// The percentage scans the whole test bitmap, so it is only computed when someone listens.
		if (mOnScratchCallback != null) {
			float percentage = getScratchedRatio();
			mOnScratchCallback.onScratch(percentage);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Same lock as the render thread, so path edits never interleave with a frame. mThread
		// exists only after surfaceCreated.
		synchronized (mThread.getSurfaceHolder()) {

			if (mIsScratchable) {
				touchX = event.getX();
				// Erasing happens above the finger so it is not hidden under it: a finger at y=500
				// with mid_distance 120 erases at y=380.
				touchY = event.getY() - mid_distance;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The width is fixed when the stroke starts, so later reveal size changes
						// leave this stroke alone. This entry lines up with the paths.add below.
						strokeWidths.add(mRevealSize * 2);
						// A new stroke discards the redo history.
						undonePaths.clear();
						mPath.reset();
						mPath.moveTo(touchX, touchY);

						mX = touchX;
						mY = touchY;
						// The same Path object is stored, so the quadTo calls on MOVE extend the
						// stored stroke.
						paths.add(mPath);
						cursorX = event.getX();
						cursorY = event.getY();
						pointX = event.getX();
						pointY = event.getY();

						invalidate();

						break;
					case MotionEvent.ACTION_MOVE:
						float dx = Math.abs(touchX - mX);
						float dy = Math.abs(touchY - mY);
						if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
							// The previous point is the control point and the midpoint is the end,
							// which smooths the curve. From (0,0) to (10,0) the segment ends at
							// (5,0).
							mPath.quadTo(mX, mY, (touchX + mX) / 2, (touchY + mY) / 2);
							mX = touchX;
							mY = touchY;
						}
						cursorX = event.getX();
						cursorY = event.getY();
						pointX = event.getX();
						pointY = event.getY();
						invalidate();
						updateScratchedPercentage();
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						mPath.lineTo(mX, mY);
						mCanvas.drawPath(mPath, mPaint);

						// A fresh Path is needed because reset() would also empty the stroke
						// stored in paths.
						mPath = new Path();
						break;
				}
			}

			return true;
		}
	}

	class WScratchViewThread extends Thread {

		/** Handle to the surface manager object we interact with */
		private SurfaceHolder mSurfaceHolder;

		/** the surface view */
		private WScratchView mView;

		/** Indicate whether the surface has been created & is ready to draw */
		private boolean mRun = false;

		/**
		 * Constructor which takes the SurfaceHolder we want to handle and the
		 * view to draw
		 */
		public WScratchViewThread(SurfaceHolder surfaceHolder, WScratchView view) {
			mSurfaceHolder = surfaceHolder;
			mView = view;
		}

		/**
		 * Set whether the surface has been created and is ready to draw. If
		 * true, the view will continue update the view otherwise if false, the view
		 * should stop.
		 * 
		 * @param run
		 *            Flag indicating whether the surface thread is running and
		 *            can be used
		 */
		public void setRunning(boolean run) {
			mRun = run;
		}

		/**
		 * The surface in which the view rendered
		 * 
		 * @return the surface which the thread draws the view
		 */
		public SurfaceHolder getSurfaceHolder() {
			return mSurfaceHolder;
		}

		@Override
		public void run() {
			Canvas c;
			while (mRun) {
				c = null;
				try {
					c = mSurfaceHolder.lockCanvas(null);
					// This lock is shared with onTouchEvent and resetView.
					synchronized (mSurfaceHolder) {
						if (c != null)
							mView.draw(c);
					}
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Surface created
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mThread = new WScratchViewThread(getHolder(), this);
		mThread.setRunning(true);
		mThread.start();

		// Sized to the surface frame; until this runs, getScratchedRatio returns 0.
		mScratchedTestBitmap = Bitmap.createBitmap(holder.getSurfaceFrame()
				.width(), holder.getSurfaceFrame().height(),
				android.graphics.Bitmap.Config.ARGB_8888);
		mScratchedTestCanvas = new Canvas(mScratchedTestBitmap);
	}

	/**
	 * Surface destroyed
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		mThread.setRunning(false);
		// The join is retried until it succeeds, so no frame draws to a destroyed surface.
		// Interrupts are ignored.
		while (retry) {
			try {
				mThread.join();
				retry = false;
			} catch (InterruptedException e) {

			}
		}
	}

	/**
	 * The cursor ring resizes at once; only strokes started later use the new width.
	 */
	public void setSeekValue(int seekValue, ImageCutActivity imageCutActivity) {
		setRevealSize(seekValue);
		invalidate();
	}

	public void setSeekDistance(int seekDistance, ImageCutActivity imageCutActivity) {
		mid_distance = seekDistance;
		invalidate();
	}

	@Override
	public void resetView() {
		// All four lists are cleared together so their pairs stay aligned.
		synchronized (mThread.getSurfaceHolder()) {

			undonePaths.clear();
			undoneStrokeWidths.clear();
			strokeWidths.clear();
			paths.clear();
		}
	}

	@Override
	public boolean isScratchable() {
		return mIsScratchable;
	}

	@Override
	public void setScratchable(boolean scratchable) {
		mIsScratchable = scratchable;
	}

	@Override
	public void setOverlayColor(int ResId) {


	}

	@Override
	public void setRevealSize(int size) {
		mRevealSize = size;
	}

	@Override
	public void setAntiAlias(boolean useAntiAlias) {

	}

	@Override
	public void setScratchDrawable(Drawable drawable) {
		mScratchDrawable = drawable;
		if (mScratchDrawable != null) {
			mScratchBitmap = ((BitmapDrawable) mScratchDrawable).getBitmap();
		}
	}

	@Override
	public void setScratchBitmap(Bitmap bitmap) {
		mScratchBitmap = bitmap;

	}

	@Override
	public void setBackgroundClickable(boolean clickable) {

	}

	@Override
	public float getScratchedRatio() {
		return getScratchedRatio(DEFAULT_SCRATCH_TEST_SPEED);
	}

	@Override
	public float getScratchedRatio(int speed) {
		if (mScratchedTestBitmap != null) {
			// Renders the current view into the off-screen bitmap so its pixels can be read.
			draw(mScratchedTestCanvas);
			int width = mScratchedTestBitmap.getWidth();
			int height = mScratchedTestBitmap.getHeight();
			int count = 0;
			// Samples every speed-th pixel on both axes; speed must be at least 1.
			for (int x = 0; x < width; x += speed) {
				for (int y = 0; y < height; y += speed) {
					if (Color.alpha(mScratchedTestBitmap.getPixel(x, y)) == 0)
						count++;
				}
			}

			// At 1080x1920 with speed 4 there are 270*480 = 129600 samples; 64800 transparent ones
			// give 50.
			return ((float) count / (width / speed * (height / speed))) * 100;
		}
		return 0;
	}

	@Override
	public void setOnScratchCallback(OnScratchCallback callback) {
		mOnScratchCallback = callback;
	}

	@Override
	public void setScratchAll(boolean isScratchAll) {

	}

}
