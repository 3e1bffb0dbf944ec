/*
 * Static providers that wire the document uploader together: the view contract wraps the given
 * ComposableHolders and posts through the presenter state's presenterHandler, the state producer
 * binds view actions back to the presenter starting from the given initial state, and the router
 * is built from the component, presenter and holders.
 */
package app.core

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts

/** The document uploader's providers (the document-info page's are in DocumentUploaderModule). */
object DocumentUploaderUnitModule {
    @JvmStatic
    fun composableHolders(): ComposableHolders = ComposableHolderImpl()

    @JvmStatic
    fun presenterContract(composableHolders: ComposableHolders, interactor: DocumentUploaderPresenter2): DocumentUploaderPresenter2.DocumentUploaderView =
        DocumentUploaderPresenter(ComposableHolderWrapper(composableHolders), interactor.state.presenterHandler)

    @JvmStatic
    fun stateProducer(initialState: DocumentUploaderUiState, interactor: DocumentUploaderPresenter2): StateProducer<DocumentUploaderUiState, DocumentUploaderAction> =
        StateProducerImpl(initialState, InteractorActionBinder(interactor))

    /**
     * The !! throws NullPointerException if the presenter's resourceProvider is still null when
     * the resolver is provided, so it must be set before this runs.
     */
    @JvmStatic
    fun provideTextProvider(interactor: DocumentUploaderPresenter2): DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys> =
        DehkhodaTextResolver(interactor.resourceProvider!!, ProfileDehkhodaKeys(), DocumentUploaderTexts::class)

    /** The driver's session, whose token loads the photos already sent. */
    @JvmStatic
    fun accountManager(): AccountManager2 = AppAccountManager

    @JvmStatic
    fun router(component: DocumentUploaderComponent, interactor: DocumentUploaderPresenter2, composableHolders: ComposableHolders) =
        DocumentUploaderInteractor(component, interactor, composableHolders)
}
