package app.core

import android.content.Intent
import android.net.Uri

/** Router of the petrol form: it opens the form's help in the browser and has no children. */
class PetrolRouter(
    component: PetrolComponent,
    interactor: PetrolInteractor,
    composableHolders: ComposableHolders,
) : ComposeRouter<PetrolRouter, PetrolInteractor>(component, interactor, composableHolders) {
    fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
