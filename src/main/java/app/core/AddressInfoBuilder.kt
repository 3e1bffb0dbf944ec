package app.core

/** Builds the signup's address step, a new component graph each time. */
class AddressInfoBuilder(parentDependency: AddressInfoDependencies) : CallBuilder<AddressInfoDependencies>(parentDependency) {
    override fun build(): AddressInfoRouter = AddressInfoUnitComponent(AddressInfoInteractor(), AddressInfoViewState(), parentDependency).router
}
