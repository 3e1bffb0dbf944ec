/*
 * Dagger members injector for the search-category list interactor. It holds eight providers, and
 * injectMembers pulls from them and writes the results into the interactor's fields through static
 * inject methods. The data source and presenter go through ViewModelMembersInjector. The presenter
 * is passed as the Provider itself, and the text resolver is wrapped in DoubleCheck.lazy, so
 * neither is created at injection time. The other six dependencies are resolved immediately.
 */
package app.core;

import cab.snapp.driver.models.dataAccessLayer.entities.SupportSubcategory;
import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportSearchCategory.api.SupportSearchCategoryListActions;
import cab.snapp.driver.support.units.supportSearchCategory.textResource.SupportSearchCategoryTextResource;
import cab.snapp.driver.support.units.supportSubcategoryDetail.api.SupportSubcategoryDetailActions;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SupportSearchCategoryMembersInjector implements MembersInjector<SupportSearchCategoryListInteractor> {

    public final Provider<SupportSearchCategoryDataSource> dataProvider;

    public final Provider<SupportSearchCategoryListInteractor.PresenterContract> presenterProvider;

    public final Provider<ActionSubject<SupportSearchCategoryListActions>> supportSearchCategoryListActionsProvider;

    public final Provider<ActionSubject<SupportSubcategory>> selectedSupportSubcategorySubjectProvider;

    public final Provider<ActionSubject<SupportSubcategoryDetailActions>> supportSubcategoryDetailActionsProvider;

    public final Provider<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>> textProviderProvider;

    public final Provider<DehkhodaProvider> dehkhodaProvider;

    public final Provider<StateProducer<SupportSearchCategoryUiState, SupportSearchEvent>> stateProvider;

    /**
     * Stores the providers as given; each parameter maps positionally to one field, so reordering
     * arguments silently swaps dependencies of matching type.
     */
    public SupportSearchCategoryMembersInjector(Provider<SupportSearchCategoryDataSource> provider,

                                                Provider<SupportSearchCategoryListInteractor.PresenterContract> provider2,

                                                Provider<ActionSubject<SupportSearchCategoryListActions>> provider3,

                                                Provider<ActionSubject<SupportSubcategory>> provider4,

                                                Provider<ActionSubject<SupportSubcategoryDetailActions>> provider5,

                                                Provider<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>> provider6,

                                                Provider<DehkhodaProvider> provider7,

                                                Provider<StateProducer<SupportSearchCategoryUiState, SupportSearchEvent>> provider8) {


        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.supportSearchCategoryListActionsProvider = provider3;
        this.selectedSupportSubcategorySubjectProvider = provider4;
        this.supportSubcategoryDetailActionsProvider = provider5;
        this.textProviderProvider = provider6;
        this.dehkhodaProvider = provider7;
        this.stateProvider = provider8;
    }

    /**
     * Static entry point for generated graph code; it is equivalent to calling the constructor.
     */
    public static MembersInjector<SupportSearchCategoryListInteractor> create(

            Provider<SupportSearchCategoryDataSource> provider,

            Provider<SupportSearchCategoryListInteractor.PresenterContract> provider2,

            Provider<ActionSubject<SupportSearchCategoryListActions>> provider3,

            Provider<ActionSubject<SupportSubcategory>> provider4,

            Provider<ActionSubject<SupportSubcategoryDetailActions>> provider5,

            Provider<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>> provider6,

            Provider<DehkhodaProvider> provider7,

            Provider<StateProducer<SupportSearchCategoryUiState, SupportSearchEvent>> provider8) {

        return new SupportSearchCategoryMembersInjector(provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7,
                provider8);
    }

    /**
     * The static inject methods are plain field assignments with no null checks, and can be called
     * directly to set one field without running injectMembers.
     */
    public static void injectDehkhoda(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, DehkhodaProvider dehkhodaProvider) {
        supportSearchCategoryListInteractor.dehkhoda = dehkhodaProvider;
    }

    public static void injectSelectedSupportSubcategorySubject(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, ActionSubject<SupportSubcategory> selectedSupportSubcategorySubject) {
        supportSearchCategoryListInteractor.selectedSupportSubcategorySubject = selectedSupportSubcategorySubject;
    }

    public static void injectState(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, StateProducer<SupportSearchCategoryUiState, SupportSearchEvent> stateProducer) {
        supportSearchCategoryListInteractor.state = stateProducer;
    }

    public static void injectSupportSearchCategoryListActions(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, ActionSubject<SupportSearchCategoryListActions> supportSearchCategoryListActions) {
        supportSearchCategoryListInteractor.supportSearchCategoryListActions = supportSearchCategoryListActions;
    }

    public static void injectSupportSubcategoryDetailActions(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, ActionSubject<SupportSubcategoryDetailActions> supportSubcategoryDetailActions) {
        supportSearchCategoryListInteractor.supportSubcategoryDetailActions = supportSubcategoryDetailActions;
    }

    /**
     * Takes a Dagger Lazy, not a resolved resolver, so the interactor decides when the resolver is
     * first built.
     */
    public static void injectTextProvider(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor, Lazy<DehkhodaTextResolver<SupportSearchCategoryTextResource, SupportDehkhodaKey>> lazy) {
        supportSearchCategoryListInteractor.textProvider = lazy;
    }

    @Override
    public void injectMembers(SupportSearchCategoryListInteractor supportSearchCategoryListInteractor) {
        // The provider's result is cast before injection; a provider yielding another type would
        // fail here with ClassCastException.
        ViewModelMembersInjector.injectDataProvider(supportSearchCategoryListInteractor, (SupportSearchCategoryDataSource) this.dataProvider.get());
        // Passes the provider unresolved, so the presenter contract is obtained later through the
        // interactor, not during injection.
        ViewModelMembersInjector.injectPresenterProvider(supportSearchCategoryListInteractor, this.presenterProvider);
        injectSupportSearchCategoryListActions(supportSearchCategoryListInteractor, this.supportSearchCategoryListActionsProvider.get());
        injectSelectedSupportSubcategorySubject(supportSearchCategoryListInteractor, this.selectedSupportSubcategorySubjectProvider.get());
        injectSupportSubcategoryDetailActions(supportSearchCategoryListInteractor, this.supportSubcategoryDetailActionsProvider.get());
        // DoubleCheck.lazy resolves the text resolver at most once, on its first get(), and caches
        // it for later calls.
        injectTextProvider(supportSearchCategoryListInteractor, DoubleCheck.lazy(this.textProviderProvider));
        injectDehkhoda(supportSearchCategoryListInteractor, this.dehkhodaProvider.get());
        // These assignments are independent of each other; the order only affects when each
        // provider's get() runs.
        injectState(supportSearchCategoryListInteractor, this.stateProvider.get());
    }
}
