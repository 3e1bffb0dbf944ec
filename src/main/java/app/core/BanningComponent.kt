package app.core

import dagger.BindsInstance
import dagger.Component

/**
 * The ban screen's component: builds its router and fills its interactor (see DaggerBanningComponent);
 * it hands its support chat what the parent gave.
 */
@Component(modules = [BanningModule::class], dependencies = [BanningDependencies::class])
interface BanningComponent : Component2<BanningFragment, BanningDataProvider>, SupportMessageDependencies {
    fun router(): BanningRouter

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance interactor: BanningFragment,
            @BindsInstance uiState: BanningUiState,
            dependencies: BanningDependencies,
        ): BanningComponent
    }
}
