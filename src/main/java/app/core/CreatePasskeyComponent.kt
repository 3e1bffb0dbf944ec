/*
 * Dagger component for the create-passkey unit. Its factory binds the presenter and the initial UI
 * state as instances and takes two parent components. router() is resolved from PasskeyModule
 * together with those dependencies.
 */
package app.core

import dagger.BindsInstance
import dagger.Component

/** The create-passkey unit's component: builds its router and fills its interactor (see DaggerCreatePasskeyComponent). */
@Component(modules = [PasskeyModule::class], dependencies = [SharedComponent::class, AppComponent7::class])
interface CreatePasskeyComponent : Component2<CreatePasskeyPresenter, CreatePasskeyDataProvider> {
    fun router(): PasskeyRouter

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance presenter: CreatePasskeyPresenter,
            @BindsInstance initialState: CreatePasskeyUiState,
            sharedComponent: SharedComponent,
            androidComponent: AppComponent7,
        ): CreatePasskeyComponent
    }
}
