/*
 * Dagger factory that builds an AnalyticsReporter from three providers; get() creates a fresh
 * reporter on each call.
 */
package app.core;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<AnalyticsReporter> {
    public final Provider<ReportSendingPermissions> permissionsProvider;
    public final Provider<YandexMetricaWrapper> wrapperProvider;
    public final Provider<CrashlyticsReporter> reporterProvider;

    /**
     * Parameter order differs from field order: wrapper, permissions, then the third provider.
     */
    public ViewModelFactory(Provider<YandexMetricaWrapper> provider, Provider<ReportSendingPermissions> provider2, Provider<CrashlyticsReporter> provider3) {
        this.wrapperProvider = provider;
        this.permissionsProvider = provider2;
        this.reporterProvider = provider3;
    }

    public static ViewModelFactory create(Provider<YandexMetricaWrapper> provider, Provider<ReportSendingPermissions> provider2, Provider<CrashlyticsReporter> provider3) {
        return new ViewModelFactory(provider, provider2, provider3);
    }

    /**
     * Static entry for callers that already hold the first two values and a Lazy for the third.
     */
    public static AnalyticsReporter newInstance(YandexMetricaWrapper wrapper, ReportSendingPermissions permissions, Lazy<CrashlyticsReporter> lazy) {
        return new AnalyticsReporter(wrapper, permissions, lazy);
    }

    @Override
    public AnalyticsReporter get() {
        // The first two providers resolve at once on every get(), while the third is wrapped by
        // DoubleCheck.lazy and resolved on first use, then cached for that reporter.
        return newInstance(this.wrapperProvider.get(), this.permissionsProvider.get(), DoubleCheck.lazy(this.reporterProvider));
    }
}
