/*
 * Draws a hue and saturation wheel and turns a touch into an HSV colour. Drawing and touch both
 * use the centre and radius that onSizeChanged works out. The hsv array is the only picked state,
 * and touch, setColor, getColor and onDraw all share it.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel: the hue goes round the centre, the saturation grows from white at the centre
 * to the full colour at the rim. A touch picks the colour under the finger, and a ring marks the
 * chosen colour.
 */
public class ColorPicker extends View {

	/**
	 * Holds hue in degrees, then saturation from 0 to 1, then value, and starts as white. Value
	 * stays 1 because touch and setColor change only hue and saturation, so getColor always gives
	 * full brightness.
	 */
	private final float[] hsv = { 0, 0, 1 };
	private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float centerX, centerY, radius;

	public ColorPicker(Context context) {
		super(context);
		markPaint.setStyle(Paint.Style.STROKE);
		markPaint.setStrokeWidth(4);
		markPaint.setColor(Color.BLACK);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = w / 2f;
		centerY = h / 2f;
		// Leaves ten pixels of margin and floors the radius at 1, so the radial gradient and the
		// division in onTouchEvent get a positive radius; a 300 by 200 view gives 100 - 10 = 90.
		radius = Math.max(1, Math.min(w, h) / 2f - 10);
		// With no positions given, the seven colours sit 60 degrees apart, starting on the +x axis
		// and turning clockwise on screen, so the angle under a touch equals its hue. Red at both
		// ends closes the seam.
		huePaint.setShader(new SweepGradient(centerX, centerY, new int[] { Color.RED, Color.YELLOW, Color.GREEN,
				Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED }, null));
		// White fading to transparent white over the hue layer pulls saturation down toward the
		// centre.
		saturationPaint.setShader(new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF,
				Shader.TileMode.CLAMP));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(centerX, centerY, radius, huePaint);
		canvas.drawCircle(centerX, centerY, radius, saturationPaint);
		double angle = Math.toRadians(hsv[0]);
		float markX = centerX + (float) Math.cos(angle) * hsv[1] * radius;
		float markY = centerY + (float) Math.sin(angle) * hsv[1] * radius;
		canvas.drawCircle(markX, markY, 8, markPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - centerX;
		float dy = event.getY() - centerY;
		// atan2 gives -180 to 180; adding 360 and taking the remainder maps it to 0 to 360, so a
		// touch straight above the centre gives atan2 of -90 and hue 270.
		hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
		// A touch past the rim clamps to full saturation.
		hsv[1] = Math.min(1, (float) Math.hypot(dx, dy) / radius);
		invalidate();
		// Returning true for every action keeps the moves that follow a down coming to this view.
		return true;
	}

	public void setColor(int color) {
		float[] picked = new float[3];
		Color.colorToHSV(color, picked);
		hsv[0] = picked[0];
		hsv[1] = picked[1];
		invalidate();
	}

	public int getColor() {
		return Color.HSVToColor(hsv);
	}
}
