/*
 * Renders a vertical list of bullet rows from one string, splitting it on newlines so that each
 * line becomes a small circular dot followed by link-aware text. BulletList does the splitting and
 * passes its disabled flag to every Bullet, where the flag changes only the dot colour and leaves
 * the text style alone. The two previews show the same sample string in the "ar" locale under the
 * app theme, once enabled and once disabled.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import cab.snapp.driver.common.R
import cab.snapp.driver.incentive.R as IncentiveR

@Composable
fun Bullet(text: String, disabled: Boolean) {
    Row(modifier = Modifier.padding(vertical = dimensionResource(R.dimen.margin_small)), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(dimensionResource(IncentiveR.dimen.incentive_items_bullet_size))
                .clip(CircleShape)
                .background(if (disabled) colorResource(IncentiveR.color.incentive_bullet_disabled) else MaterialTheme.colors.primary),
        )
        // Horizontal padding is applied to both sides, so the gap is twice padding_small wide.
        Spacer(Modifier.padding(horizontal = dimensionResource(R.dimen.padding_small)))
        // The text is passed as HTML, and its links are coloured with the theme primary.
        LinkifyText(
            htmlText = text,
            linkColor = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.body1.copy(
                color = AppTheme.extraColors.gray07,
                fontSize = getTextSp(dimensionResource(R.dimen.body_1_max_text_size)),
            ),
        )
    }
}

@Composable
fun BulletList(modifier: Modifier = Modifier, content: String, disabled: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // One bullet per line of the content
        val lines = if (content.isNotEmpty()) {
            content.split("\n")
        } else {
            null
        }
        lines?.forEach { bulletText ->
            Bullet(bulletText, disabled)
        }
    }
}

@Preview(locale = "ar", showBackground = true)
@Composable
fun BulletListPreview() {
    BalyTheme {
        BulletList(content = itemTitle)
    }
}

@Preview(locale = "ar", showBackground = true)
@Composable
fun BulletListDisabledPreview() {
    BalyTheme {
        BulletList(content = itemTitle, disabled = true)
    }
}

private val itemTitle = buildString {
    appendLine("خودرویی که با آن همکاری با نمونه همکاری می‌کنید نباید کمتر از ۲ سال از پلاک آن گذشته باشد.")
}
