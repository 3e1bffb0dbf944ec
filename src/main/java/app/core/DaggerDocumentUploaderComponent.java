/*
 * Wires the document uploader unit. The factory rejects null arguments, and the constructor only
 * prepares providers. DoubleCheck-wrapped providers memoize their first result, so the holders,
 * state producer, text resolver and router are shared within one component, while the view
 * contract is rebuilt on each get(). Inject gives the members injector a supplier that makes and
 * fills a fresh data provider, plus lambdas that read the parent's actions flow and dictionary
 * when asked.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderMembersInjector;
import cab.snapp.driver.profile.units.documentuploader.DocumentUploaderPresenter2;
import cab.snapp.driver.profile.units.documentuploader.dehkhoda.DocumentUploaderTexts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of {@link DocumentUploaderComponent}: the router, state and texts once per
 * component, the rest from the document-info page.
 */
public final class DaggerDocumentUploaderComponent {
    private DaggerDocumentUploaderComponent() {
    }

    public static DocumentUploaderComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements DocumentUploaderComponent.Factory {
        @Override
        public DocumentUploaderComponent create(DocumentUploaderPresenter2 presenter, DocumentUploaderUiState uiState,
                                                DocumentUploaderDependencies dependencies) {
            // Nulls are rejected here, before any provider is created.
            Preconditions.checkNotNull(presenter);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new DocumentUploaderComponentImpl(presenter, uiState, dependencies);
        }
    }

    private static final class DocumentUploaderComponentImpl implements DocumentUploaderComponent {
        private final DocumentUploaderDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<DocumentUploaderUiState, DocumentUploaderAction>> stateProvider;
        private final Provider<DocumentUploaderPresenter2.DocumentUploaderView> presenterProvider;
        private final Provider<DehkhodaTextResolver<DocumentUploaderTexts, ProfileDehkhodaKeys>> textProvider;
        private final Provider<DocumentUploaderInteractor> routerProvider;

        private DocumentUploaderComponentImpl(DocumentUploaderPresenter2 presenter, DocumentUploaderUiState uiState,
                                              DocumentUploaderDependencies dependencies) {
            this.dependencies = dependencies;
            this.composableHoldersProvider = DoubleCheck.provider(DocumentUploaderUnitModule::composableHolders);
            // The state producer starts from the uiState given to the factory and is made once.
            this.stateProvider = DoubleCheck.provider(() -> DocumentUploaderUnitModule.stateProducer(uiState, presenter));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> DocumentUploaderUnitModule.presenterContract(composableHoldersProvider.get(), presenter);
            this.textProvider = DoubleCheck.provider(() -> DocumentUploaderUnitModule.provideTextProvider(presenter));
            // The router receives this component and the holders instance the view contract also
            // uses.
            this.routerProvider = DoubleCheck.provider(() -> DocumentUploaderUnitModule.router(this, presenter, composableHoldersProvider.get()));
        }

        @Override
        public DocumentUploaderInteractor router() {
            // Built on the first call and reused after.
            return routerProvider.get();
        }

        @Override
        public void Inject(DocumentUploaderPresenter2 presenter) {
            // The injector gets suppliers. The account manager is read straight from the module,
            // and the actions flow and dictionary from the parent, each null-checked on every
            // call.
            DocumentUploaderMembersInjector.create(
                    () -> {
                        DocumentDataProvider dataProvider = new DocumentDataProvider();
                        // Sets the profile repository before the new data provider is handed out;
                        // skipping this call leaves that field unset.
                        Inject(dataProvider);
                        return dataProvider;
                    },
                    presenterProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.documentUploaderActions()),
                    stateProvider,
                    DocumentUploaderUnitModule::accountManager,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.dehkhoda()),
                    textProvider).injectMembers(presenter);
        }

        @Override
        public void Inject(DocumentDataProvider dataProvider) {
            // Throws NullPointerException if the parent returns a null repository.
            dataProvider.profileRepository = Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }
    }
}
