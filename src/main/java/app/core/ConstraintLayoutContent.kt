/*
 * Builds a settings row inside a given ConstraintLayout scope: a title at the top start, an arrow
 * icon at the end, and the locale title from titleProvider to the icon's left. Before laying
 * anything out it saves the scope's helpers hash and then resets the scope. After all three
 * children are constrained, it compares the hash again and calls onLayoutChanged only if the
 * constraints built in this pass differ from the earlier ones.
 */
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cab.snapp.driver.common.R

@Composable
fun ConstraintLayoutContent(
    scope: ConstraintLayoutScope,
    onLayoutChanged: Function0<Unit>,
    titleProvider: LocaleItem,
) {
    // Read before reset so the check at the end compares this pass's constraint helpers with the
    // previous composition's.
    val helpersHashCode = scope.helpersHashCode
    // Clears earlier references and helpers so that createRefs below hands out a fresh set on
    // every recomposition.
    scope.reset()
    // Destructuring gives exactly three refs, one for each child constrained below.
    val (title, icon, language) = scope.createRefs()
    with(scope) {
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    // The title is the anchor: the icon and the language text both take their
                    // vertical position from its edges.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(
                    PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.padding_standard),
                        vertical = dimensionResource(id = R.dimen.padding_large)
                    )
                ),
            text = settingTexts.language,
            style = MaterialTheme.typography.h3.copy(
                color = AppTheme.extraColors.gray08,
                fontSize = dimensionResource(id = R.dimen.headline_3_max_text_size).value.sp
            )
        )

        Icon(
            modifier = Modifier
                .constrainAs(icon) {
                    // Linking both top and bottom to the title centres the icon vertically on the
                    // title's row.
                    linkTo(top = title.top, bottom = title.bottom)
                    end.linkTo(parent.end)
                }
                .width(width = dimensionResource(id = R.dimen.icon_size_xsmall))
                .height(height = dimensionResource(id = R.dimen.icon_size_xsmall)),
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            tint = AppTheme.extraColors.inverse,
        )

        // Both texts use the same padding and h3-based style, so their boxes line up when the
        // language text is stretched from the icon top to the title bottom.
        Text(
            modifier = Modifier
                .constrainAs(language) {
                    // Spans from the icon top to the title bottom and ends at the icon's start.
                    top.linkTo(anchor = icon.top)
                    bottom.linkTo(anchor = title.bottom)
                    end.linkTo(anchor = icon.start)
                }
                .padding(
                    PaddingValues(
                        horizontal = dimensionResource(id = R.dimen.padding_standard),
                        vertical = dimensionResource(id = R.dimen.padding_large)
                    )
                ),
            text = stringResource(id = titleProvider.titleRes),
            style = MaterialTheme.typography.h3.copy(
                color = AppTheme.extraColors.gray08,
                fontSize = dimensionResource(id = R.dimen.headline_3_max_text_size).value.sp
            )
        )
    }
    // If nothing changed, no callback runs. A changed hash means the constraint set differs, so
    // the caller is told that the layout must be measured again.
    if (scope.helpersHashCode != helpersHashCode) {
        onLayoutChanged()
    }
}
