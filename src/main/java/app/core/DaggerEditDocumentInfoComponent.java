/*
 * Wires the edit-document-info unit and fills its interactor directly instead of through a members
 * injector. DoubleCheck-wrapped providers make the holders, state producer, text resolver,
 * uploader action flow and router once per component, while the view contract provider is
 * unscoped. Inject first builds a data provider and fills its profile repository. It then sets the
 * interactor's data provider, presenter provider, state, lazy text resolver, dictionary and both
 * action flows. The dictionary, profile repository and edit actions come from the parent and are
 * checked for null on each read.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.documentinfo.dehkhoda.EditDocumentInfoTexts;
import cab.snapp.driver.profile.units.documentuploader.api.DocumentUploaderActions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementation of {@link EditDocumentInfoComponent}: the router, state, texts and the uploader's
 * action flow once per component, the rest from the profile-edit unit.
 */
public final class DaggerEditDocumentInfoComponent {
    private DaggerEditDocumentInfoComponent() {
    }

    public static EditDocumentInfoComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EditDocumentInfoComponent.Factory {
        @Override
        public EditDocumentInfoComponent create(EditDocumentInfoInteractor interactor, PresenterInitialState uiState,
                                                EditDocumentInfoDependencies dependencies) {
            // Nulls are rejected before the component is built.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new EditDocumentInfoComponentImpl(interactor, uiState, dependencies);
        }
    }

    private static final class EditDocumentInfoComponentImpl implements EditDocumentInfoComponent {
        private final EditDocumentInfoDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<PresenterInitialState, PresenterState>> stateProvider;
        private final Provider<EditDocumentInfoInteractor.EditDocumentInfoView> presenterProvider;
        private final Provider<DehkhodaTextResolver<EditDocumentInfoTexts, ProfileDehkhodaKeys>> textProvider;
        private final Provider<MutableSharedFlow<DocumentUploaderActions>> documentUploaderActionsProvider;
        private final Provider<DocumentUploadComponent> routerProvider;

        private EditDocumentInfoComponentImpl(EditDocumentInfoInteractor interactor, PresenterInitialState uiState,
                                              EditDocumentInfoDependencies dependencies) {
            this.dependencies = dependencies;
            this.composableHoldersProvider = DoubleCheck.provider(DocumentUploaderModule::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> DocumentUploaderModule.stateProducer(uiState, interactor));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> DocumentUploaderModule.presenterContract(composableHoldersProvider.get(), interactor);
            this.textProvider = DoubleCheck.provider(() -> DocumentUploaderModule.provideTextProvider(interactor));
            // The uploader action flow is created here from the module, not taken from the parent,
            // so every caller of documentUploaderActions() in this component shares one flow.
            this.documentUploaderActionsProvider = DoubleCheck.provider(DocumentUploaderModule::documentUploaderActions);
            this.routerProvider = DoubleCheck.provider(() -> DocumentUploaderModule.router(this, interactor, composableHoldersProvider.get()));
        }

        @Override
        public DocumentUploadComponent router() {
            // The first call builds the router; later ones reuse it.
            return routerProvider.get();
        }

        @Override
        public void Inject(EditDocumentInfoInteractor interactor) {
            // A new data provider is made for each Inject call, and its repository is set before
            // the interactor receives it.
            EditDocumentInfoDataProvider dataProvider = new EditDocumentInfoDataProvider();
            Inject(dataProvider);
            ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
            // Passes the unscoped provider itself, so each get() on it yields a new view contract.
            ViewModelMembersInjector.injectPresenterProvider(interactor, presenterProvider);
            interactor.state = stateProvider.get();
            // DoubleCheck.lazy defers building the text resolver until first use. Because the
            // provider is already scoped, the interactor sees the component's single instance.
            interactor.setTextProvider(DoubleCheck.lazy(textProvider));
            interactor.setDehkhoda(dehkhoda());
            interactor.editDocumentInfoActions = Preconditions.checkNotNullFromComponent(dependencies.editDocumentInfoActions());
            // Uses the component's own flow, the same one documentUploaderActions() returns to
            // other callers.
            interactor.documentUploaderActions = documentUploaderActions();
        }

        @Override
        public void Inject(EditDocumentInfoDataProvider dataProvider) {
            // Reads through profileRepository(), so a null from the parent throws here.
            dataProvider.profileRepository = profileRepository();
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhoda());
        }

        @Override
        public ProfileRepository profileRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }

        @Override
        public MutableSharedFlow<DocumentUploaderActions> documentUploaderActions() {
            return documentUploaderActionsProvider.get();
        }
    }
}
