package app.core

/** Builds the phone number editor that the personal-info page opens. */
class EditPhoneNumberBuilder(parentDependency: ProfileComponentApi) : CallBuilder<ProfileComponentApi>(parentDependency) {
    override fun build(): ComposableInteractorHolder =
        EditPhoneNumberComponentFactory.factory().create(EditPhoneNumberUnit(), DocumentUploaderScreenState(), parentDependency).router()
}
