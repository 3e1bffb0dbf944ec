/*
 * Fills the injectable fields of App from seven providers as a Dagger MembersInjector. create
 * builds the injector from the providers, and injectMembers asks each provider for one value and
 * hands it to a static setter that writes one field. The static setters can also be called alone
 * to set a single field without any provider.
 */
package app.core;

import cab.snapp.driver.App;

import com.chuckerteam.chucker.api.ChuckerCollector;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppMembersInjector2 implements MembersInjector<App> {

  /**
   * get() is called on each provider once per injectMembers call, so a provider that creates
   * instances yields a new one for each injection.
   */
  public final Provider<ActivityTracker> activityLifeCycleProvider;

  public final Provider<AppUpdateManager> appUpdateManagerProvider;

  public final Provider<InAppUpdateManager> appUpdateHelperProvider;

  public final Provider<ChuckerCollector> chuckerCollectorProvider;

  public final Provider<ChuckerLogger> chuckerLoggerProvider;

  public final Provider<CrashHandler> crashHandlerProvider;

  public final Provider<Logger3> loggerProvider;

  public AppMembersInjector2(Provider<ActivityTracker> activityLifeCycleProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateManager> appUpdateHelperProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider,
      Provider<ChuckerLogger> chuckerLoggerProvider, Provider<CrashHandler> crashHandlerProvider,
      Provider<Logger3> loggerProvider) {
    this.activityLifeCycleProvider = activityLifeCycleProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.chuckerLoggerProvider = chuckerLoggerProvider;
    this.crashHandlerProvider = crashHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<App>; the argument order matches the
   * constructor.
   */
  public static MembersInjector<App> create(
      Provider<ActivityTracker> activityLifeCycleProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateManager> appUpdateHelperProvider,
      Provider<ChuckerCollector> chuckerCollectorProvider,
      Provider<ChuckerLogger> chuckerLoggerProvider,
      Provider<CrashHandler> crashHandlerProvider, Provider<Logger3> loggerProvider) {
    return new AppMembersInjector2(activityLifeCycleProvider, appUpdateManagerProvider, appUpdateHelperProvider, chuckerCollectorProvider, chuckerLoggerProvider, crashHandlerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it stay unset.
    injectActivityLifeCycle(instance, activityLifeCycleProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectAppUpdateHelper(instance, appUpdateHelperProvider.get());
    injectChuckerCollector(instance, chuckerCollectorProvider.get());
    injectChuckerLogger(instance, chuckerLoggerProvider.get());
    injectCrashHandler(instance, crashHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each setter assigns the value exactly as given, null included, with no check.
   */
  public static void injectActivityLifeCycle(App instance,
      ActivityTracker activityLifeCycle) {
    instance.activityLifeCycle = activityLifeCycle;
  }

  public static void injectAppUpdateManager(App instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectAppUpdateHelper(App instance,
      InAppUpdateManager appUpdateHelper) {
    instance.appUpdateHelper = appUpdateHelper;
  }

  public static void injectChuckerCollector(App instance,
      ChuckerCollector chuckerCollector) {
    instance.chuckerCollector = chuckerCollector;
  }

  public static void injectChuckerLogger(App instance, ChuckerLogger chuckerLogger) {
    instance.chuckerLogger = chuckerLogger;
  }

  public static void injectCrashHandler(App instance, CrashHandler crashHandler) {
    instance.crashHandler = crashHandler;
  }

  public static void injectLogger(App instance, Logger3 logger) {
    instance.logger = logger;
  }
}
