/*
 * Component of the phone number editor. Its Factory builds it from a unit, an initial
 * DocumentUploaderScreenState and the parent component, and it exposes the editor's router.
 */
package app.core

/** The phone number editor's component (see EditPhoneNumberComponentFactory). */
interface EditPhoneNumberComponent : Component2<EditPhoneNumberUnit, ProfileDataProvider> {
    fun router(): ComposableInteractorHolder

    interface Factory {
        fun create(
            interactor: EditPhoneNumberUnit,
            uiState: DocumentUploaderScreenState,
            parentComponent: ProfileComponentApi,
        ): EditPhoneNumberComponent
    }
}
