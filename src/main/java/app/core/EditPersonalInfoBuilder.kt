package app.core

/** Builds the personal-info page of the profile edit. */
class EditPersonalInfoBuilder(parentDependency: ProfileComponent3) : CallBuilder<ProfileComponent3>(parentDependency) {
    override fun build(): EditPersonalInfoRouter =
        EditPersonalInfoComponent.factory().create(EditPersonalInfoUnit(), EditPhoneNumberState(), parentDependency).router()
}
