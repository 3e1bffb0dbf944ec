/*
 * Fills the injectable fields of a ProfileEditPresenter from nine providers handed in at
 * construction. create and the constructor only store the providers, and nothing is resolved until
 * injectMembers runs. injectMembers first sets the two fields owned by the base presenter type
 * through ViewModelMembersInjector, then the presenter's own fields through the public static
 * inject methods. Most values are resolved once per injection with get(). The view provider is
 * stored as a Provider and the text resolver as a Lazy, so those two are obtained only when the
 * presenter asks for them.
 */
package app.core;

import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.documentinfo.api.EditDocumentInfoActions;
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions;
import cab.snapp.driver.profile.units.edit.dehkhoda.ProfileEditTexts;
import cab.snapp.driver.profile.units.personalinfo.api.EditPersonalInfoActions;
import cab.snapp.driver.profile.units.vehicleinfo.api.EditVehicleInfoActions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ProfileEditMembersInjector implements MembersInjector<ProfileEditPresenter> {
    public final Provider<MutableSharedFlow<EditDocumentInfoActions>> editDocumentInfoActionsProvider;
    public final Provider<MutableSharedFlow<EditPersonalInfoActions>> editPersonalInfoActionsProvider;
    public final Provider<MutableSharedFlow<EditVehicleInfoActions>> editVehicleInfoActionsProvider;
    public final Provider<ProfileEditPresenter.ProfileEditView> presenterProvider;
    public final Provider<MutableSharedFlow<ProfileEditActions>> profileEditActionsProvider;
    public final Provider<StateProducer<ProfileEditUiState, ProfileEditEvent>> stateProvider;
    /**
     * The fields are declared in a different order from the constructor parameters; only the
     * constructor's order matters to callers.
     */
    public final Provider<ProfileEditNavigation> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>> textProviderSource;

    /**
     * The arguments are handed to the constructor in the same order. The three MutableSharedFlow
     * providers differ only by type argument, so keep each one in its own position.
     */
    public static MembersInjector<ProfileEditPresenter> create(Provider<ProfileEditNavigation> dataProvider, Provider<ProfileEditPresenter.ProfileEditView> presenterProvider, Provider<MutableSharedFlow<ProfileEditActions>> profileEditActionsProvider, Provider<MutableSharedFlow<EditPersonalInfoActions>> editPersonalInfoActionsProvider, Provider<MutableSharedFlow<EditVehicleInfoActions>> editVehicleInfoActionsProvider, Provider<MutableSharedFlow<EditDocumentInfoActions>> editDocumentInfoActionsProvider, Provider<StateProducer<ProfileEditUiState, ProfileEditEvent>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>> textProviderSource) {
        return new ProfileEditMembersInjector(dataProvider, presenterProvider, profileEditActionsProvider, editPersonalInfoActionsProvider, editVehicleInfoActionsProvider, editDocumentInfoActionsProvider, stateProvider, dehkhodaProvider, textProviderSource);
    }

    @Override
    public void injectMembers(ProfileEditPresenter instance) {
        // The base-type fields are set first, before any of the presenter's own fields.
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        // The provider itself is handed over, not its value, so a view is requested only when the
        // presenter calls get on it.
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        // Each of these calls get() during injection, so the presenter holds the values supplied
        // at that moment; whether two presenters share a flow depends on the provider, not on this
        // class.
        injectProfileEditActions(instance, this.profileEditActionsProvider.get());
        injectEditPersonalInformationActions(instance, this.editPersonalInfoActionsProvider.get());
        injectEditVehicleInformationActions(instance, this.editVehicleInfoActionsProvider.get());
        injectEditDocumentInformationActions(instance, this.editDocumentInfoActionsProvider.get());
        injectState(instance, this.stateProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // DoubleCheck.lazy builds the resolver on the first get() of this Lazy and returns that
        // same instance afterwards, guarding the first creation against concurrent callers.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderSource));
    }

    /**
     * Each static inject method writes one field directly, with no null check, replacing any
     * earlier value, and can be called alone to set a single field.
     */
    public static void injectProfileEditActions(ProfileEditPresenter instance, MutableSharedFlow<ProfileEditActions> profileEditActions) {
        instance.profileEditActions = profileEditActions;
    }

    public static void injectEditPersonalInformationActions(ProfileEditPresenter instance, MutableSharedFlow<EditPersonalInfoActions> editPersonalInformationActions) {
        instance.editPersonalInformationActions = editPersonalInformationActions;
    }

    public static void injectEditVehicleInformationActions(ProfileEditPresenter instance, MutableSharedFlow<EditVehicleInfoActions> editVehicleInformationActions) {
        instance.editVehicleInformationActions = editVehicleInformationActions;
    }

    public static void injectEditDocumentInformationActions(ProfileEditPresenter instance, MutableSharedFlow<EditDocumentInfoActions> editDocumentInformationActions) {
        instance.editDocumentInformationActions = editDocumentInformationActions;
    }

    public static void injectState(ProfileEditPresenter instance, StateProducer<ProfileEditUiState, ProfileEditEvent> stateProducer) {
        instance.state = stateProducer;
    }

    public static void injectDehkhoda(ProfileEditPresenter instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectTextProvider(ProfileEditPresenter instance, Lazy<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }

    /**
     * The providers are stored as given, without null checks, so a null provider fails only when
     * injectMembers calls it.
     */
    public ProfileEditMembersInjector(Provider<ProfileEditNavigation> dataProvider, Provider<ProfileEditPresenter.ProfileEditView> presenterProvider, Provider<MutableSharedFlow<ProfileEditActions>> profileEditActionsProvider, Provider<MutableSharedFlow<EditPersonalInfoActions>> editPersonalInfoActionsProvider, Provider<MutableSharedFlow<EditVehicleInfoActions>> editVehicleInfoActionsProvider, Provider<MutableSharedFlow<EditDocumentInfoActions>> editDocumentInfoActionsProvider, Provider<StateProducer<ProfileEditUiState, ProfileEditEvent>> stateProvider, Provider<DehkhodaProvider> dehkhodaProvider, Provider<DehkhodaTextResolver<ProfileEditTexts, ProfileDehkhodaKeys>> textProviderSource) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.profileEditActionsProvider = profileEditActionsProvider;
        this.editPersonalInfoActionsProvider = editPersonalInfoActionsProvider;
        this.editVehicleInfoActionsProvider = editVehicleInfoActionsProvider;
        this.editDocumentInfoActionsProvider = editDocumentInfoActionsProvider;
        this.stateProvider = stateProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textProviderSource = textProviderSource;
    }
}
