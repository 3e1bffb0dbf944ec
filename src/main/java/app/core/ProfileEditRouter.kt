/*
 * Attaches and detaches the profile-edit screen's three editing pages as child routers in their
 * own containers. Each page has a nullable tag that records the child it attached. An attach
 * builds a new child only when that tag is not currently attached, and a detach removes the child
 * and clears the tag.
 */
package app.core

/**
 * Router of the profile-edit unit: attaches the personal-info, vehicle-info and document-info
 * pages into their containers of the edit screen.
 */
class ProfileEditRouter(
    component: ProfileEditComponent,
    interactor: ProfileEditPresenter,
    private val editPersonalInfoBuilder: EditPersonalInfoBuilder,
    private val editVehicleInfoBuilder: EditVehicleInfoBuilder,
    private val editDocumentInfoBuilder: EditDocumentInfoBuilder,
    composableHolders: ComposableHolders,
) : ComposeRouter<ProfileEditRouter, ProfileEditPresenter>(component, interactor, composableHolders) {

    /**
     * A null tag means the page has no child attached; attach sets it and detach clears it, so a
     * detach with nothing attached does nothing.
     */
    private var editPersonalInfoTag: String? = null
    private var editVehicleInfoTag: String? = null
    private var editDocumentInfoTag: String? = null

    fun attachEditPersonalInfo() {
        // This guard makes a repeated click while the page is open do nothing, because
        // isChildAttached finds the stored tag and no second child is built.
        if (!isChildAttached(editPersonalInfoTag)) {
            val router = editPersonalInfoBuilder.build()
            editPersonalInfoTag = router.tag
            attachChild(router, EditProfileScreen.Edit_PERSONAL_INFO_CONTAINER)
        }
    }

    fun detachEditPersonalInfo() {
        editPersonalInfoTag?.let { detachChild(it) }
        editPersonalInfoTag = null
    }

    fun attachEditVehicleInfo() {
        if (!isChildAttached(editVehicleInfoTag)) {
            val router = editVehicleInfoBuilder.build()
            editVehicleInfoTag = router.tag
            attachChild(router, EditProfileScreen.Edit_VEHICLE_INFO_CONTAINER)
        }
    }

    fun detachEditVehicleInfo() {
        editVehicleInfoTag?.let { detachChild(it) }
        editVehicleInfoTag = null
    }

    fun attachEditDocumentInfo() {
        if (!isChildAttached(editDocumentInfoTag)) {
            val router = editDocumentInfoBuilder.build()
            editDocumentInfoTag = router.tag
            attachChild(router, EditProfileScreen.Edit_DOCUMENT_Info_CONTAINER)
        }
    }

    fun detachEditDocumentInfo() {
        editDocumentInfoTag?.let { detachChild(it) }
        editDocumentInfoTag = null
    }
}
