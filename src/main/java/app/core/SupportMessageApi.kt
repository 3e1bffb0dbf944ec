/*
 * Dagger component for the support message screen. Creator builds it from the attaching unit's
 * dependencies and the app component, and the component exposes the screen's router.
 */
package app.core

import dagger.BindsInstance
import dagger.Component

/** The support message screen's component (see SupportMessageComponent for its implementation). */
@Component(modules = [SupportMessageModule::class], dependencies = [SupportMessageDependencies::class, AppComponent::class])
interface SupportMessageApi : Component2<SupportMessageInteractor, SupportViewModel> {
    fun router(): SupportMessageRouter

    @Component.Factory
    interface Creator {
        /**
         * The interactor and UI state become injectable as given; the last two arguments supply
         * what those interfaces expose.
         */
        fun create(
            @BindsInstance interactor: SupportMessageInteractor,
            @BindsInstance uiState: SupportMessageUiState,
            dependencies: SupportMessageDependencies,
            parentDependencies: AppComponent,
        ): SupportMessageApi
    }
}
