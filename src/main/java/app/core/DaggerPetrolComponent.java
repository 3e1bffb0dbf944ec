/*
 * Wires the petrol unit under the profile unit's component. The constructor memoizes the holders,
 * state producer, text resolver and router with DoubleCheck and leaves the presenter contract
 * unscoped. Inject(interactor) first fills a new data provider with the profile repository. It
 * then hands that provider to the interactor, along with the presenter provider, the parent's
 * dictionary and petrol actions, the state producer and a lazy text resolver.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.petrol.dehkhoda.PetrolTexts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementation of {@link PetrolComponent}: the router, state and texts once per component (from
 * PresenterModule2), the rest from the profile unit's component.
 */
public final class DaggerPetrolComponent {
    private DaggerPetrolComponent() {
    }

    public static PetrolComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements PetrolComponent.Factory {
        @Override
        public PetrolComponent create(PetrolInteractor interactor, PetrolUiState uiState, ProfileUnitComponent dependencies) {
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new PetrolComponentImpl(interactor, uiState, dependencies);
        }
    }

    private static final class PetrolComponentImpl implements PetrolComponent {
        private final ProfileUnitComponent dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<PetrolUiState, PetrolUiEvent>> stateProvider;
        private final Provider<PetrolInteractor.PetrolView> presenterProvider;
        private final Provider<DehkhodaTextResolver<PetrolTexts, ProfileDehkhodaKeys>> textProvider;
        private final Provider<PetrolRouter> routerProvider;

        private PetrolComponentImpl(PetrolInteractor interactor, PetrolUiState uiState, ProfileUnitComponent dependencies) {
            this.dependencies = dependencies;
            // One set of holders per component, read by both the presenter contract and the
            // router.
            this.composableHoldersProvider = DoubleCheck.provider(PresenterModule2::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> PresenterModule2.stateProducer(uiState, interactor));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> PresenterModule2.presenterContract(composableHoldersProvider.get(), interactor);
            this.textProvider = DoubleCheck.provider(() -> PresenterModule2.provideTextProvider(interactor));
            // The router receives this component. The lambda runs only on the first router() call,
            // when construction is complete.
            this.routerProvider = DoubleCheck.provider(() -> PresenterModule2.router(this, interactor, composableHoldersProvider.get()));
        }

        @Override
        public PetrolRouter router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(PetrolInteractor interactor) {
            PetrolDataProvider dataProvider = new PetrolDataProvider();
            // Filled first, so the interactor gets the data provider with its repository already
            // set.
            Inject(dataProvider);
            ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(interactor, presenterProvider);
            // The dictionary and petrol actions are looked up in the profile unit's component on
            // each Inject, and a null from it throws a NullPointerException.
            interactor.setDehkhoda(Preconditions.checkNotNullFromComponent(dependencies.dehkhoda()));
            interactor.setPetrolActions(Preconditions.checkNotNullFromComponent(dependencies.userInformationPetrolActions()));
            interactor.setState(stateProvider.get());
            // A Lazy over the scoped provider: the resolver is built on first read and shared with
            // any other reader of textProvider.
            interactor.setTextProvider(DoubleCheck.lazy(textProvider));
        }

        @Override
        public void Inject(PetrolDataProvider dataProvider) {
            dataProvider.profileRepository = Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }
    }
}
