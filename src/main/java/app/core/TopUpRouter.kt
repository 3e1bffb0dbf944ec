package app.core

import android.content.Intent
import android.net.Uri

/**
 * Router of the top-up unit. The bank's payment page is a partner's page: it opens outside the
 * app, and its end brings the driver back through the app's top-up link.
 */
class TopUpRouter(
    component: TopUpComponent,
    interactor: TopUpPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<TopUpRouter, TopUpPresenter>(component, interactor, composableHolders) {

    fun showOnlinePaymentIPG(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Dials the USSD [code] (needs CALL_PHONE). */
    fun callUssdDirect(code: String) {
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$code")))
    }

    /** Opens the dialer with the USSD [code] for the driver to call. */
    fun callUssdIndirect(code: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$code")))
    }
}
