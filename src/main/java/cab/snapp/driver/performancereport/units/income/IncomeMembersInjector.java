package cab.snapp.driver.performancereport.units.income;

import app.core.CallPresenterInjector;
import app.core.DehkhodaProvider;
import app.core.DehkhodaTextResolver;
import app.core.IncomeDataProvider;
import dagger.internal.DoubleCheck;
import kotlinx.coroutines.flow.MutableSharedFlow;

import cab.snapp.driver.performancereport.dehkhoda.PerformanceReportKeyResource;
import cab.snapp.driver.performancereport.models.entities.PerformanceItem;
import cab.snapp.driver.performancereport.units.income.api.IncomeActions;
import cab.snapp.driver.performancereport.units.income.textResource.IncomeTextResource;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for IncomeInteractor. It follows the same scheme as the
 * detail unit but has no DetailActions flow. Each injectMembers call reads every provider again.
 */
public final class IncomeMembersInjector implements MembersInjector<IncomeInteractor> {
    public final Provider<IncomeDataProvider> dataProvider;

    public final Provider<IncomeInteractor.IncomePresenter> presenterProvider;

    public final Provider<MutableSharedFlow<PerformanceItem>> performanceItemProvider;

    public final Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider;

    public final Provider<DehkhodaProvider> dehkhodaProvider;

    public final Provider<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> textResourceProvider;

    public IncomeMembersInjector(Provider<IncomeDataProvider> dataProvider,
                                 Provider<IncomeInteractor.IncomePresenter> presenterProvider,
                                 Provider<MutableSharedFlow<PerformanceItem>> performanceItemProvider,
                                 Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider,
                                 Provider<DehkhodaProvider> dehkhodaProvider,
                                 Provider<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> textResourceProvider) {
        this.dataProvider = dataProvider;
        this.presenterProvider = presenterProvider;
        this.performanceItemProvider = performanceItemProvider;
        this.incomeActionsProvider = incomeActionsProvider;
        this.dehkhodaProvider = dehkhodaProvider;
        this.textResourceProvider = textResourceProvider;
    }

    /**
     * Argument order differs from DetailMembersInjector.create: here the PerformanceItem flow
     * comes before the IncomeActions flow. There are no null checks; a null provider surfaces as
     * NullPointerException inside injectMembers.
     */
    public static MembersInjector<IncomeInteractor> create(Provider<IncomeDataProvider> dataProvider,
                                                           Provider<IncomeInteractor.IncomePresenter> presenterProvider,
                                                           Provider<MutableSharedFlow<PerformanceItem>> performanceItemProvider,
                                                           Provider<MutableSharedFlow<IncomeActions>> incomeActionsProvider,
                                                           Provider<DehkhodaProvider> dehkhodaProvider,
                                                           Provider<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> textResourceProvider) {

        return new IncomeMembersInjector(dataProvider, presenterProvider, performanceItemProvider, incomeActionsProvider, dehkhodaProvider, textResourceProvider);
    }

    /**
     * A bare assignment, so null is stored as given. IncomeInteractor's fields must stay visible
     * to this package for these methods to compile.
     */
    public static void injectDehkhoda(IncomeInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectIncomeActions(IncomeInteractor instance, MutableSharedFlow<IncomeActions> incomeActions) {
        instance.incomeActions = incomeActions;
    }

    public static void injectPerformanceItem(IncomeInteractor instance, MutableSharedFlow<PerformanceItem> performanceItem) {
        instance.performanceItem = performanceItem;
    }

    public static void injectTextProvider(IncomeInteractor instance, Lazy<DehkhodaTextResolver<IncomeTextResource, PerformanceReportKeyResource>> textProvider) {
        instance.textProvider = textProvider;
    }

    @Override
    public void injectMembers(IncomeInteractor instance) {
        // A provider that throws leaves the earlier fields set and the later ones untouched.
        CallPresenterInjector.injectDataProvider(instance, dataProvider.get());
        // Only the Provider is passed, so no presenter is obtained here.
        CallPresenterInjector.injectPresenterProvider(instance, presenterProvider);
        injectPerformanceItem(instance, performanceItemProvider.get());
        injectIncomeActions(instance, incomeActionsProvider.get());
        injectDehkhoda(instance, dehkhodaProvider.get());
        // Wrapped lazily, so the text resolver is not requested during injection.
        injectTextProvider(instance, DoubleCheck.lazy(textResourceProvider));
    }
}
