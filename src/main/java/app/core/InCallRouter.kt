package app.core

import android.content.Intent
import android.net.Uri

/** Router of the in-call screen: it can hand the call over to the phone's dialer. */
class InCallRouter(
    component: Component2<in InCallPresenter, *>,
    interactor: InCallPresenter,
    composableHolders: ComposableHolders,
) : ComposeRouter<InCallRouter, InCallPresenter>(component, interactor, composableHolders) {
    fun openDial(number: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
