/*
 * Keeps the tag that attachChild returns for each child. The OTP child and the signup child are
 * each built anew by their builder. Each is attached at most once at a time and detached by its
 * tag.
 */
package app.core

import android.content.Intent
import android.net.Uri
import javax.inject.Provider

/**
 * Router of the logged-out screen. Login (the OTP unit) opens over the whole screen, in the
 * parent's container; signup opens in the screen's own signup container.
 */
class LoggedOutRouter(
    component: Component2<in LoggedOutFragment, *>,
    interactor: LoggedOutFragment,
    private val parentContainerInfoProvider: Provider<ContainerInfo>,
    private val otpBuilder: LoggedOutNavigator,
    private val signupBuilder: LoggedOutComponentNavigator,
    networkLocaleProvider: NetworkLocaleProvider,
    composableHolders: ComposableHolders,
) : ComposeRouter<LoggedOutRouter, LoggedOutFragment>(component, interactor, composableHolders) {

    /**
     * Null while the OTP child is not attached; otherwise it holds the tag that attachChild
     * returned.
     */
    private var otpTag: String? = null
    private var signupTag: String? = null

    fun attachOTP() {
        // A second attach while one is attached does nothing, so no duplicate child is built.
        if (otpTag == null) {
            otpTag = attachChild(otpBuilder.buildComposeRouter(), parentContainerInfoProvider.get())
        }
    }

    fun detachOTP() {
        otpTag?.let { detachChild(it) }
        // Reset even when nothing was attached, so the next attachOTP builds a new child.
        otpTag = null
    }

    fun attachSignup() {
        if (signupTag == null) {
            // The signup tag follows the same rule as the OTP tag, but the child goes into the
            // screen's own container.
            signupTag = attachChild(signupBuilder.buildComposeRouter(), LoggedOutView.SIGNUP_CONTAINER)
        }
    }

    fun detachSignup() {
        signupTag?.let { detachChild(it) }
        signupTag = null
    }

    fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
