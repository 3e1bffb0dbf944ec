package app.core

import android.content.Intent
import android.net.Uri

/** The about-us router: opens the terms in the in-app web view over the screen, or in the browser. */
class TermsRouter(
    component: AboutUsComponent,
    interactor: AboutUsPresenter,
    val composableHolders: ComposableHolders,
    private val webViewBuilder: InAppWebViewBuilder,
) : ComposeRouter<TermsRouter, AboutUsPresenter>(component, interactor, composableHolders) {
    private var termsTag: String? = null

    /** True when the terms web view is attached (or already was). */
    fun attachTermsAndConditions(): Boolean {
        if (checkTermsAndConditionsIsAttached()) return true
        val router = webViewBuilder.build()
        termsTag = router.tag
        return attachChild(router, TERMS_CONTAINER) != null
    }

    fun detachTermsAndConditions() {
        termsTag?.let { detachChild(it) }
        termsTag = null
    }

    fun checkTermsAndConditionsIsAttached(): Boolean = isChildAttached(termsTag)

    fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val TERMS_CONTAINER = "ABOUT_US_TERMS_CONTAINER"
    }
}
