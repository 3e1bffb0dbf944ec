/*
 * Declares the composable slot types that a dialog image can fill. Each slot composes one part of
 * the image display for a given landscapist ImageLoadState: the loaded image, content while
 * loading, a painter, or the error view.
 */
package app.core;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Immutable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import com.skydoves.landscapist.ImageLoadState;

@Immutable
public interface DialogSlots {
    /**
     * The slot shown for a loaded image. It gets the source object, the load state and the decoded
     * ImageBitmap.
     */
    interface ImageSlot extends DialogSlots {
        @Composable
        public abstract DialogSlots compose(Modifier modifier, Object obj, ImageLoadState state, ImageBitmap imageBitmap, Composer composer, int changed);
    }
    /**
     * The slot for content that depends only on the load state, with no image data.
     */
    interface ContentSlot extends DialogSlots {
        @Composable
        public abstract DialogSlots compose(Modifier modifier, ImageLoadState state, Composer composer, int changed);
    }
    /**
     * The only slot that returns a Painter instead of a slot: it turns the bitmap and the current
     * painter into the painter that gets drawn.
     */
    interface PainterSlot extends DialogSlots {
        @Composable
        public abstract Painter compose(ImageBitmap image, Painter painter, Composer composer, int changed);
    }
    /**
     * The slot shown when loading fails. It also gets the Throwable that caused the failure.
     */
    interface ErrorSlot extends DialogSlots {
        @Composable
        public abstract DialogSlots compose(Modifier modifier, ImageLoadState state, Throwable error, Composer composer, int changed);
    }
}
