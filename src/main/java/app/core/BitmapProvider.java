/*
 * Yields a Bitmap built from a given Resources object.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap(Resources resources);
}
