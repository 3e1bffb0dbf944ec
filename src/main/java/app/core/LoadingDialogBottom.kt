@file:JvmName("LoadingModalBottomKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** While [loading], dims the screen and shows a progress indicator at its bottom. */
@Composable
fun LoadingDialogBottom(loading: Boolean) {
    LoadingDialogBottom(Modifier, loading)
}

/** The same, with [modifier] on the dimmed screen (the form the Java preview calls). */
@Composable
fun LoadingDialogBottom(modifier: Modifier, loading: Boolean = true) {
    if (!loading) return
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)), contentAlignment = Alignment.BottomCenter) {
        Box(Modifier.fillMaxWidth().background(Color.White).padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
