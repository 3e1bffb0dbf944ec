/*
 * Router of the personal-info page that attaches the phone number editor into its container. It
 * keeps the attached editor's tag so that a repeated attach is skipped while that child is
 * attached, and so that detach can remove it.
 */
package app.core

/** Router of the personal-info page: attaches the phone number editor over it. */
class EditPersonalInfoRouter(
    component: ProfileComponentApi,
    interactor: EditPersonalInfoUnit,
    private val editPhoneNumberBuilder: EditPhoneNumberBuilder,
    composableHolders: ComposableHolders,
) : ComposeRouter<EditPersonalInfoRouter, EditPersonalInfoUnit>(component, interactor, composableHolders) {

    private var editPhoneNumberTag: String? = null

    fun attachEditPhoneNumber() {
        if (!isChildAttached(editPhoneNumberTag)) {
            val router = editPhoneNumberBuilder.build()
            editPhoneNumberTag = router.tag
            attachChild(router, EditPhoneNumberScreen.EDIT_PHONE_NUMBER_CONTAINER)
        }
    }

    fun detachEditPhoneNumber() {
        editPhoneNumberTag?.let { detachChild(it) }
        // Cleared after detaching, so the tag never names a child that has been removed.
        editPhoneNumberTag = null
    }
}
