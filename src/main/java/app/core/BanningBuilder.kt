package app.core

/** Builds the ban screen's unit, a new component graph each time. */
class BanningBuilder(parentDependency: BanningDependencies) : CallBuilder<BanningDependencies>(parentDependency) {
    override fun build(): BanningRouter =
        DaggerBanningComponent.factory().create(BanningFragment(), BanningUiState(), parentDependency).router()
}
