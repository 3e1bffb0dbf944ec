/*
 * Dagger factory for Presenter3 that holds one Provider per constructor dependency and, on each
 * get(), resolves them into a new Presenter3. The WebEngage lifecycle callbacks and the Firebase
 * instance-ID task are wrapped as Lazy through DoubleCheck, so each is built only when that
 * presenter first asks for it and is then reused by it; the other six dependencies are fetched
 * eagerly.
 */
package app.core;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory3 implements Factory<Presenter3> {
  public final Provider<Application> application;
  public final Provider<PresenterConfig> config;
  public final Provider<Task<InstanceIdResult>> instanceIdTask;
  public final Provider<ReportSendingPermissions> clock;
  public final Provider<Preferences> prefs;
  public final Provider<SessionStore> sessionStore;
  public final Provider<CrashlyticsReporter> tracker;
  public final Provider<WebEngageActivityLifeCycleCallbacks> webEngageCallbacks;

  @Override
  public Presenter3 get() {
    // Argument order follows newInstance, not field order; every call makes new Lazy wrappers, so
    // lazy values are not shared between presenters.
    return newInstance(config.get(), application.get(), DoubleCheck.lazy(webEngageCallbacks), DoubleCheck.lazy(instanceIdTask), tracker.get(), clock.get(), prefs.get(), sessionStore.get());
  }

  public PresenterFactory3(Provider<PresenterConfig> config, Provider<Application> application, Provider<WebEngageActivityLifeCycleCallbacks> webEngageCallbacks, Provider<Task<InstanceIdResult>> instanceIdTask, Provider<CrashlyticsReporter> tracker, Provider<ReportSendingPermissions> clock, Provider<Preferences> prefs, Provider<SessionStore> sessionStore) {
    this.config = config;
    this.application = application;
    this.webEngageCallbacks = webEngageCallbacks;
    this.instanceIdTask = instanceIdTask;
    this.tracker = tracker;
    this.clock = clock;
    this.prefs = prefs;
    this.sessionStore = sessionStore;
  }

  public static PresenterFactory3 create(Provider<PresenterConfig> config, Provider<Application> application, Provider<WebEngageActivityLifeCycleCallbacks> webEngageCallbacks, Provider<Task<InstanceIdResult>> instanceIdTask, Provider<CrashlyticsReporter> tracker, Provider<ReportSendingPermissions> clock, Provider<Preferences> prefs, Provider<SessionStore> sessionStore) {
    return new PresenterFactory3(config, application, webEngageCallbacks, instanceIdTask, tracker, clock, prefs, sessionStore);
  }

  /**
   * Builds a Presenter3 from values that are already resolved, skipping the Provider lookups;
   * get() and create() follow this parameter order.
   */
  public static Presenter3 newInstance(PresenterConfig config, Application application, Lazy<WebEngageActivityLifeCycleCallbacks> webEngageCallbacks, Lazy<Task<InstanceIdResult>> instanceIdTask, CrashlyticsReporter tracker, ReportSendingPermissions clock, Preferences prefs, SessionStore sessionStore) {
    return new Presenter3(config, application, webEngageCallbacks, instanceIdTask, tracker, clock, prefs, sessionStore);
  }
}
