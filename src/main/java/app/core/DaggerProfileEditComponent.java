/*
 * Wires the profile edit unit under the profile unit's component. The constructor memoizes the
 * holders, state producer, text resolver, three page action flows and router with DoubleCheck, so
 * each is one object per component. The presenter contract is rebuilt on every get.
 * Inject(presenter) passes these providers, plus lookups into the parent, to
 * ProfileEditMembersInjector. The action-flow accessors return the same scoped flows the presenter
 * gets, so units reading them through this component reach that presenter.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions;
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts;
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementation of {@link ProfileEditComponent}: the router, state, texts and the pages' action
 * flows once per component, the rest from the profile unit's component.
 */
public final class DaggerProfileEditComponent {
    private DaggerProfileEditComponent() {
    }

    public static ProfileEditComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ProfileEditComponent.Factory {
        @Override
        public ProfileEditComponent create(ProfileEditPresenter presenter, ProfileEditUiState uiState, ProfileUnitComponent dependencies) {
            // A null argument fails here with a NullPointerException, rather than when a provider
            // first runs.
            Preconditions.checkNotNull(presenter);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new ProfileEditComponentImpl(presenter, uiState, dependencies);
        }
    }

    private static final class ProfileEditComponentImpl implements ProfileEditComponent {
        private final ProfileUnitComponent dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<ProfileEditUiState, ProfileEditEvent>> stateProvider;
        private final Provider<ProfileEditPresenter.ProfileEditView> presenterProvider;
        private final Provider<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>> textProvider;
        private final Provider<MutableSharedFlow<EditPersonalInfoActions>> editPersonalInfoActionsProvider;
        private final Provider<MutableSharedFlow<EditVehicleInfoActions>> editVehicleInfoActionsProvider;
        private final Provider<MutableSharedFlow<EditDocumentInfoActions>> editDocumentInfoActionsProvider;
        private final Provider<ProfileEditRouter> routerProvider;

        private ProfileEditComponentImpl(ProfileEditPresenter presenter, ProfileEditUiState uiState, ProfileUnitComponent dependencies) {
            this.dependencies = dependencies;
            this.composableHoldersProvider = DoubleCheck.provider(ProfileEditModule::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> ProfileEditModule.stateProducer(uiState, presenter));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> ProfileEditModule.presenterContract(composableHoldersProvider.get(), presenter);
            this.textProvider = DoubleCheck.provider(() -> ProfileEditModule.provideTextProvider(presenter));
            // Scoped, so the flow the presenter gets and the one editPersonalInfoActions() returns
            // are the same object. The vehicle and document flows below follow the same rule.
            this.editPersonalInfoActionsProvider = DoubleCheck.provider(ProfileEditModule::editPersonalInfoActions);
            this.editVehicleInfoActionsProvider = DoubleCheck.provider(ProfileEditModule::editVehicleInfoActions);
            this.editDocumentInfoActionsProvider = DoubleCheck.provider(ProfileEditModule::editDocumentInfoActions);
            // The router receives this component and the shared holders. The lambda runs on the
            // first router() call, after every field is set.
            this.routerProvider = DoubleCheck.provider(() -> ProfileEditModule.router(this, presenter, composableHoldersProvider.get()));
        }

        @Override
        public ProfileEditRouter router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(ProfileEditPresenter presenter) {
            ProfileEditMembersInjector.create(
                    ProfileViewModelFactory2.create(this::profileRepository),
                    presenterProvider,
                    () -> Preconditions.checkNotNullFromComponent(dependencies.userInformationEditActions()),
                    editPersonalInfoActionsProvider,
                    editVehicleInfoActionsProvider,
                    editDocumentInfoActionsProvider,
                    stateProvider,
                    this::dehkhoda,
                    textProvider).injectMembers(presenter);
        }

        @Override
        public void Inject(ProfileEditNavigation dataProvider) {
            // Only the profile repository is set on this object, taken from the parent at call
            // time.
            ProfileInjector.injectProfileRepository(dataProvider, profileRepository());
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            // Not cached: each call asks the parent again and throws a NullPointerException on
            // null. The presenter's dictionary provider therefore follows whatever the parent
            // returns.
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhoda());
        }

        @Override
        public ProfileRepository profileRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }

        @Override
        public MutableSharedFlow<EditPersonalInfoActions> editPersonalInfoActions() {
            return editPersonalInfoActionsProvider.get();
        }

        @Override
        public MutableSharedFlow<EditVehicleInfoActions> editVehicleInfoActions() {
            return editVehicleInfoActionsProvider.get();
        }

        @Override
        public MutableSharedFlow<EditDocumentInfoActions> editDocumentInfoActions() {
            return editDocumentInfoActionsProvider.get();
        }
    }
}
