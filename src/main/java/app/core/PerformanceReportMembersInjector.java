/*
 * Dagger members injector for PerformanceReportDataProvider. It takes four providers and, on each
 * injectMembers call, fetches one value from every provider and writes it into the matching field
 * of the target. The static inject methods perform those field writes, so generated code can call
 * them one at a time.
 */
package app.core;

import cab.snapp.driver.performancereport.units.performancereport.network.BalyNetworkPerformanceReportApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is read only inside injectMembers, never when this injector is constructed.
 */
public final class PerformanceReportMembersInjector implements MembersInjector<PerformanceReportDataProvider> {
    public final Provider<BalyNetworkPerformanceReportApiService> apiServiceProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<PerformanceReportRepository> repositoryProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesProvider;

    /**
     * Parameter order is repository, API service, profile repository, shared preferences; create()
     * and any callers must keep that order.
     */
    public PerformanceReportMembersInjector(Provider<PerformanceReportRepository> provider, Provider<BalyNetworkPerformanceReportApiService> provider2, Provider<ProfileRepository> provider3, Provider<SharedPreferencesManager> provider4) {
        this.repositoryProvider = provider;
        this.apiServiceProvider = provider2;
        this.profileRepositoryProvider = provider3;
        this.sharedPreferencesProvider = provider4;
    }

    public static MembersInjector<PerformanceReportDataProvider> create(Provider<PerformanceReportRepository> provider, Provider<BalyNetworkPerformanceReportApiService> provider2, Provider<ProfileRepository> provider3, Provider<SharedPreferencesManager> provider4) {
        return new PerformanceReportMembersInjector(provider, provider2, provider3, provider4);
    }

    /**
     * Assigns the field directly, with no null check and no copy.
     */
    public static void injectPerformanceReportApiService(PerformanceReportDataProvider performanceReportDataProvider, BalyNetworkPerformanceReportApiService balyNetworkPerformanceReportApiService) {
        performanceReportDataProvider.performanceReportApiService = balyNetworkPerformanceReportApiService;
    }

    public static void injectPerformanceReportRepository(PerformanceReportDataProvider performanceReportDataProvider, PerformanceReportRepository performanceReportRepository) {
        performanceReportDataProvider.performanceReportRepository = performanceReportRepository;
    }

    public static void injectProfileRepository(PerformanceReportDataProvider performanceReportDataProvider, ProfileRepository profileRepository) {
        performanceReportDataProvider.profileRepository = profileRepository;
    }

    public static void injectSharedPreferences(PerformanceReportDataProvider performanceReportDataProvider, SharedPreferencesManager sharedPreferencesManager) {
        performanceReportDataProvider.sharedPreferences = sharedPreferencesManager;
    }

    /**
     * Fields are filled in a fixed order: repository, API service, profile repository, shared
     * preferences. Each call gets fresh values from unscoped providers.
     */
    @Override
    public void injectMembers(PerformanceReportDataProvider performanceReportDataProvider) {
        injectPerformanceReportRepository(performanceReportDataProvider, this.repositoryProvider.get());
        injectPerformanceReportApiService(performanceReportDataProvider, this.apiServiceProvider.get());
        injectProfileRepository(performanceReportDataProvider, this.profileRepositoryProvider.get());
        injectSharedPreferences(performanceReportDataProvider, this.sharedPreferencesProvider.get());
    }
}
