/*
 * Dagger wiring for the car-specs editing screen. factory returns a CarSpecsComponentFactory,
 * whose create null-checks the screen, the initial UI state and the dependencies and then builds
 * CarSpecsComponentImpl. Its constructor sets up the provider graph once and wraps the holders,
 * account manager, state, text resolver and router in DoubleCheck, so each exists once per
 * component. Inject fills the screen's fields from that graph and from the outside dependencies,
 * and router returns the shared router.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.carspecs.dehkhoda.EditCarSpecsTexts;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CarSpecsComponent {
    private CarSpecsComponent() {
    }

    public static EditCarSpecsComponent.ComponentFactory factory() {
        return new CarSpecsComponentFactory(0);
    }

    public static final class CarSpecsComponentImpl implements EditCarSpecsComponent {
        public final EditCarSpecsDependencies dependency;
        public final Provider<StateProducer<EditCarSpecsUiState, EditCarSpecsUpdate>> stateProvider;
        public final Provider<DehkhodaTextResolver<EditCarSpecsTexts, ProfileDehkhodaKeys>> textProvider;
        public final Factory screenProvider;
        public final Provider<EditCarSpecsRouter> routerProvider;
        public final PresenterContractFactory3 presenterFactory;
        public final Provider<ComposableHolders> holdersProvider;
        public final Provider<AccountManager2> accountManagerProvider;

        public CarSpecsComponentImpl(EditCarSpecsScreen editCarSpecsScreen, EditCarSpecsUiState editCarSpecsUiState, EditCarSpecsDependencies dependency) {
            this.dependency = dependency;
            // Holders and screen providers are assigned first because the presenter, state, text
            // and router factories below take them as inputs.
            holdersProvider = DoubleCheck.provider(EditCarSpecsHoldersFactory.create());
            screenProvider = InstanceFactory.create(editCarSpecsScreen);
            presenterFactory = PresenterContractFactory3.create(holdersProvider, screenProvider);
            accountManagerProvider = DoubleCheck.provider(EditCarSpecsAccountManagerFactory.create());
            stateProvider = DoubleCheck.provider(EditCarSpecsStateFactory.create(InstanceFactory.create(editCarSpecsUiState), screenProvider));
            textProvider = DoubleCheck.provider(EditCarSpecsTextProviderFactory.create(screenProvider));
            // The component passes itself into the router factory. DoubleCheck builds the router
            // only on the first get, after the constructor has finished.
            routerProvider = DoubleCheck.provider(EditCarSpecsRouterFactory.create(InstanceFactory.create(this), screenProvider, holdersProvider));
        }

        @Override
        public EditCarSpecsRouter router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(EditCarSpecsScreen screen) {
            // Each call obtains a VehicleInfoManager and gives it the profile repository before
            // handing it to the screen as its data provider.
            VehicleInfoManager dataProvider = ProfileViewModelFactory.newInstance();
            EditCarSpecsDependencies dependency = this.dependency;
            // checkNotNullFromComponent throws NullPointerException when a dependency method
            // returns null, so a missing outside dependency fails here rather than later inside
            // the screen.
            VehicleInfoManagerMembersInjector.injectProfileRepository(dataProvider, Preconditions.checkNotNullFromComponent(dependency.profileRepository()));
            ViewModelMembersInjector.injectDataProvider(screen, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(screen, presenterFactory);
            EditCarSpecsScreenMembersInjector.injectEditCarSpecsActions(screen, Preconditions.checkNotNullFromComponent(dependency.editCarSpecsActions()));
            // These providers are memoized, so injecting two screens through one component gives
            // both the same account manager and the same state instance.
            EditCarSpecsScreenMembersInjector.injectBalyAccountManager(screen, accountManagerProvider.get());
            EditCarSpecsScreenMembersInjector.injectState(screen, stateProvider.get());
            EditCarSpecsScreenMembersInjector.injectDehkhoda(screen, Preconditions.checkNotNullFromComponent(dependency.dehkhoda()));
            // The screen gets the text provider wrapped by DoubleCheck.lazy rather than a resolved
            // instance.
            EditCarSpecsScreenMembersInjector.injectTextProvider(screen, DoubleCheck.lazy(textProvider));
        }

        @Override
        public void Inject(VehicleInfoManager vehicleInfoManager) {
            // Same repository injection as in the screen path, for a VehicleInfoManager created
            // elsewhere.
            VehicleInfoManagerMembersInjector.injectProfileRepository(vehicleInfoManager, Preconditions.checkNotNullFromComponent(dependency.profileRepository()));
        }
    }

    public static final class CarSpecsComponentFactory implements EditCarSpecsComponent.ComponentFactory {
        /**
         * The int argument is ignored; factory passes 0.
         */
        public CarSpecsComponentFactory(int i) {
            this();
        }

        private CarSpecsComponentFactory() {
        }

        @Override
        public EditCarSpecsComponent create(EditCarSpecsScreen editCarSpecsScreen, EditCarSpecsUiState editCarSpecsUiState, EditCarSpecsDependencies dependency) {
            // All three inputs must be non-null; a null one throws here before any provider is
            // built.
            Preconditions.checkNotNull(editCarSpecsScreen);
            Preconditions.checkNotNull(editCarSpecsUiState);
            Preconditions.checkNotNull(dependency);
            return new CarSpecsComponentImpl(editCarSpecsScreen, editCarSpecsUiState, dependency);
        }
    }
}
