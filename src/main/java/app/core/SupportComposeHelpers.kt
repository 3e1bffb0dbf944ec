package app.core

import androidx.annotation.DimenRes
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import cab.snapp.driver.support.units.supportSubcategoryDetail.textResource.SupportSubcategoryDetailTextResource

// Small view helpers the support units' views call.

/** The press ripple of a clickable row. */
@Composable
fun rememberRipple(bounded: Boolean = true): Indication = ripple(bounded = bounded)

/** Clips to corners of the radius [radius] names. */
@Composable
fun Modifier.roundedCorners(@DimenRes radius: Int): Modifier = clip(RoundedCornerShape(dimensionResource(radius)))

/** This colour as "#AARRGGBB". */
fun Color.toHex(): String = String.format("#%08X", toArgb())

/** The subcategory detail's texts, as provided by its view's TextContainer. */
object SubcategoryDetailTextResources {
    @Composable
    @ReadOnlyComposable
    fun getSupportSubcategoryDetailTextResource(): SupportSubcategoryDetailTextResource =
        LocalDehkhodaTexts.current as SupportSubcategoryDetailTextResource
}

/** Grey bars standing for the subcategories while they load. */
@Composable
fun SubCategoryShimmer() {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        repeat(5) {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.fillMaxWidth().height(40.dp).padding(vertical = 4.dp).background(AppTheme.extraColors.gray02),
            )
        }
    }
}
