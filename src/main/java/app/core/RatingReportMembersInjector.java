/*
 * Dagger members injector that fills a RatingReportInteractor's fields from six providers.
 * injectMembers resolves each provider at injection time. The data provider and presenter provider
 * go through ViewModelMembersInjector's helpers, while actions, state, dehkhoda and the text
 * resolver are assigned directly on the interactor. The text resolver is wrapped in a DoubleCheck
 * lazy, so it is created on first use and then reused. The presenter is passed as a provider
 * rather than as a resolved instance.
 */
package app.core;

import cab.snapp.driver.rating.dehkhoda.RatingReportKeys;
import cab.snapp.driver.rating.units.ratingreport.publics.RatingReportActions;
import cab.snapp.driver.rating.units.ratingreport.textResource.RatingReportTextResource;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class RatingReportMembersInjector implements MembersInjector<RatingReportInteractor> {
    public final Provider<DehkhodaProvider> dehkhoda;
    public final Provider<RatingReportDataProvider> dataProvider;
    public final Provider<MutableSharedFlow<RatingReportActions>> ratingReportActions;
    public final Provider<StateProducer<RatingReportUiState, RatingReportEvent>> state;
    public final Provider<DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys>> textProvider;
    public final Provider<RatingReportInteractor.Presenter> presenterProvider;

    /**
     * The constructor's parameter order differs from the order the fields are declared in. create
     * and any other caller must pass providers in this order: data, presenter, actions, state,
     * dehkhoda, text.
     */
    public RatingReportMembersInjector(Provider<RatingReportDataProvider> provider, Provider<RatingReportInteractor.Presenter> provider2, Provider<MutableSharedFlow<RatingReportActions>> provider3, Provider<StateProducer<RatingReportUiState, RatingReportEvent>> provider4, Provider<DehkhodaProvider> provider5, Provider<DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys>> provider6) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.ratingReportActions = provider3;
        this.state = provider4;
        this.dehkhoda = provider5;
        this.textProvider = provider6;
    }

    public static MembersInjector<RatingReportInteractor> create(Provider<RatingReportDataProvider> provider, Provider<RatingReportInteractor.Presenter> provider1, Provider<MutableSharedFlow<RatingReportActions>> provider2, Provider<StateProducer<RatingReportUiState, RatingReportEvent>> provider3, Provider<DehkhodaProvider> provider4, Provider<DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys>> provider5) {
        return new RatingReportMembersInjector(provider, provider1, provider2, provider3, provider4, provider5);
    }

    public static void injectDehkhoda(RatingReportInteractor instance, DehkhodaProvider dehkhodaProvider) {
        instance.dehkhoda = dehkhodaProvider;
    }

    public static void injectRatingReportActions(RatingReportInteractor instance, MutableSharedFlow<RatingReportActions> actionStream) {
        instance.ratingReportActions = actionStream;
    }

    public static void injectState(RatingReportInteractor instance, StateProducer<RatingReportUiState, RatingReportEvent> producer) {
        instance.state = producer;
    }

    /**
     * Takes a Lazy rather than a value, so the interactor resolves the text resolver only when it
     * first reads it.
     */
    public static void injectTextProvider(RatingReportInteractor instance, Lazy<DehkhodaTextResolver<RatingReportTextResource, RatingReportKeys>> lazyVar) {
        instance.textProvider = lazyVar;
    }

    @Override
    public void injectMembers(RatingReportInteractor instance) {
        // Providers are invoked in this order. Each get() may create a new object unless its
        // binding is scoped.
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        // Passes the Provider itself, so the interactor can obtain presenters later.
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectRatingReportActions(instance, this.ratingReportActions.get());
        injectState(instance, this.state.get());
        injectDehkhoda(instance, this.dehkhoda.get());
        // DoubleCheck.lazy memoizes the first get(), so repeated reads of textProvider return the
        // same resolver.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProvider));
    }
}
