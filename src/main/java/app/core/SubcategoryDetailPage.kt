/*
 * Lays out the support subcategory detail page as one column: a header row with a back arrow and
 * the fetched title, a web view taking the height left over, then bottom rows chosen by flags on
 * uiState. The page keeps no state of its own. Every click goes to a caller callback, and the
 * thumb colours and action rows follow uiState alone. JvmName fixes the JVM class holding these
 * functions as SupportSubCategoryDetailScreenKt.
 */
@file:JvmName("SupportSubCategoryDetailScreenKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A subcategory's detail: its title and answer, the "was this helpful" thumbs (unless the answer
 * leads nowhere) and the way on, a ticket or a call, as the subcategory's type says.
 */
@Composable
fun SupportSubCategoryDetailScreen(
    uiState: SupportSubcategoryDetailUiState,
    onBackClick: () -> Unit,
    onThumbsUpClick: () -> Unit,
    onThumbsDownClick: () -> Unit,
    onTicketingClick: () -> Unit,
    webViewState: WebContentState,
    webViewNavigator: WebContentNavigator,
    onCallSupportClick: () -> Unit,
) {
    val texts = uiState.supportSubcategoryDetailTextResource
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.extraColors.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().background(AppTheme.extraColors.gray02).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes after clickable, so the 16dp gap before the title also takes the back
            // click.
            Text(text = texts.arrowBack, modifier = Modifier.clickable(onClick = onBackClick).padding(end = 16.dp), color = AppTheme.extraColors.gray08)
            // A null fetched title shows as empty text.
            Text(text = uiState.subcategoryTitleFetched.orEmpty(), style = MaterialTheme.typography.h6, color = AppTheme.extraColors.inverse)
        }
        // weight(1f) measures the web view last and gives it whatever height the header and bottom
        // rows leave.
        WebContent(state = webViewState, navigator = webViewNavigator, modifier = Modifier.fillMaxWidth().weight(1f))
        if (!uiState.setTypeToNothing) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each thumb reads its own flag: feedbackUseful paints the up thumb green and
                // feedbackUseless paints the down thumb red; otherwise they stay gray02.
                Text(
                    text = "\uD83D\uDC4D",
                    modifier = Modifier.clickable(onClick = onThumbsUpClick)
                        .background(if (uiState.feedbackUseful) AppTheme.extraColors.green else AppTheme.extraColors.gray02)
                        .padding(8.dp),
                )
                Text(
                    text = "\uD83D\uDC4E",
                    modifier = Modifier.clickable(onClick = onThumbsDownClick)
                        .background(if (uiState.feedbackUseless) AppTheme.extraColors.red else AppTheme.extraColors.gray02)
                        .padding(8.dp),
                )
            }
        }
        // The ticket and call rows read separate flags, so none, one or both can show, with the
        // ticket row first.
        if (uiState.setTypeToTicketing) {
            // The test tag lets UI tests find this button.
            Text(
                text = texts.support,
                modifier = Modifier.fillMaxWidth().testTag("support_ticketing").clickable(onClick = onTicketingClick).background(AppTheme.extraColors.primary).padding(16.dp),
                color = AppTheme.extraColors.background,
            )
        }
        // The text colour is the theme background, so it reads against the green fill.
        if (uiState.setTypeToCallSupport) {
            Text(
                text = texts.inAppSupportCallToSupport,
                modifier = Modifier.fillMaxWidth().testTag("support_call").clickable(onClick = onCallSupportClick).background(AppTheme.extraColors.green).padding(16.dp),
                color = AppTheme.extraColors.background,
            )
        }
    }
}
