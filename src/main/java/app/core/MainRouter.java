/*
 * Root router that swaps the logged-out, dashboard and banning screens as children and launches
 * system screens through intents. Each child is built from its builder, and the tag it reports is
 * kept in a field. That tag blocks a second attach until the matching detach clears it. Dashboard
 * and banning both attach into the same root container. Failures when opening the store link are
 * logged as non-fatal to Crashlytics instead of being thrown.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.reportmodule.crachlytics.CrashlyticsLevel;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@StabilityInferred(
   parameters = 0
)
public final class MainRouter extends ComposeRouter<MainRouter, RootPresenter> implements LocationPermissionHelper.PermissionSource {
   public final LoggedOutBuilder loggedOutBuilder;
   public final DashboardBuilder dashboardBuilder;
   public final BanningBuilder banningBuilder;
   /**
    * For dashboard and logged-out, a null or empty tag counts as detached. For banning, only null
    * counts as detached.
    */
   public String dashboardTag;
   public String loggedOutTag;
   public String banningTag;
   /**
    * Result code passed with the overlay-settings request, so the result can be matched when it
    * comes back.
    */
   public static final int REQUEST_OVERDRAW_PERMISSION_CODE = 10243;
   public final CrashlyticsDelegate crashlyticsDelegate;
   /**
    * Reference to the crashlytics property, passed to crashlyticsDelegate.getValue to get the
    * crash reporter.
    */
   public static final KProperty<Object>[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MainRouter.class, "crashlytics",
         "getCrashlytics()Lcab/snapp/reportmodule/crachlytics/ProviderCrashlytics;", 0))};
   public static final MainRouter.Companion Companion = new MainRouter.Companion(null);
   public static final int $stable = 8;

   public MainRouter(
      Component2<? super RootPresenter, ?> component,
      RootPresenter interactor,
      DashboardBuilder dashboardBuilder,
      LoggedOutBuilder loggedOutBuilder,
      BanningBuilder banningBuilder,
      ComposableHolders composableHolders
   ) {
      super(component, interactor, composableHolders);
      Intrinsics.checkNotNullParameter(component, "component");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      Intrinsics.checkNotNullParameter(dashboardBuilder, "dashboardBuilder");
      Intrinsics.checkNotNullParameter(loggedOutBuilder, "loggedOutBuilder");
      Intrinsics.checkNotNullParameter(banningBuilder, "banningBuilder");
      Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
      this.dashboardBuilder = dashboardBuilder;
      this.loggedOutBuilder = loggedOutBuilder;
      this.banningBuilder = banningBuilder;
      this.crashlyticsDelegate = new CrashlyticsDelegate();
   }

   @Override
   public void recreateViews(Unit unit) {
      // The interactor is told to show recreation loading only after the base class has recreated
      // the views.
      super.recreateViews(unit);
      (this.getInteractor()).showRecreationLoading();
   }

   @Override
   public boolean handleBackPress() {
      // Returns true only if some child consumed the back press and a child is still present.
      // Otherwise the press is left unhandled here.
      return this.anyChildHandleBackPress() && this.hasChild();
   }

   public final void routToLoggedOut() {
      CharSequence tag = this.loggedOutTag;
      // Repeated calls add no second logged-out child. The tag must be cleared by detachLoggedOut
      // first.
      if (tag == null || tag.length() == 0) {
         ComposeRouter loggedOutRouter = this.loggedOutBuilder.buildComposeRouter();
         this.loggedOutTag = loggedOutRouter.getTag();
         this.attachChild(loggedOutRouter, "LOGGED_OUT_CONTAINER");
      }
   }

   public final void routeToStoreByIntent(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      this.startActivity(intent);
      // The activity is finished right after the store intent starts, so the user does not come
      // back to this screen.
      this.finishActivity();
   }

   public final void routeToStoreForGooglePlayServices(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");

      // No activity may handle the VIEW intent. The exception is caught so routing goes on, and
      // the activity is not finished.
      try {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(uri);
         this.startActivity(intent);
      } catch (Exception exception) {
         KProperty<Object> property = delegatedProperties[0];
         this.crashlyticsDelegate.getValue(this, property).logNonFatalException(CrashlyticsLevel.ERROR, exception);
      }
   }

   public final void routeToUpdateApp(String updateURL) {
      Intrinsics.checkNotNullParameter(updateURL, "updateURL");
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(updateURL));
      this.startActivity(intent);
      // As with the store route, the activity closes after it hands off to the update URL.
      this.finishActivity();
   }

   public final void routeToDashboard() {
      CharSequence tag = this.dashboardTag;
      // Guarded like the logged-out route: a stored tag means the dashboard is already attached.
      if (tag == null || tag.length() == 0) {
         ComposeRouter dashboardRouter = this.dashboardBuilder.buildComposeRouter();
         this.dashboardTag = dashboardRouter.getTag();
         this.attachChild(dashboardRouter, "ROOT_COMPOSE_CHILD_CONTAINER");
      }
   }

   public final boolean isDashboardAttached() {
      // Asks the base router about the stored tag, which may be null if the dashboard was never
      // attached or was detached.
      return this.isChildAttached(this.dashboardTag);
   }

   public final void detachDashboard() {
      String tag = this.dashboardTag;
      if (tag != null) {
         this.detachChild(tag);
         // Clearing the tag is what lets routeToDashboard attach a new dashboard later.
         this.dashboardTag = null;
      }
   }

   public final void detachLoggedOut() {
      String tag = this.loggedOutTag;
      if (tag != null) {
         this.detachChild(tag);
         this.loggedOutTag = null;
      }
   }

   public final void attachBanning() {
      // This test checks only the tag field, so a detached banning child must go through
      // detachBanning for it to be attached again.
      if (!this.isBanningAttached()) {
         ComposeRouter banningRouter = this.banningBuilder.buildComposeRouter();
         this.banningTag = banningRouter.getTag();
         this.attachChild(banningRouter, "ROOT_COMPOSE_CHILD_CONTAINER");
      }
   }

   /**
    * True exactly while banningTag is non-null. The child tree itself is not checked.
    */
   public final boolean isBanningAttached() {
      boolean attached;
      if (this.banningTag != null) {
         attached = true;
      } else {
         attached = false;
      }

      return attached;
   }

   public final void detachBanning() {
      String tag = this.banningTag;
      if (tag != null) {
         this.detachChild(tag);
         this.banningTag = null;
      }
   }

   @Override
   public boolean hasLocationPermissions() {
      // Passes both the coarse and the fine location permission names to the base permission
      // check.
      return this.hasPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"});
   }

   public final void askOverlayPermission(String packageName) {
      // The URI "package:" + packageName opens settings for that package.
      this.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + packageName)), REQUEST_OVERDRAW_PERMISSION_CODE);
   }

   public final void routeToCellularDataSettings() {
      this.startActivity(new Intent("android.settings.NETWORK_OPERATOR_SETTINGS"));
   }

   public final void routeToWiFiSettings() {
      this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
