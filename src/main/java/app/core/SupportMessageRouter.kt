package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat

/** Router of the support message screen: dials the call center or opens the live chat. */
class SupportMessageRouter(
    component: SupportMessageApi,
    interactor: SupportMessageInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<SupportMessageRouter, SupportMessageInteractor>(component, interactor, composableHolders) {

    fun openDial(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /** Opens the live chat's conversations of the given [tags]. */
    fun openFreshChat(context: Context, tags: List<String>) {
        Freshchat.showConversations(context, ConversationOptions().filterByTags(tags, ""))
    }
}
