package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts
import dagger.Module
import dagger.Provides

@Module
abstract class CarSpecsModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun composableHolders(): ComposableHolders = ComposableHolderImpl()

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: EditCarSpecsScreen,
        ): EditCarSpecsScreen.EditCarSpecsView = EditCarSpecsView(
            ComposableHolderWrapper(composableHolders),
            interactor.state.presenterHandler,
        )

        /** The driver's session, whose token loads the card photos already sent. */
        @Provides
        @JvmStatic
        fun accountManager(): AccountManager2 = AppAccountManager

        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: EditCarSpecsUiState,
            interactor: EditCarSpecsScreen,
        ): StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate> =
            StateProducerImpl(initialState, InteractorActionBinder(interactor))

        @Provides
        @JvmStatic
        fun provideTextProvider(interactor: EditCarSpecsScreen): DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys> =
            DehkhodaTextResolver(interactor.resourceProvider!!, ProfileDehkhodaKeys(), EditCarSpecsTexts::class)

        @Provides
        @JvmStatic
        fun router(
            component: EditCarSpecsComponent,
            interactor: EditCarSpecsScreen,
            composableHolders: ComposableHolders,
        ): EditCarSpecsRouter = EditCarSpecsRouter(component, interactor, composableHolders)
    }
}
