/*
 * Shows a message's detail from the state that presenterHandler publishes: a toolbar with back,
 * then the message's picture, importance mark, title, date and text. Taps on back and on the
 * picture go back as events. The full-screen picture's container is laid over the whole screen, so
 * a picture the router attaches covers the detail.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * A message's detail view: the message (its picture, which opens full screen, title, date and
 * text) under a toolbar, with the full-screen picture drawn over it when open.
 */
class MessageDetailScreenView(
    override val navigatorContainer: NavigatorContainer,
    private val presenterHandler: PresenterHandler<MessageDetailState, MessageDetailEvent>,
) : MessageDetailView.MessageDetailScreen {
    override val composeViewConstructor: ComposeViewConstructor = object : ComposeViewConstructor {
        @Composable
        override fun View() {
            // The composition goes through Screen, which reads the state on each recomposition.
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        // collectAsState recomposes the screen on each new state.
        val uiState by presenterHandler.uiState.collectAsState()
        // All labels come from the state's text resource, which ChangeTextResource replaces once
        // the texts are resolved.
        val texts = uiState.textResource
        BalyTheme {
            // The Box stacks the container above the column, so the full-screen picture draws over
            // the message.
            Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The title is empty while no message has arrived.
                    TopAppBar(
                        title = { Text(text = uiState.message?.title.orEmpty()) },
                        navigationIcon = {
                            IconButton(onClick = { presenterHandler.handleEvent(MessageDetailEvent.NavigateBack) }) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = texts.navigationBack)
                            }
                        },
                        backgroundColor = MaterialTheme.colors.surface,
                    )
                    val message = uiState.message
                    // isDismissed takes precedence: a dismissed state shows the error text even if
                    // a message is present. With no message and no dismissal, nothing shows under
                    // the toolbar.
                    if (uiState.isDismissed || message == null) {
                        if (uiState.isDismissed) Text(text = texts.messageDetailErrorText, modifier = Modifier.padding(16.dp))
                    } else {
                        // Long texts scroll inside the column while the toolbar stays fixed.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                            // The picture shows only when the message has a url. It is cropped to
                            // a height between 120 and 240 dp, and a tap sends ImageClicked with
                            // that url.
                            message.imageUrl?.let { url ->
                                GlideImage(
                                    imageModel = { url },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 120.dp, max = 240.dp)
                                        .clickable { presenterHandler.handleEvent(MessageDetailEvent.ImageClicked(url)) },
                                    imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                                )
                            }
                            if (message.isImportant) {
                                Text(text = texts.importantMessage, color = AppTheme.extraColors.red, style = MaterialTheme.typography.caption)
                            }
                            Text(
                                text = message.title.orEmpty(),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.h6,
                                modifier = Modifier.padding(top = 8.dp),
                            )
                            // createdAt is in seconds since the epoch, which formatMessageDate
                            // expects.
                            message.createdAt?.let {
                                Text(
                                    text = MessageItemComposables.formatMessageDate(it),
                                    style = MaterialTheme.typography.caption,
                                    color = AppTheme.extraColors.gray06,
                                )
                            }
                            // A null body shows as empty text.
                            Text(text = message.body.orEmpty(), style = MaterialTheme.typography.body1, modifier = Modifier.padding(top = 12.dp))
                        }
                    }
                }
                // The container is named after the router's constant, so attachFullScreenImage
                // places the picture here.
                Container(navigatorContainer = navigatorContainer, name = MessageDetailRouter.MESSAGE_FULL_SCREEN_CONTAINER, modifier = Modifier.fillMaxSize())
            }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
