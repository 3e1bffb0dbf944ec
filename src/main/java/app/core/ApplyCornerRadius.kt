package app.core

import androidx.annotation.DimenRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource

/** Clips what follows to rounded corners of the dimension [radius]. */
@Composable
fun Modifier.applyCornerRadius(@DimenRes radius: Int): Modifier = clip(RoundedCornerShape(dimensionResource(radius)))
