/*
 * Gates AppMetrica activation and user-profile reporting on
 * reportSendingPermissions.getAppMetrica(), sending each call through YandexMetricaWrapper.
 * configure activates at most once per successful attempt and records that in a volatile flag that
 * isConfigured reads. A failed activation clears the flag, then is rethrown in debug mode or
 * logged as a non-fatal exception through a lazily created Crashlytics reporter. setUser and
 * clearUser both set the profile ID first and then report a profile.
 */
package app.core;

import cab.snapp.report.config.AnalyticsUser;
import cab.snapp.report.crashlytics.CrashlyticsProviders;

import dagger.Lazy;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsReporter implements AnalyticsSink {

    public final YandexMetricaWrapper yandexMetricaWrapper;

    public final ReportSendingPermissions reportSendingPermissions;

    public final Lazy<CrashlyticsReporter> crashlytics;

    /**
     * Set to true before activate() and reset to false if it throws, so a later configure call can
     * try again after a failure.
     */
    public volatile boolean configured;

    @Inject
    public AnalyticsReporter(
        YandexMetricaWrapper yandexMetricaWrapper,
        ReportSendingPermissions reportSendingPermissions,
        Lazy<CrashlyticsReporter> crashlytics
    ) {
        Intrinsics.checkNotNullParameter(yandexMetricaWrapper, "yandexMetricaWrapper");
        Intrinsics.checkNotNullParameter(reportSendingPermissions, "reportSendingPermissions");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.yandexMetricaWrapper = yandexMetricaWrapper;
        this.reportSendingPermissions = reportSendingPermissions;
        this.crashlytics = crashlytics;
    }

    @Override
    public void clearUser() {
        if (reportSendingPermissions.getAppMetrica()) {
            YandexMetricaWrapper wrapper = yandexMetricaWrapper;
            wrapper.setUserProfileID(null);
            // Sends a profile built from empty strings and nulls, so the reported profile carries
            // no user details after the ID is cleared.
            wrapper.reportUserProfile(new AnalyticsUser("", "", "", null, null, null, 56, null));
        }
    }

    @Override
    public void configure() {
        if (!isConfigured() && reportSendingPermissions.getAppMetrica()) {
            try {
                configured = true;
                yandexMetricaWrapper.activate();
            } catch (Throwable throwable) {
                configured = false;
                boolean debugMode = DebugModeChecker.isDebugMode();
                if (debugMode) {
                    throw throwable;
                } else {
                    // The Crashlytics reporter is only created here through Lazy.get(), so the
                    // success path never builds it.
                    crashlytics.get().logNonFatalException(throwable, CrashlyticsProviders.AppMetrica);
                }
            }
        }
    }

    @Override
    public void configureIfNotConfigureYet() {
        // Delegates to the interface's default implementation, which receives this instance.
        AnalyticsSink.DefaultImpls.configureIfNotConfigureYet(this);
    }

    @Override
    public boolean isConfigured() {
        return configured;
    }

    @Override
    public void setUser(AnalyticsUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        if (reportSendingPermissions.getAppMetrica()) {
            String userId = user.getUserId();
            YandexMetricaWrapper wrapper = yandexMetricaWrapper;
            // The ID is set before the profile is reported, the same order clearUser uses.
            wrapper.setUserProfileID(userId);
            wrapper.reportUserProfile(user);
        }
    }
}
