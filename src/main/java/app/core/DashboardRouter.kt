/*
 * Routes the dashboard by building child screens from the injected builders, attaching them into
 * named containers, and starting Android activities for dialing, update links, settings and web
 * pages. Each child is tracked by a nullable tag field set from the built router's tag. The
 * isXAttached getters ask the base router whether that tag is attached, and each detachX method
 * detaches the child and clears its field. Screens attached to ON_MAP_DASHBOARD_CONTAINER, apart
 * from map lite and about us, push a fixed number onto navigationHistory. onChildDetached removes
 * that number by matching the detached child's tag against these fields.
 */
package app.core

import android.content.Intent
import android.net.Uri
import cab.snapp.driver.App
import javax.inject.Provider

/**
 * The base ComposeRouter receives component, interactor and composableHolders. The builders and
 * the web view provider are kept privately and read only by the attach and route methods below.
 */
class DashboardRouter(
  component: Component2<in DashboardPresenter, *>,
  interactor: DashboardPresenter,
  composableHolders: ComposableHolders,
  private val webViewProvider: Provider<WebViewLauncher.Builder>,
  private val onlineBuilder: DashboardChildComponent,
  private val performanceReportBuilder: PerformanceReportBuilder,
  private val financialBuilder: FinancialBuilder,
  private val mapLiteBuilder: MapLiteBuilder,
  private val addDesiredDestinationButtonBuilder: AddDesiredDestinationButtonRouterBuilder,
  private val addDesiredDestinationMainBuilder: AddDesiredDestinationMainBuilder,
  private val aboutUsBuilder: AboutUsBuilder,
  private val rideHistoryBuilder: DesiredDestinationRouterBuilder,
  private val messagesBuilder: SecondaryRouterBuilder,
  private val profileBuilder: ProfileBuilder,
  private val settingsBuilder: SettingsBuilder,
  private val supportBuilder: SupportBuilder,
  private val incentiveBuilder: IncentiveBuilder,
  private val banningBuilder: BanningBuilder,
  private val facialBiometricsBuilder: FacialBiometricsBuilder,
  private val createPasskeyBuilder: DashboardCreatePasskeyComponent,
  private val passkeyManagementBuilder: PasskeyManagementBuilder,
) : ComposeRouter<DashboardRouter, DashboardPresenter>(component, interactor, composableHolders) {

  /**
   * Tags of attached children. A field is null before its attach call and after its detach call.
   */
  private var onlineTag: String? = null
  private var performanceReportTag: String? = null
  private var incentiveTag: String? = null
  private var financialTag: String? = null
  private var supportTag: String? = null
  private var mapLiteTag: String? = null
  private var aboutUsTag: String? = null
  /**
   * Numbers pushed onto navigationHistory, one per history-tracked screen, from 0 to 8. They must
   * stay distinct so that onChildDetached removes the entry for the right screen.
   */
  val incentiveNavigationTag = 1
  val financialNavigationTag = 2
  val performanceReportNavigationTag = 0
  private val aboutUsNavigationTag = 3
  private val rideHistoryNavigationTag = 4
  private val messagesNavigationTag = 5
  private val userInfoNavigationTag = 6
  private val settingsNavigationTag = 7
  private val supportNavigationTag = 8
  private var rideHistoryTag: String? = null
  private var messagesTag: String? = null
  private var userInfoTag: String? = null
  private var settingsTag: String? = null
  private var banningTag: String? = null
  var desiredDestinationButtonTag: String? = null
  private var desiredDestinationMainTag: String? = null
  private var passkeyManagementTag: String? = null
  private var createPasskeyTag: String? = null
  private var facialBiometricsTag: String? = null

  /**
   * Filled by the attach methods in attach order and emptied entry by entry in onChildDetached.
   */
  val navigationHistory = HistoryStack<Int>()

  /**
   * Attaches into the in-ride container and adds no history entry. A second call attaches another
   * child and overwrites onlineTag.
   */
  fun attachOnline() {
    val router1 = onlineBuilder.build();
    attachChild(router1, "IN_RIDE_DASHBOARD_CONTAINER");
    onlineTag = router1.tag;
  }

  /**
   * Every isXAttached getter follows this pattern, so a null tag is passed straight to the base
   * isChildAttached check.
   */
  val isOnlineAttached: Boolean get() = isChildAttached(this.onlineTag);

  /**
   * The ?.let skips detachChild when no tag is stored. Clearing the field afterwards means a
   * repeated call does nothing.
   */
  fun detachOnline() {
    onlineTag?.let { detachChild(it) };
    onlineTag = null;
  }

  /**
   * The tag is stored before attaching, and 0 is pushed only after attachChild returns.
   */
  fun attachPerformanceReport() {
    val router1 = performanceReportBuilder.build();
    performanceReportTag = router1.tag;
    attachChild(router1, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(performanceReportNavigationTag);
  }

  val isPerformanceReportAttached: Boolean get() = isChildAttached(this.performanceReportTag);

  fun detachPerformanceReport() {
    performanceReportTag?.let { detachChild(it) };
    performanceReportTag = null;
  }

  /**
   * Pushes 1 onto navigationHistory and returns true on every call.
   */
  fun attachIncentive(attachToRootRouter: Boolean): Boolean {
    val router = incentiveBuilder.build();
    incentiveTag = router.tag;
    attachChild(router, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(incentiveNavigationTag);
    return true;
  }

  val isIncentiveAttached: Boolean get() = isChildAttached(this.incentiveTag);

  fun detachIncentive() {
    incentiveTag?.let { detachChild(it) };
    incentiveTag = null;
  }

  /**
   * Pushes 2 after attaching. Like the other unguarded attach methods, each call builds a new
   * child.
   */
  fun attachFinancial(attachToRootRouter: Boolean) {
    val router = financialBuilder.build();
    financialTag = router?.tag;
    attachChild(router, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(financialNavigationTag);
  }

  val isFinancialAttached: Boolean get() = isChildAttached(this.financialTag);

  fun detachFinancial() {
    financialTag?.let { detachChild(it) };
    financialTag = null;
  }

  /**
   * Guarded by the field rather than isChildAttached. While banningTag is non-empty, repeated
   * calls build nothing.
   */
  fun attachBanning() {
    if (banningTag.isNullOrEmpty()) {
      val router = banningBuilder.build();
      banningTag = router.tag;
      attachChild(router, "BANNING_DASHBOARD_CONTAINER");
    }
  }

  val isBanningAttached: Boolean get() = isChildAttached(this.banningTag);

  fun detachBanning() {
    banningTag?.let { detachChild(it) };
    banningTag = null;
  }

  /**
   * Here the tag is stored after attachChild, and 8 is pushed last.
   */
  fun attachSupport(attachToRootRouter: Boolean) {
    val router = supportBuilder.build();
    attachChild(router, "ON_MAP_DASHBOARD_CONTAINER");
    supportTag = router.tag;
    navigationHistory.add(supportNavigationTag);
  }

  val isSupportAttached: Boolean get() = isChildAttached(this.supportTag);

  fun detachSupport() {
    supportTag?.let { detachChild(it) };
    supportTag = null;
  }

  /**
   * Not recorded in navigationHistory, so detaching it never changes the history.
   */
  fun attachMapLite() {
    val router1 = mapLiteBuilder.build();
    mapLiteTag = router1?.tag;
    attachChild(router1, "ON_MAP_DASHBOARD_CONTAINER");
  }

  val isMapLiteAttached: Boolean get() = isChildAttached(this.mapLiteTag);

  fun detachMapLite() {
    mapLiteTag?.let { detachChild(it) };
    mapLiteTag = null;
  }

  /**
   * Attached without a history entry, although onChildDetached still checks for aboutUsTag.
   */
  fun attachAboutUs() {
    val router1 = aboutUsBuilder.build();
    aboutUsTag = router1.tag;
    attachChild(router1, "ON_MAP_DASHBOARD_CONTAINER");
  }

  val isAboutUsAttached: Boolean get() = isChildAttached(this.aboutUsTag);

  fun detachAboutUs() {
    aboutUsTag?.let { detachChild(it) };
    aboutUsTag = null;
  }

  /**
   * Pushes 4 after attaching.
   */
  fun attachRideHistory() {
    val router = rideHistoryBuilder.build();
    rideHistoryTag = router.tag;
    attachChild(router, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(rideHistoryNavigationTag);
  }

  val isRideHistoryAttached: Boolean get() = isChildAttached(this.rideHistoryTag);

  fun detachRideHistory() {
    rideHistoryTag?.let { detachChild(it) };
    rideHistoryTag = null;
  }

  /**
   * Pushes 5 after attaching.
   */
  fun attachMessages(attachToRootRouter: Boolean) {
    val router = messagesBuilder.build();
    messagesTag = router.tag;
    attachChild(router, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(messagesNavigationTag);
  }

  val isMessagesAttached: Boolean get() = isChildAttached(this.messagesTag);

  fun detachMessages() {
    messagesTag?.let { detachChild(it) };
    messagesTag = null;
  }

  /**
   * Pushes 6 after attaching.
   */
  fun attachUserInfo(attachToRootRouter: Boolean) {
    val router1 = profileBuilder.build();
    userInfoTag = router1?.tag;
    attachChild(router1, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(userInfoNavigationTag);
  }

  val isUserInfoAttached: Boolean get() = isChildAttached(this.userInfoTag);

  fun detachUserInfo() {
    userInfoTag?.let { detachChild(it) };
    userInfoTag = null;
  }

  /**
   * Builds and attaches only when the base router reports the stored tag as not attached, so
   * repeated calls keep a single child.
   */
  fun attachDesiredDestinationMain() {
    if (!isDesiredDestinationMainAttached) {
      val router1 = addDesiredDestinationMainBuilder.build();
      desiredDestinationMainTag = router1.tag;
      attachChild(router1, "DESIRED_DESTINATION_MAIN_CONTAINER");
    }
  }

  val isDesiredDestinationMainAttached: Boolean get() = isChildAttached(this.desiredDestinationMainTag);

  fun detachDesiredDestinationMain() {
    desiredDestinationMainTag?.let { detachChild(it) };
    desiredDestinationMainTag = null;
  }

  /**
   * Same guard as the main desired destination screen, but using its own container.
   */
  fun attachDesiredDestinationButton() {
    if (!isDesiredDestinationButtonAttached) {
      val router1 = addDesiredDestinationButtonBuilder.build();
      desiredDestinationButtonTag = router1.tag;
      attachChild(router1, "DESIRED_DESTINATION_BUTTON_CONTAINER");
    }
  }

  val isDesiredDestinationButtonAttached: Boolean get() = isChildAttached(this.desiredDestinationButtonTag);

  fun detachDesiredDestinationButton() {
    desiredDestinationButtonTag?.let { detachChild(it) };
    desiredDestinationButtonTag = null;
  }

  /**
   * Pushes 7 after attaching.
   */
  fun attachSettings() {
    val router1 = settingsBuilder.build();
    settingsTag = router1.tag;
    attachChild(router1, "ON_MAP_DASHBOARD_CONTAINER");
    navigationHistory.add(settingsNavigationTag);
  }

  val isSettingsAttached: Boolean get() = isChildAttached(this.settingsTag);

  fun detachSettings() {
    settingsTag?.let { detachChild(it) };
    settingsTag = null;
  }

  /**
   * Opens the dialer with the number filled in through a tel: URI, so "123" becomes tel:123. A
   * null number is written into the URI as the text null.
   */
  fun openDial(phoneNumber: String?) {
    val intent = Intent("android.intent.action.DIAL");
    intent.setData(Uri.parse("tel:${phoneNumber}"));
    startActivity(intent);
  }

  /**
   * Sends updateURL to whichever activity handles ACTION_VIEW for it. Uri.parse does not validate
   * the string.
   */
  fun routeToUpdateApp(updateURL: String) {
    val intent = Intent("android.intent.action.VIEW", Uri.parse(updateURL));
    startActivity(intent);
  }

  /**
   * Passes the exception and request code unchanged to App.requestEditLocationSetting.
   */
  fun routeToLocationSettings(exception: Exception?, requestCode: Int) {
    App.requestEditLocationSetting(exception, requestCode);
  }

  /**
   * Opens the system location source settings screen without asking for a result.
   */
  fun routeToLocationSettings() {
    val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS");
    startActivity(intent);
  }

  /**
   * Starts the given intent first and then finishes the current activity.
   */
  fun routeToStoreByIntent(actionIntent: Intent) {
    startActivity(actionIntent);
    finishActivity();
  }

  /**
   * Shares the banning container with the create passkey screen and stores the tag after
   * attaching.
   */
  fun attachPasskeyManagement() {
    val router1 = passkeyManagementBuilder.build();
    attachChild(router1, "BANNING_DASHBOARD_CONTAINER");
    passkeyManagementTag = router1.tag;
  }

  val isPasskeyManagementAttached: Boolean get() = isChildAttached(this.passkeyManagementTag);

  fun detachPasskeyManagement() {
    passkeyManagementTag?.let { detachChild(it) };
    passkeyManagementTag = null;
  }

  /**
   * noCodeManualKey is passed through to the builder and defaults to false.
   */
  fun attachCreatePasskey(noCodeManualKey: Boolean = false) {
    val router1 = createPasskeyBuilder.build(noCodeManualKey);
    attachChild(router1, "BANNING_DASHBOARD_CONTAINER");
    createPasskeyTag = router1.tag;
  }

  val isCreatePasskeyAttached: Boolean get() = isChildAttached(this.createPasskeyTag);

  fun detachCreatePasskey() {
    createPasskeyTag?.let { detachChild(it) };
    createPasskeyTag = null;
  }

  /**
   * Uses the in-ride container, like attachOnline, and adds no history entry.
   */
  fun attachFacialBiometrics() {
    val router1 = facialBiometricsBuilder.build();
    attachChild(router1, "IN_RIDE_DASHBOARD_CONTAINER");
    facialBiometricsTag = router1.tag;
  }

  val isFacialBiometricsAttach: Boolean get() = isChildAttached(this.facialBiometricsTag);

  fun detachFacialBiometrics() {
    facialBiometricsTag?.let { detachChild(it) };
    facialBiometricsTag = null;
  }

  fun attachWebView(url: String, userToken: String) {
    // The user token is passed in through the query parameter options; web content debugging is
    // turned on only in debug builds.
    val builder = webViewProvider.get();
    if (isDebugMode()) builder.allowWebContentDebugging();
    builder.internalUrlOptions(WebViewUrlOptions.internalUrlOptions).queryParamOptions(WebViewUrlOptions.queryParamOptions(userToken)).withFilePicker().build().open(url);
  }

  /**
   * Starts the deep link in a new task with the transition animation turned off. Both flags are
   * combined with a bitwise or.
   */
  fun routeToTopUpWithDeeplink() {
    val deeplinkIntent = Intent("android.intent.action.VIEW", Uri.parse("balydriver://open/main/topup"));
    deeplinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(deeplinkIntent);
  }

  /**
   * Opens the system sound settings screen.
   */
  fun routeToSoundSettings() {
    startActivity(Intent("android.settings.SOUND_SETTINGS"));
  }

  // Drops the detached child's entry from the navigation history.
  override fun onChildDetached(child: Router<*, *>?) {
    // A null child has no tag to compare, so the history is left unchanged.
    if (child == null) return;
    val tag = child.tag;
    // The first matching branch wins. Detaching a child whose tag equals settingsTag removes 7.
    // Tags with no branch, such as banning, map lite or the passkey screens, leave the history
    // unchanged.
    when {
      tag == performanceReportTag -> navigationHistory.remove(performanceReportNavigationTag);
      tag == incentiveTag -> navigationHistory.remove(incentiveNavigationTag);
      tag == financialTag -> navigationHistory.remove(financialNavigationTag);
      tag == aboutUsTag -> navigationHistory.remove(aboutUsNavigationTag);
      tag == rideHistoryTag -> navigationHistory.remove(rideHistoryNavigationTag);
      tag == messagesTag -> navigationHistory.remove(messagesNavigationTag);
      tag == userInfoTag -> navigationHistory.remove(userInfoNavigationTag);
      tag == settingsTag -> navigationHistory.remove(settingsNavigationTag);
      tag == supportTag -> navigationHistory.remove(supportNavigationTag);
    }
  }
}
