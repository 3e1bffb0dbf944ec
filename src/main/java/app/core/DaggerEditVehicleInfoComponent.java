/*
 * Wires the edit-vehicle-info unit and fills its interactor directly. DoubleCheck-wrapped
 * providers build the holders, state producer, text resolver, car-specs action flow and router
 * once per component, and the view contract provider builds a new contract on each get(). Inject
 * casts the view model it receives to the interactor and makes and fills a data provider. It then
 * sets the data provider, presenter provider, dictionary, lazy text resolver and both action
 * flows, and sets the state last. The dictionary, profile repository and vehicle-info actions come
 * from the parent and are null-checked on each read.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.carspecs.api.EditCarSpecsActions;
import cab.snapp.driver.profile.units.vehicleinfo.dehkhoda.EditVehicleInfoTexts;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Implementation of {@link EditVehicleInfoComponent}: the router, state, texts and the car-specs
 * form's action flow once per component, the rest from the profile-edit unit.
 */
public final class DaggerEditVehicleInfoComponent {
    private DaggerEditVehicleInfoComponent() {
    }

    public static EditVehicleInfoComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements EditVehicleInfoComponent.Factory {
        @Override
        public EditVehicleInfoComponent create(EditVehicleInfoInteractor interactor, EditVehicleInfoUiState uiState,
                                               ProfileComponentDependencies dependencies) {
            // Each argument is null-checked before the component exists.
            Preconditions.checkNotNull(interactor);
            Preconditions.checkNotNull(uiState);
            Preconditions.checkNotNull(dependencies);
            return new EditVehicleInfoComponentImpl(interactor, uiState, dependencies);
        }
    }

    private static final class EditVehicleInfoComponentImpl implements EditVehicleInfoComponent {
        private final ProfileComponentDependencies dependencies;
        private final Provider<ComposableHolders> composableHoldersProvider;
        private final Provider<StateProducer<EditVehicleInfoUiState, SealedChoice>> stateProvider;
        private final Provider<EditVehicleInfoInteractor.EditVehicleInfoView> presenterProvider;
        private final Provider<DehkhodaTextResolver<EditVehicleInfoTexts, ProfileDehkhodaKeys>> textProvider;
        private final Provider<MutableSharedFlow<EditCarSpecsActions>> editCarSpecsActionsProvider;
        private final Provider<EditCarSpecsBlock> routerProvider;

        private EditVehicleInfoComponentImpl(EditVehicleInfoInteractor interactor, EditVehicleInfoUiState uiState,
                                             ProfileComponentDependencies dependencies) {
            this.dependencies = dependencies;
            this.composableHoldersProvider = DoubleCheck.provider(EditCarSpecsModule::composableHolders);
            this.stateProvider = DoubleCheck.provider(() -> EditCarSpecsModule.stateProducer(uiState, interactor));
            // Not scoped: each recreation of the views gets a new view over the same holders.
            this.presenterProvider = () -> EditCarSpecsModule.presenterContract(composableHoldersProvider.get(), interactor);
            this.textProvider = DoubleCheck.provider(() -> EditCarSpecsModule.provideTextProvider(interactor));
            // The car-specs action flow is created here rather than taken from the parent, so the
            // interactor and every caller of editCarSpecsActions() share one flow.
            this.editCarSpecsActionsProvider = DoubleCheck.provider(EditCarSpecsModule::editCarSpecsActions);
            this.routerProvider = DoubleCheck.provider(() -> EditCarSpecsModule.router(this, interactor, composableHoldersProvider.get()));
        }

        @Override
        public EditCarSpecsBlock router() {
            return routerProvider.get();
        }

        @Override
        public void Inject(BaseViewModel viewModel) {
            // The argument is expected to be an EditVehicleInfoInteractor; any other BaseViewModel
            // fails this cast with ClassCastException.
            EditVehicleInfoInteractor interactor = (EditVehicleInfoInteractor) viewModel;
            EditVehicleInfoDataProvider dataProvider = new EditVehicleInfoDataProvider();
            // Runs the matching Inject overload on the new data provider before the data provider
            // is given to the interactor.
            Inject(dataProvider);
            ViewModelMembersInjector.injectDataProvider(interactor, dataProvider);
            ViewModelMembersInjector.injectPresenterProvider(interactor, presenterProvider);
            interactor.setDehkhoda(dehkhoda());
            // DoubleCheck.lazy wraps the scoped provider, so the resolver is made on first use and
            // is the component's single instance.
            interactor.setTextProvider(DoubleCheck.lazy(textProvider));
            interactor.setEditCarSpecsActions(editCarSpecsActions());
            interactor.setEditVehicleInfoActions(Preconditions.checkNotNullFromComponent(dependencies.editVehicleInfoActions()));
            // The state producer is the component's single instance, made from the factory's
            // uiState.
            interactor.setState(stateProvider.get());
        }

        /**
         * Sets profileRepository on the injector, which must be an EditVehicleInfoDataProvider for
         * the cast to succeed.
         */
        @Override
        public void Inject(FacialBiometricsActivityInjector injector) {
            ((EditVehicleInfoDataProvider) injector).profileRepository = profileRepository();
        }

        @Override
        public DehkhodaProvider dehkhoda() {
            return Preconditions.checkNotNullFromComponent(dependencies.dehkhoda());
        }

        @Override
        public MutableSharedFlow<EditCarSpecsActions> editCarSpecsActions() {
            return editCarSpecsActionsProvider.get();
        }

        @Override
        public ProfileRepository profileRepository() {
            return Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
        }
    }
}
