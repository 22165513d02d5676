/*
 * Declares the scratch surface's controls: reset, scratchability, overlay, reveal size,
 * anti-aliasing, the scratch image, background clicks and whole-surface scratching, plus
 * scratched-ratio queries and a callback hook.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The scratch surface's operations, as WScratchView implements them.
 */
public interface IWScratchView {

	public void resetView();

	public boolean isScratchable();

	public void setScratchable(boolean scratchable);

	public void setOverlayColor(int ResId);

	public void setRevealSize(int size);

	public void setAntiAlias(boolean useAntiAlias);

	public void setScratchDrawable(Drawable drawable);

	public void setScratchBitmap(Bitmap bitmap);

	public void setBackgroundClickable(boolean clickable);

	public float getScratchedRatio();

	public float getScratchedRatio(int speed);

	/**
	 * The callback type is nested in WScratchView, so this interface is tied to that class.
	 */
	public void setOnScratchCallback(WScratchView.OnScratchCallback callback);

	public void setScratchAll(boolean isScratchAll);
}
