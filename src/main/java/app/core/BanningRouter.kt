package app.core

import android.content.Intent
import android.net.Uri

/**
 * Router of the ban screen: opens the ban's guide (browser or the app's own deep link) and
 * attaches the support chat into the view's "SUPPORT_MESSAGE_CHAT_CONTAINER".
 */
class BanningRouter(
    component: BanningComponent,
    interactor: BanningFragment,
    composableHolders: ComposableHolders,
    private val supportMessageBuilder: ComponentRouterBuilder,
) : ComposeRouter<BanningRouter, BanningFragment>(component, interactor, composableHolders) {

    private var supportChatTag: String? = null

    fun attachSupportChat() {
        if (supportChatTag.isNullOrEmpty()) {
            val router = supportMessageBuilder.build()
            supportChatTag = router.tag
            attachChild(router, "SUPPORT_MESSAGE_CHAT_CONTAINER")
        }
    }

    fun detachSupportChat() {
        supportChatTag?.let { detachChild(it) }
        supportChatTag = null
    }

    fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens one of the app's own deep links in this app. */
    fun openInAppUnits(url: String) {
        activityHost?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(it.packageName)) }
    }
}
