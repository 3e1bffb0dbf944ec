/*
 * Keeps at most one profile-edit child and one petrol child over the profile, each tracked by a
 * nullable tag that attach sets and detach clears. It also sends URLs out as a view intent.
 */
package app.core

import android.content.Intent
import android.net.Uri

/**
 * Router of the profile unit: attaches the profile-edit and petrol units over the profile (into
 * its "USER_INFORMATION_CONTAINER") and opens links in the browser.
 */
class ProfileRouter(
    component: ProfileUnitComponent,
    interactor: UserInformationPresenter,
    private val profileEditBuilder: ProfileNavigator,
    private val petrolBuilder: ProfileFlowRouter,
    composableHolders: ComposableHolders,
) : ComposeRouter<ProfileRouter, UserInformationPresenter>(component, interactor, composableHolders) {

    private var editUserInformationTag: String? = null
    private var petrolTag: String? = null

    fun attachEditUserInformation() {
        if (!isChildAttached(editUserInformationTag)) {
            val router = profileEditBuilder.build()
            editUserInformationTag = router.tag
            // Both children use the same container constant, so the edit and petrol pages go into
            // one slot over the profile.
            attachChild(router, CONTAINER)
        }
    }

    fun detachEditUserInformation() {
        editUserInformationTag?.let { detachChild(it) }
        editUserInformationTag = null
    }

    fun attachPetrol() {
        if (!isChildAttached(petrolTag)) {
            val router = petrolBuilder.build()
            petrolTag = router.tag
            attachChild(router, CONTAINER)
        }
    }

    fun detachPetrol() {
        petrolTag?.let { detachChild(it) }
        petrolTag = null
    }

    fun openBrowser(url: String) {
        // Uri.parse does not check the string, so a malformed url is passed on to startActivity as
        // given.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        const val CONTAINER = "USER_INFORMATION_CONTAINER"
    }
}
