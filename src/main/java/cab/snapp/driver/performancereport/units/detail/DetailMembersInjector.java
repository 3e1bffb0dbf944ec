package cab.snapp.driver.performancereport.units.detail;

import app.core.CallPresenterInjector;
import app.core.DehkhodaProvider;
import app.core.DetailDataProvider;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.core.DehkhodaTextResolver;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.models.entities.PerformanceItem;
import cab.snapp.driver.performancereport.units.detail.api.DetailActions;
import cab.snapp.driver.performancereport.units.detail.textResource.DetailTextResource;
import cab.snapp.driver.performancereport.units.income.api.IncomeActions;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for DetailInteractor. It fills the injectable fields of an
 * instance that already exists instead of building a new one. It keeps Providers rather than
 * values, so every injectMembers call asks each provider again.
 */
public final class DetailMembersInjector implements MembersInjector<DetailInteractor> {
    public final Provider<DetailDataProvider> dataProvider;

    public final Provider<DetailInteractor.Presenter> presenterProvider;

    public final Provider<MutableSharedFlow<DetailActions>> detailActionsProvider;

    public final Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider;

    public final Provider<MutableSharedFlow<PerformanceItem>> performanceItemFlowProvider;

    public final Provider<DehkhodaProvider> dehkhodaProvider;

    public final Provider<DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>> textResourceProvider;

    public DetailMembersInjector(Provider<DetailDataProvider> dataProvider,
                                 Provider<DetailInteractor.Presenter> presenterProvider,
                                 Provider<MutableSharedFlow<DetailActions>> detailActionsProvider,
                                 Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider,
                                 Provider<MutableSharedFlow<PerformanceItem>> performanceItemFlowProvider,
                                 Provider<DehkhodaProvider> dehkhodaProvider,
                                 Provider<DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>> textResourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.detailActionsProvider = detailActionsProvider;
        this.incomeActionsProvider = incomeActionsProvider;
        this.performanceItemFlowProvider = performanceItemFlowProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textResourceProvider = textResourceProvider;
    }

    /**
     * Takes arguments in the same order as the constructor. Providers are not null-checked here; a
     * null one only fails, with NullPointerException, once injectMembers calls get() on it.
     */
    public static MembersInjector<DetailInteractor> create(Provider<DetailDataProvider> dataProvider,
                                                           Provider<DetailInteractor.Presenter> presenterProvider,
                                                           Provider<MutableSharedFlow<DetailActions>> detailActionsProvider,
                                                           Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider,
                                                           Provider<MutableSharedFlow<PerformanceItem>> performanceItemFlowProvider,
                                                           Provider<DehkhodaProvider> dehkhodaProvider,
                                                           Provider<DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>> textResourceProvider) {

        return new DetailMembersInjector(dataProvider, presenterProvider, detailActionsProvider, incomeActionsProvider, performanceItemFlowProvider, dehkhodaProvider, textResourceProvider);
    }

    /**
     * A bare field write with no checks, so null is stored as given. It needs DetailInteractor's
     * field to stay visible to this package; making that field private breaks this method and its
     * siblings below.
     */
    public static void injectDehkhoda(DetailInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectDetailActions(DetailInteractor instance, MutableSharedFlow<DetailActions> detailActions) {
        instance.detailActions = detailActions;
    }

    public static void injectIncomeActions(DetailInteractor instance, MutableSharedFlow<IncomeActions> incomeActions) {
        instance.incomeActions = incomeActions;
    }

    public static void injectPerformanceItemFlow(DetailInteractor instance, MutableSharedFlow<PerformanceItem> performanceItemFlow) {
        instance.performanceItemFlow = performanceItemFlow;
    }

    public static void injectTextProvider(DetailInteractor instance, Lazy<DehkhodaTextResolver<DetailTextResource, PerformanceReportKeyResource>> textProvider) {
        instance.textProvider = textProvider;
    }

    @Override
    public void injectMembers(DetailInteractor instance) {
        // Each get() runs before its field is assigned. If a provider throws, the fields written
        // above it stay set and the ones below stay untouched.
        CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
        // The Provider itself is handed over, unlike the data provider, so no presenter is
        // obtained during injection.
        CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
        injectDetailActions(instance, detailActionsProvider.get());
        injectIncomeActions(instance, incomeActionsProvider.get());
        injectPerformanceItemFlow(instance, performanceItemFlowProvider.get());
        injectDehkhoda(instance, dehkhodaProvider.get());
        // textResourceProvider.get() is not called here. Resolving the text resolver waits until
        // the interactor reads textProvider.
        injectTextProvider(instance, DoubleCheck.lazy(textResourceProvider));
    }
}
