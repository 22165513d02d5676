/*
 * Holds bitmaps that screens share as static fields, so they last for the whole process.
 */
package com.zenvodor.erase.change.photo.background.editor;

import android.graphics.Bitmap;

public class CommanUtil {

	public static Bitmap img_cut = null,bitErase,bitfinal;
}
