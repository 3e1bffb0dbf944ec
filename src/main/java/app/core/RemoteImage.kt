package app.core

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/**
 * An image loaded with Glide from [model] (a URL, a GlideUrl with headers or a local path);
 * nothing is drawn while [model] is null.
 */
@Composable
fun RemoteImage(model: Any?, modifier: Modifier = Modifier) {
    if (model == null) return
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        update = { Glide.with(it).load(model).into(it) },
        modifier = modifier,
    )
}
