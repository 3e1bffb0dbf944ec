/*
 * Dagger members injector that fills the injectable fields of a UserInformationPresenter from
 * eight providers. injectMembers sets the data provider and the view provider through
 * CallPresenterInjector, then assigns the three action flows, the UI state producer and the
 * dehkhoda provider, each taken once from its provider, and finally the text resolver wrapped as a
 * Lazy. The static inject methods are plain field assignments, so they can be called without an
 * injector instance.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.profile.dehkhoda.ProfileDehkhodaKeys;
import cab.snapp.driver.profile.units.edit.api.ProfileEditActions;
import cab.snapp.driver.profile.units.petrol.api.PetrolActions;
import cab.snapp.driver.profile.units.profile.dehkhoda.ProfileTexts;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ProfileMembersInjector implements MembersInjector<UserInformationPresenter> {
    public final Provider<ProfileDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhoda;
    public final Provider<MutableSharedFlow<PetrolActions>> petrolActions;
    public final Provider<MutableSharedFlow<ProfileEditActions>> profileEditActions;
    public final Provider<StateProducer<ProfileUiState, ProfileEvent>> uiState;
    /**
     * This is wrapped with DoubleCheck.lazy at injection, so the resolver is obtained on the first
     * get of that Lazy and then reused by it.
     */
    public final Provider<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> textProvider;
    /**
     * Kept as a Provider and handed over unresolved, so the view is obtained only when the
     * presenter calls get on it.
     */
    public final Provider<UserInformationPresenter.UserInformationView> presenterProvider;
    public final Provider<MutableSharedFlow<MenuUnitsActions>> userInformationActions;

    /**
     * The parameter order differs from the order in which the fields are declared: data, view,
     * menu actions, petrol, edit, UI state, dehkhoda, text. create passes its arguments in this
     * same order, so the two must be changed together.
     */
    public ProfileMembersInjector(Provider<ProfileDataProvider> provider, Provider<UserInformationPresenter.UserInformationView> provider2, Provider<MutableSharedFlow<MenuUnitsActions>> provider3, Provider<MutableSharedFlow<PetrolActions>> provider4, Provider<MutableSharedFlow<ProfileEditActions>> provider5, Provider<StateProducer<ProfileUiState, ProfileEvent>> provider6, Provider<DehkhodaProvider> provider7, Provider<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> provider8) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.userInformationActions = provider3;
        this.petrolActions = provider4;
        this.profileEditActions = provider5;
        this.uiState = provider6;
        this.dehkhoda = provider7;
        this.textProvider = provider8;
    }

    public static MembersInjector<UserInformationPresenter> create(Provider<ProfileDataProvider> provider, Provider<UserInformationPresenter.UserInformationView> provider2, Provider<MutableSharedFlow<MenuUnitsActions>> provider3, Provider<MutableSharedFlow<PetrolActions>> provider4, Provider<MutableSharedFlow<ProfileEditActions>> provider5, Provider<StateProducer<ProfileUiState, ProfileEvent>> provider6, Provider<DehkhodaProvider> provider7, Provider<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> provider8) {
        return new ProfileMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * This writes the field directly, so it overwrites any value the presenter already holds.
     */
    public static void injectDehkhoda(UserInformationPresenter userInformationPresenter, DehkhodaProvider dehkhodaProvider) {
        userInformationPresenter.dehkhoda = dehkhodaProvider;
    }

    public static void injectPetrolActions(UserInformationPresenter userInformationPresenter, MutableSharedFlow<PetrolActions> petrolActions) {
        userInformationPresenter.petrolActions = petrolActions;
    }

    public static void injectProfileEditActions(UserInformationPresenter userInformationPresenter, MutableSharedFlow<ProfileEditActions> profileEditActions) {
        userInformationPresenter.profileEditActions = profileEditActions;
    }

    /**
     * It takes a Lazy rather than the resolver, so nothing is built until the presenter first
     * reads it.
     */
    public static void injectTextProvider(UserInformationPresenter userInformationPresenter, Lazy<DehkhodaTextResolver<ProfileTexts, ProfileDehkhodaKeys>> lazyVar) {
        userInformationPresenter.textProvider = lazyVar;
    }

    public static void injectUiState(UserInformationPresenter userInformationPresenter, StateProducer<ProfileUiState, ProfileEvent> stateProducer) {
        userInformationPresenter.uiState = stateProducer;
    }

    public static void injectUserInformationActions(UserInformationPresenter userInformationPresenter, MutableSharedFlow<MenuUnitsActions> userInformationActions) {
        userInformationPresenter.userInformationActions = userInformationActions;
    }

    @Override
    public void injectMembers(UserInformationPresenter userInformationPresenter) {
        // The data provider is resolved now, but the view provider on the next line is passed as a
        // Provider without calling get.
        CallPresenterInjector.injectDataProvider(userInformationPresenter, this.dataProvider.get());
        CallPresenterInjector.injectPresenterProvider(userInformationPresenter, this.presenterProvider);
        // Each get here runs at injection time; whether it gives a new or a shared object depends
        // on the scope of that provider.
        injectUserInformationActions(userInformationPresenter, this.userInformationActions.get());
        injectPetrolActions(userInformationPresenter, this.petrolActions.get());
        injectProfileEditActions(userInformationPresenter, this.profileEditActions.get());
        injectUiState(userInformationPresenter, this.uiState.get());
        injectDehkhoda(userInformationPresenter, this.dehkhoda.get());
        // The text resolver goes last and is the only value wrapped as a Lazy instead of being
        // resolved immediately.
        injectTextProvider(userInformationPresenter, DoubleCheck.lazy(this.textProvider));
    }
}
