/*
 * Dagger module whose companion supplies the document uploader's wiring from an
 * EditDocumentInfoComponent and an EditDocumentInfoInteractor. One ComposableHolders instance
 * feeds both the DocumentUploadComponent and the EditDocumentInfoScreen view. The interactor's
 * state supplies the screen's presenter handler, and an action binder built on the interactor
 * drives the state producer.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentinfo.dehkhoda.EditDocumentInfoTexts
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.flow.MutableSharedFlow

@Module
abstract class DocumentUploaderModule {

    @Module
    companion object {

        /**
         * Wraps the component in ComponentWrapperImpl so that it also serves as the document
         * uploader builder.
         */
        @Provides
        @JvmStatic
        fun router(
            component: EditDocumentInfoComponent,
            interactor: EditDocumentInfoInteractor,
            composableHolders: ComposableHolders
        ): DocumentUploadComponent {
            return DocumentUploadComponent(
                component = component,
                interactor = interactor,
                documentUploaderBuilder = ComponentWrapperImpl(component),
                composableHolders = composableHolders,
            )
        }

        @Provides
        @JvmStatic
        fun presenterContract(
            composableHolders: ComposableHolders,
            interactor: EditDocumentInfoInteractor
        ): EditDocumentInfoInteractor.EditDocumentInfoView {
            return EditDocumentInfoScreen(
                ComposableHolderWrapperImpl(composableHolders),
                interactor.state.presenterHandler
            )
        }

        /**
         * Binds the interactor's actions to a producer that starts from the injected initial
         * state.
         */
        @Provides
        @JvmStatic
        fun stateProducer(
            initialState: PresenterInitialState,
            interactor: EditDocumentInfoInteractor
        ): StateProducer<PresenterInitialState, PresenterState> {
            return StateProducerImpl(
                initialState = initialState,
                actionBinders = InteractorActionBinder(interactor)
            )
        }

        @JvmStatic
        @Provides
        fun composableHolders(): ComposableHolders {
            // Builds a new holder on each call; DaggerEditDocumentInfoComponent keeps one in a
            // DoubleCheck, so the router and the presenter contract share it.
            return ComposableHolderImpl()
        }

        /**
         * Throws NullPointerException if the interactor's resourceProvider is still null when
         * Dagger resolves this.
         */
        @JvmStatic
        @Provides
        fun provideTextProvider(
            interactor: EditDocumentInfoInteractor
        ): DehkhodaTextResolver<EditDocumentInfoTexts, ProfileDehkhodaKeys> {
            return DehkhodaTextResolver(
                interactor.resourceProvider!!,
                ProfileDehkhodaKeys(),
                EditDocumentInfoTexts::class
            )
        }

        /**
         * A default MutableSharedFlow has no replay and no buffer, so a value emitted with no
         * collector is dropped, and emit suspends until every collector has taken the value.
         */
        @JvmStatic
        @Provides
        fun documentUploaderActions(): MutableSharedFlow<DocumentUploaderActions> =
            MutableSharedFlow()
    }
}
