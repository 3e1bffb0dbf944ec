package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/** The full-screen picture: the message's picture on black, pinch to zoom, with a back button. */
class FullScreenImageView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<FullScreenImageUiState, FullScreenImageEvent>,
) : FullScreenImageInteractor.FullScreenImageListener {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            val uiState by presenterHandler.uiState.collectAsState()
            var scale by remember { mutableFloatStateOf(1f) }
            val back = { presenterHandler.handleEvent(FullScreenImageEvent.NavigateBack) }
            BackHandler(onBack = back)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .pointerInput(Unit) { detectTransformGestures { _, _, zoom, _ -> scale = (scale * zoom).coerceIn(1f, 4f) } },
            ) {
                uiState.imageUrl?.let { url ->
                    GlideImage(
                        imageModel = { url },
                        modifier = Modifier.fillMaxSize().graphicsLayer(scaleX = scale, scaleY = scale),
                        imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                    )
                }
                IconButton(onClick = back, modifier = Modifier.align(Alignment.TopStart)) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = uiState.fullScreenImageTextResource.navigationBack,
                        tint = Color.White,
                    )
                }
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
