/*
 * Dagger component for the profile unit. The factory checks its arguments and builds
 * ProfileComponentImpl, whose constructor wires every provider. DoubleCheck.provider makes each
 * wrapped binding one instance per component, created on the first get. The Inject methods then
 * fill the presenter and repository fields from those providers and from the outer dependencies.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions;
import cab.snapp.driver.profile.units.petrol.api.PetrolActions;
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Cannot be instantiated; factory() is the only entry point and returns a new factory on each
 * call.
 */
public final class ProfileComponent {

    private ProfileComponent() {
    }

    public static ProfileUnitComponent.Factory factory() {
        return new ProfileComponentFactory();
    }

    public static final class ProfileComponentFactory implements ProfileUnitComponent.Factory {
        @Override
        public ProfileUnitComponent create(UserInformationPresenter userInformationPresenter,
        ProfileUiState uiState, ProfileDependencies profileRepositoryProvider, AppHost parentDependencies) {
            // All four arguments go through Preconditions.checkNotNull. parentDependencies is checked but
            // not passed on, so nothing here reads from it.
            Preconditions.checkNotNull(userInformationPresenter);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(profileRepositoryProvider);
            Preconditions.checkNotNull(parentDependencies);
            // The dependencies argument moves to the first position here, before the presenter and
            // the state.
            return new ProfileComponentImpl(profileRepositoryProvider, userInformationPresenter, uiState);
        }

        private ProfileComponentFactory() {
        }
    }

    public static final class ProfileComponentImpl implements ProfileUnitComponent {
        /**
         * Outer dependencies; repository, actions and container are read from them at each call,
         * and checkNotNullFromComponent throws if any of these is null.
         */
        public final ProfileDependencies profileRepositoryProvider;

        public final Provider<ComposableHolders> profileRepositoryStore;

        /**
         * Holds the presenter given to create; the router, presenter, state, dehkhoda and text
         * bindings all take it as an input.
         */
        public final dagger.internal.Factory contextHolder;

        public final Provider<ProfileRouter> routerProvider;

        public final Provider<MutableSharedFlow<PetrolActions>> provideEventProvider;

        public final Provider<MutableSharedFlow<ProfileEditActions>> provideEventProvider2;

        public final Provider<StateProducer<ProfileUiState, ProfileEvent>> uiStateProvider;

        public final DehkhodaContainerProvider dehkhodaProvider;

        public final Provider<String> provideDehkhodaProvider;

        public final Provider<DehkhodaProvider> dehkhodaProvider2;

        public final Provider<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> dehkhodaProvider3;

        public final ProfilePresenter userInformationPresenter;

        public ProfileComponentImpl(ProfileDependencies profileRepositoryProviderParam, UserInformationPresenter userInformationPresenterParam,
                                    ProfileUiState uiState) {
            this.profileRepositoryProvider = profileRepositoryProviderParam;
            // The holder store and the presenter holder are created first, because later bindings
            // take them as inputs, and each must exist before it is passed on.
            this.profileRepositoryStore = DoubleCheck.provider(ProfileComposableHoldersFactory.create());
            this.contextHolder = InstanceFactory.create(userInformationPresenterParam);
            // The component passes itself to the router factory. DoubleCheck delays building the
            // router until the first router() call, after this constructor has finished.
            this.routerProvider = DoubleCheck.provider(ProfileRouterFactory.create(InstanceFactory.create(this), contextHolder, profileRepositoryStore));
            // Not wrapped in DoubleCheck.provider. Inject hands this same value to every presenter.
            this.userInformationPresenter = ProfilePresenter.create(profileRepositoryStore, contextHolder);
            this.provideEventProvider = DoubleCheck.provider(PetrolActionsFactory.create());
            this.provideEventProvider2 = DoubleCheck.provider(ProfileEditActionsFactory.create());
            // The state producer is seeded with the initial ProfileUiState that was passed to
            // create.
            this.uiStateProvider = DoubleCheck.provider(ProfileUiStateFactory.create(InstanceFactory.create(uiState), contextHolder));
            this.dehkhodaProvider = new DehkhodaContainerProvider(profileRepositoryProviderParam);
            this.provideDehkhodaProvider = DoubleCheck.provider(ProfileStringFactory.create());
            // Combines the container provider, the feature tag string and the presenter holder;
            // DoubleCheck builds the combined value once.
            this.dehkhodaProvider2 = DoubleCheck.provider(ProfileDehkhodaProviderFactory.create(dehkhodaProvider, provideDehkhodaProvider, contextHolder));
            this.dehkhodaProvider3 = DoubleCheck.provider(TextProviderFactory4.create(contextHolder));
        }

        @Override
        public void Inject(UserInformationPresenter userInformationPresenter) {
            ProfileDataProvider profileRepositoryImpl = ProfileRepositoryFactory.newInstance();
            ProfileRepositoryMembersInjector.injectProfileRepository(profileRepositoryImpl, Preconditions.checkNotNullFromComponent(profileRepositoryProvider.profileRepository()));
            CallPresenterInjector.injectDataProvider(userInformationPresenter, profileRepositoryImpl);

            CallPresenterInjector.injectPresenterProvider(userInformationPresenter, this.userInformationPresenter);

            ProfileMembersInjector.injectUserInformationActions(userInformationPresenter, Preconditions.checkNotNullFromComponent(profileRepositoryProvider.userInformationActions()));

            // The same flow that userInformationPetrolActions returns, so the presenter and
            // callers of that method share one flow per component.
            ProfileMembersInjector.injectPetrolActions(userInformationPresenter, provideEventProvider.get());

            // Shared in the same way with userInformationEditActions.
            ProfileMembersInjector.injectProfileEditActions(userInformationPresenter, provideEventProvider2.get());

            ProfileMembersInjector.injectUiState(userInformationPresenter, uiStateProvider.get());

            // The same instance that dehkhoda() returns.
            ProfileMembersInjector.injectDehkhoda(userInformationPresenter, dehkhodaProvider2.get());

            // The text resolver is passed wrapped in DoubleCheck.lazy, not resolved here.
            ProfileMembersInjector.injectTextProvider(userInformationPresenter, DoubleCheck.lazy(dehkhodaProvider3));
        }

        @Override
        public ProfileRepository profileRepository() {
            // Throws a NullPointerException if the dependency returns null.
            return Preconditions.checkNotNullFromComponent(profileRepositoryProvider.profileRepository());
        }

        @Override
        public MutableSharedFlow<PetrolActions> userInformationPetrolActions() {
            return provideEventProvider.get();
        }

        @Override
        public MutableSharedFlow<ProfileEditActions> userInformationEditActions() {
            return provideEventProvider2.get();
        }

        @Override
        public void Inject(ProfileDataProvider profileRepositoryImpl) {
            ProfileRepositoryMembersInjector.injectProfileRepository(profileRepositoryImpl, Preconditions.checkNotNullFromComponent(profileRepositoryProvider.profileRepository()));
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return dehkhodaProvider2.get();
        }

        @Override
        public ProfileRouter router() {
            return routerProvider.get();
        }

        /**
         * Reads the container from the dependencies on every get and caches nothing; caching comes
         * from the DoubleCheck around the binding that uses it.
         */
        public static final class DehkhodaContainerProvider implements Provider<DehkhodaContainer> {
            public final ProfileDependencies profileRepositoryProvider;

            public DehkhodaContainerProvider(ProfileDependencies profileRepositoryProvider) {
                this.profileRepositoryProvider = profileRepositoryProvider;
            }

            @Override
            public DehkhodaContainer get() {
                return Preconditions.checkNotNullFromComponent(profileRepositoryProvider.dehkhodaContainer());
            }
        }
    }
}
