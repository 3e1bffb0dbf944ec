package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dagger module that binds the analytics and crash-reporting interfaces to concrete container
 * classes. AnalyticsDispatcher backs both analytics interfaces, and MultiCrashlyticsContainer
 * backs both crash interfaces.
 */
@dagger.Module
@StabilityInferred(parameters = 1)
public final class ReportingModule {
    public static final int $stable = 0;
    public static final ReportingModule INSTANCE = new ReportingModule();

    private ReportingModule() {
    }

    @Provides
    public final AnalyticsManager provideAnalytics(AnalyticsDispatcher multiAnalyticsContainer) {
        Intrinsics.checkNotNullParameter(multiAnalyticsContainer, "multiAnalyticsContainer");
        return multiAnalyticsContainer;
    }

    @Provides
    public final AnalyticsProvider provideProviderAnalytics(AnalyticsDispatcher multiAnalyticsContainer) {
        Intrinsics.checkNotNullParameter(multiAnalyticsContainer, "multiAnalyticsContainer");
        return multiAnalyticsContainer;
    }

    @Provides
    public final CrashlyticsRegistrar provideCrashlytics(MultiCrashlyticsContainer multiCrashlyticsContainer) {
        Intrinsics.checkNotNullParameter(multiCrashlyticsContainer, "multiCrashlyticsContainer");
        return multiCrashlyticsContainer;
    }

    @Provides
    public final CrashReporter provideProviderCrashlytics(MultiCrashlyticsContainer multiCrashlyticsContainer) {
        Intrinsics.checkNotNullParameter(multiCrashlyticsContainer, "multiCrashlyticsContainer");
        return multiCrashlyticsContainer;
    }

    @Provides
    public final AnalyticsDispatcher provideAnalyticsImpl() {
        return new AnalyticsDispatcher();
    }

    @Provides
    public final MultiCrashlyticsContainer provideCrashlyticsImp() {
        return new MultiCrashlyticsContainer();
    }

    @Provides
    public final ReportConfig provideReportConfig(ReportConfigImp reportConfigImp) {
        Intrinsics.checkNotNullParameter(reportConfigImp, "reportConfigImp");
        return reportConfigImp;
    }

    @Provides
    public final ReportConfigImp provideReportConfigImp() {
        return new ReportConfigImp();
    }
}
