package app.core

import android.content.Intent
import android.net.Uri

/** Router of the passkey management screen: its only way out of the app is the learn-more page. */
class PasskeyManagementRouter(
    component: Component2<in PasskeyManagementInteractor, *>,
    interactor: PasskeyManagementInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<PasskeyManagementRouter, PasskeyManagementInteractor>(component, interactor, composableHolders) {

    fun passKeyLearnMore() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PasskeyRouter.PASSKEY_LEARN_MORE_ADDRESS)))
    }
}
