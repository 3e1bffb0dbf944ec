package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.personalinfo.dehkhoda.EditPersonalInfoTexts;
import cab.snapp.driver.profile.units.phonenumber.api.EditPhoneNumberActions;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Holds only the factory entry point and cannot be instantiated.
 */
public final class EditPersonalInfoComponent {
    private EditPersonalInfoComponent() {
    }

    public static ProfileComponentApi.Creator factory() {
        return new ComponentFactory();
    }

    /**
     * The body of the constructor sets its dependents after the values they need.
     */
    public static final class ProfileComponentImpl implements ProfileComponentApi {
        public final Provider<MutableSharedFlow<EditPhoneNumberActions>> editPhoneNumberActionsProvider;
        public final EditPersonalInfoPresenterFactory presenterProviderFactory;
        public final Provider<DehkhodaTextResolver<EditPersonalInfoTexts, ProfileDehkhodaKeys>> providesEditPersonalInfoTextProvider;
        public final ProfileComponent3 profileApi;
        public final Provider<ComposableHolders> providesHoldersProvider;
        public final Provider<EditPersonalInfoRouter> providesRouterProvider;
        public final Provider<StateProducer<EditPhoneNumberState, PhoneNumberAction>> providesStateProvider;
        public final Factory uiProvider;

        /**
         * Holders and ui are created first, because the presenter, state, text and router
         * factories all take them.
         */
        public ProfileComponentImpl(EditPersonalInfoUnit editPersonalInfoUnit, EditPhoneNumberState editPhoneNumberState, ProfileComponent3 api) {
            this.profileApi = api;
            Provider provider = DoubleCheck.provider(EditPersonalInfoHoldersFactory.create());
            this.providesHoldersProvider = provider;
            Factory create = InstanceFactory.create(editPersonalInfoUnit);
            this.uiProvider = create;
            this.presenterProviderFactory = EditPersonalInfoPresenterFactory.create(provider, create);
            this.editPhoneNumberActionsProvider = DoubleCheck.provider(EditPhoneNumberActionsProvider.create());
            this.providesStateProvider = DoubleCheck.provider(EditPhoneNumberStateProducerFactory.create(InstanceFactory.create(editPhoneNumberState), this.uiProvider));
            this.providesEditPersonalInfoTextProvider = DoubleCheck.provider(EditPersonalInfoTextResolverFactory.create(this.uiProvider));
            // The router receives this component itself as an instance.
            this.providesRouterProvider = DoubleCheck.provider(EditPersonalInfoRouterFactory.create(InstanceFactory.create(this), this.uiProvider, this.providesHoldersProvider));
        }

        @Override
        public EditPersonalInfoRouter router() {
            return this.providesRouterProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            // The parent value is fetched and null-checked on every call, not cached here.
            return Preconditions.checkNotNullFromComponent(this.profileApi.profileRepository());
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return Preconditions.checkNotNullFromComponent(this.profileApi.dehkhoda());
        }

        @Override
        public MutableSharedFlow<EditPhoneNumberActions> editPersonalInfoActions() {
            return this.editPhoneNumberActionsProvider.get();
        }

        @Override
        public void Inject(ProfileDataProvider profileRepositoryTarget) {
            ProfileRepositoryInjector.injectProfileRepository(profileRepositoryTarget, Preconditions.checkNotNullFromComponent(this.profileApi.profileRepository()));
        }

        @Override
        public void Inject(EditPersonalInfoUnit editPersonalInfoUnit) {
            // A fresh repository target is made per injection and filled before it becomes the
            // unit's data provider.
            ProfileDataProvider newInstance = ProfileRepositoryFactory.newInstance();
            ProfileRepositoryInjector.injectProfileRepository(newInstance, Preconditions.checkNotNullFromComponent(this.profileApi.profileRepository()));
            ViewModelMembersInjector.injectDataProvider(editPersonalInfoUnit, newInstance);
            ViewModelMembersInjector.injectPresenterProvider(editPersonalInfoUnit, this.presenterProviderFactory);
            // These values come from the parent component and are rejected if null.
            EditPersonalInfoMembersInjector.injectEditPersonalInfoActions(editPersonalInfoUnit, Preconditions.checkNotNullFromComponent(this.profileApi.editPersonalInfoActions()));
            EditPersonalInfoMembersInjector.injectEditPhoneNumberActions(editPersonalInfoUnit, this.editPhoneNumberActionsProvider.get());
            EditPersonalInfoMembersInjector.injectState(editPersonalInfoUnit, this.providesStateProvider.get());
            EditPersonalInfoMembersInjector.injectDehkhoda(editPersonalInfoUnit, Preconditions.checkNotNullFromComponent(this.profileApi.dehkhoda()));
            // The text provider is handed over as a lazy handle, not a resolved value.
            EditPersonalInfoMembersInjector.injectTextProvider(editPersonalInfoUnit, DoubleCheck.lazy(this.providesEditPersonalInfoTextProvider));
        }
    }


    /**
     * Only reachable through factory().
     */
    public static final class ComponentFactory implements ProfileComponentApi.Creator {
        private ComponentFactory() {
        }

        @Override
        public ProfileComponentApi create(EditPersonalInfoUnit editPersonalInfoUnit, EditPhoneNumberState editPhoneNumberState, ProfileComponent3 api) {
            // Every argument is rejected if null before anything is constructed.
            Preconditions.checkNotNull(editPersonalInfoUnit);
            Preconditions.checkNotNull(editPhoneNumberState);
            Preconditions.checkNotNull(api);
            return new ProfileComponentImpl(editPersonalInfoUnit, editPhoneNumberState, api);
        }
    }
}
