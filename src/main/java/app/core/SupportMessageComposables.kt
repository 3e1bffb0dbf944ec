/*
 * Builds the support screen: a collapsing app bar above a scrollable body with a call row and a
 * live-chat row. SupportMessageScreen owns the collapsing-toolbar state and wraps its content in
 * TextContainer with the state's texts. It passes the back callback to the app bar, and passes the
 * state and the two click callbacks to SupportMessageBody. The body reads its strings from
 * supportMessageTexts and uses only the callEnabled and chatEnabled flags from the state, which
 * switch icons and, for the call row, add a description line. Neither row acts on its own when
 * clicked; each only invokes the caller's lambda.
 */
package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import cab.snapp.driver.support.message.R
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

// =========================================
// SUPPORT SCREEN COMPOSABLE /////////////////////////////////////
// =========================================
@Composable
fun SupportMessageBody(
  state: SupportMessageUiState,
  onChatClick: () -> Unit,
  onCallClick: () -> Unit
) {
  // The column scrolls itself with verticalScroll, and inside the ExitUntilCollapsed scaffold that
  // scrolling is what drives the toolbar collapse.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .background(MaterialTheme.colors.background),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Image(
      modifier = Modifier
        .padding(top = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard))
        .size(dimensionResource(id = R.dimen.support_help_icon)),
      painter = painterResource(id = R.drawable.ic_support),
      contentDescription = null
    )
    Text(
      modifier = Modifier
        .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_large)),
      text = supportMessageTexts.supportHelpDescription,
      style = MaterialTheme.typography.h2
    )
    // The whole row is clickable and calls onCallClick whether callEnabled is true or false. The
    // flag only changes what is drawn, so the caller must decide what a tap on an unavailable call
    // does.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { onCallClick.invoke() }
        .padding(horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        Image(
          modifier = Modifier
            .wrapContentSize(),
          contentDescription = null,
          painter = if (state.callEnabled) {
            painterResource(id = R.drawable.ic_support_call)
          } else {
            painterResource(id = R.drawable.ic_support_call_invisible)
          }
        )
        Column(
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            modifier = Modifier
              .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)),
            text = supportMessageTexts.supportCall,
            style = MaterialTheme.typography.body1
          )
          // Only an unavailable call row gets this second, smaller line, so the row is taller when
          // callEnabled is false.
          if (!state.callEnabled) {
            Text(
              modifier = Modifier
                .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)),
              text = supportMessageTexts.supportCallDescription,
              style = MaterialTheme.typography.body2
            )
          }
        }
      }
      // The trailing icon signals availability: an arrow when the action can be used, an info icon
      // when it cannot. The chat row repeats this pattern with chatEnabled.
      Image(
        modifier = Modifier
          .wrapContentSize(),
        contentDescription = null,
        painter = if (state.callEnabled) {
          painterResource(id = R.drawable.ic_arrow_back_gray_24dp)
        } else {
          painterResource(id = R.drawable.ic_support_info)
        }
      )
    }
    VionaDivider()
    // Same layout as the call row, but driven by chatEnabled and wired to onChatClick, which also
    // fires whether or not chat is enabled. Unlike the call row, no description line is added when
    // chat is unavailable.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable { onChatClick.invoke() }
        .padding(horizontal = dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_standard)),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        Image(
          modifier = Modifier
            .wrapContentSize(),
          contentDescription = null,
          painter = if (state.chatEnabled) {
            painterResource(id = R.drawable.ic_support_livechat)
          } else {
            painterResource(id = R.drawable.ic_support_chat_disable)
          }
        )
        Column(
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            modifier = Modifier
              .padding(dimensionResource(id = cab.snapp.driver.common.R.dimen.margin_small)),
            text = supportMessageTexts.supportLiveChat,
            style = MaterialTheme.typography.body1
          )
        }
      }
      Image(
        modifier = Modifier
          .wrapContentSize(),
        contentDescription = null,
        painter = if (state.chatEnabled) {
          painterResource(id = R.drawable.ic_arrow_back_gray_24dp)
        } else {
          painterResource(id = R.drawable.ic_support_info)
        }
      )
    }
    VionaDivider()
  }
}

@Composable
fun SupportMessageScreen(
  modifier: Modifier = Modifier,
  uiState: SupportMessageUiState,
  onBackButtonClick: () -> Unit,
  onChatClick: () -> Unit,
  onCallClick: () -> Unit
) {
  // This single state is shared by the scaffold, the toolbar shadow modifier and CollapsingAppbar,
  // so all three follow the same collapse progress.
  val state = rememberCollapsingToolbarScaffoldState()
  // TextContainer receives the state's texts, and the toolbar title and the body inside it read
  // their strings through supportMessageTexts rather than from uiState directly.
  TextContainer(uiState.supportMessageTexts) {
    Surface(
      modifier = modifier
        .fillMaxSize()
        .background(AppTheme.extraColors.gray02)
        .clickable(enabled = false) { },
    ) {
      // ExitUntilCollapsed shrinks the toolbar as the body scrolls up until the toolbar reaches
      // its collapsed height, and only then lets the body content itself scroll.
      CollapsingToolbarScaffold(
        modifier = Modifier.background(MaterialTheme.colors.background),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        toolbarModifier = Modifier.collapsingToolbarShadow(state),
        toolbar = {
          CollapsingAppbar(
            title = supportMessageTexts.support,
            state = state,
            onBack = onBackButtonClick
          )
        },
        body = {
          SupportMessageBody(uiState, onChatClick, onCallClick)
        }
      )
    }
  }
}

/**
 * Each preview renders the screen with a default SupportMessageUiState and no-op callbacks: one
 * under the Arabic locale, for right-to-left layout, and one with a different uiMode.
 */
@Preview(locale = "ar")
@Preview(uiMode = 32)
@Composable
fun SupportMessageScreenPreview() {
  BalyTheme {
    SupportMessageScreen(
      uiState = SupportMessageUiState(),
      onBackButtonClick = {},
      onChatClick = {},
      onCallClick = {}
    )
  }
}
