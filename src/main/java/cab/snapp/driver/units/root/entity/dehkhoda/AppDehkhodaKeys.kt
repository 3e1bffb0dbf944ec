/*
 * Holds the root-level text keys as constant string properties on one open class that implements
 * the DehkhodaKeys contract from app.galdeto.dehkhoda. Callers read a property to get the key
 * string for a text and never compute one. Each literal is the property name turned from camelCase
 * into snake_case: huaweiAppIdMeta becomes "huawei_app_id_meta". Because the properties are not
 * marked open, a subclass can add keys but cannot override these values.
 */
package cab.snapp.driver.units.root.entity.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each text of the root-level texts to its fixed key string. It holds no mutable state, and every value is set
 * once at construction from a literal.
 */
open class AppDehkhodaKeys : DehkhodaKeys {

    /**
     * The first block starts the snake_case rule: appName gives "app_name", with each capital
     * letter becoming an underscore followed by its lower-case letter. A new key written the same
     * way keeps the mapping readable in both directions.
     */
    val appName: String = "app_name"
    val huaweiAppId: String = "huawei_app_id"
    val huaweiAppIdMeta: String = "huawei_app_id_meta"

    /**
     * Several keys here share a prefix, such as splash_screen_error_title and
     * splash_screen_error_desc. The prefix is only part of the key string; the class does no
     * grouping by it, and each key is still a separate property.
     */
    val internetConnectionDifficultyContent: String = "internet_connection_difficulty_content"
    val internetConnectionDifficultyVpnOnContent: String = "internet_connection_difficulty_vpn_on_content"
    val internetConnectionDifficultyTitle: String = "internet_connection_difficulty_title"
    val serverConnectionDifficultyTitle: String = "server_connection_difficulty_title"
    val retry: String = "retry"
    /**
     * The abbreviations in these names, such as Sry and Tnx, are kept in the literals with the
     * same spelling. Renaming the property alone leaves the key string unchanged, while editing
     * the literal changes the key that every caller gets.
     */
    val splashScreenErrorTitleInformProblem: String = "splash_screen_error_title_inform_problem"
    val splashScreenErrorDescTryAgain: String = "splash_screen_error_desc_try_again"
    val splashScreenErrorTitleCheckingProblem: String = "splash_screen_error_title_checking_problem"
    val splashScreenErrorTitleComeBackSoon: String = "splash_screen_error_title_come_back_soon"
    val splashScreenErrorDescSryForProblem: String = "splash_screen_error_desc_sry_for_problem"
    val splashScreenErrorDescPlease: String = "splash_screen_error_desc_please"
    val splashScreenErrorDescWait: String = "splash_screen_error_desc_wait"
    val splashScreenErrorDescTnxForPatience: String = "splash_screen_error_desc_tnx_for_patience"
    /**
     * secondTimeUnit and minuteTimeUnit are plain keys like the others; no unit value or
     * conversion is stored here.
     */
    val secondTimeUnit: String = "second_time_unit"
    val minuteTimeUnit: String = "minute_time_unit"

    /**
     * The short keys "error", "confirm" and "cancel" are distinct from longer keys that contain
     * the same words, such as "dashboard_close" against "close", so they never collide as strings.
     */
    val netConnectionProblem: String = "net_connection_problem"
    val dataIsFinished: String = "data_is_finished"
    val technicalProblemInSnappServers: String = "technical_problem_in_snapp_servers"
    val error: String = "error"
    val confirm: String = "confirm"
    val cancel: String = "cancel"

    /**
     * Alert keys come in parallel families: a title key here, a content key in the next block and
     * an action key after that, each named <subject>_alert_<part>. Not every subject has all
     * three; for example, termsChanged has a title and a primary action but no content key.
     */
    val googlePlayUpdateAlertTitle: String = "google_play_update_alert_title"
    val forceUpdateAlertTitle: String = "force_update_alert_title"
    val noInternetConnectivityAlertTitle: String = "no_internet_connectivity_alert_title"
    val termsChangedAlertTitle: String = "terms_changed_alert_title"
    val termsChangedAlertReadTitle: String = "terms_changed_alert_read_title"
    val termsAndConditionsContentTitle: String = "terms_and_conditions_content_title"
    val noLocationAlertTitle: String = "no_location_alert_title"
    val noNotificationAlertTitle: String = "no_notification_alert_title"
    val warningAlertTitle: String = "warning_alert_title"
    val blockedAlertTitle: String = "blocked_alert_title"
    val locationServiceOffAlertTitle: String = "location_service_off_alert_title"
    val fakeLocationAlertTitle: String = "fake_location_alert_title"

    val googlePlayUpdateAlertContent: String = "google_play_update_alert_content"
    val forceUpdateAlertContent: String = "force_update_alert_content"
    val noInternetConnectivityAlertContent: String = "no_internet_connectivity_alert_content"
    val noLocationAlertContent: String = "no_location_alert_content"
    val noNotificationAlertContent: String = "no_notification_alert_content"
    val blockedAlertContent: String = "blocked_alert_content"
    val locationServiceOffAlertContent: String = "location_service_off_alert_content"
    val fakeLocationAlertContent: String = "fake_location_alert_content"

    /**
     * noInternetConnectivityAction1 and noInternetConnectivityAction2 show how digits are handled:
     * a digit joins the preceding word with no underscore, giving
     * "no_internet_connectivity_action1".
     */
    val googlePlayUpdateAlertAction: String = "google_play_update_alert_action"
    val forceUpdateAlertAction: String = "force_update_alert_action"
    val noInternetConnectivityAction1: String = "no_internet_connectivity_action1"
    val noInternetConnectivityAction2: String = "no_internet_connectivity_action2"
    val termsChangedAlertPrimaryAction: String = "terms_changed_alert_primary_action"
    val noLocationAlertAction: String = "no_location_alert_action"
    val noNotificationAlertAction: String = "no_notification_alert_action"
    val fakeAppAlertPrimaryAction: String = "fake_app_alert_primary_action"
    val blockedAlertAction: String = "blocked_alert_action"
    val locationServiceOffAlertAction: String = "location_service_off_alert_action"
    val fakeLocationAlertAction: String = "fake_location_alert_action"

    /**
     * blockedAlertUrl is stored as a key like any text, not as a URL; the class holds only the key
     * string.
     */
    val blockedAlertUrl: String = "blocked_alert_url"

    val overlayPermissionTitle: String = "overlay_permission_title"
    val overlayPermissionContent: String = "overlay_permission_content"
    val overlayPermissionAction: String = "overlay_permission_action"

    val rootRetryActionTitle: String = "root_retry_action_title"

    /**
     * "update_app", "update" and "update_is_available" are three separate keys, so changing one of
     * them does not affect the others.
     */
    val updateApp: String = "update_app"
    val update: String = "update"
    val updateIsAvailable: String = "update_is_available"

    val availabilitySwitchOn: String = "availability_switch_on"
    val availabilitySwitchOff: String = "availability_switch_off"

    val driverInfoCurrency: String = "driver_info_currency"

    /**
     * The dashboard keys share the "dashboard_" prefix only in their strings.
     * dashboardBattreyOptimizationDescription keeps the same spelling in its literal,
     * "dashboard_battrey_optimization_description", so the rule still holds letter for letter.
     */
    val dashboardLiteSeeMap: String = "dashboard_lite_see_map"
    val banningDialogTitle: String = "banning_dialog_title"
    val banningDialogAction: String = "banning_dialog_action"
    val banningDialogDefaultDesc: String = "banning_dialog_default_desc"
    val dashboardImproveRunningAppInBackground: String = "dashboard_improve_running_app_in_background"
    /**
     * This declaration wraps onto two lines only because of its length. The literal is still the
     * exact snake_case form of the property name, with no spaces or line breaks inside the string.
     */
    val dashboardGrantPermissionForRunningAppInBackgroundToEnsureGettingRideOffers: String =
        "dashboard_grant_permission_for_running_app_in_background_to_ensure_getting_ride_offers"
    val dashboardClose: String = "dashboard_close"
    val dashboardGrant: String = "dashboard_grant"
    val dashboardBatteryOptimization: String = "dashboard_battery_optimization"
    val dashboardBattreyOptimizationDescription: String = "dashboard_battrey_optimization_description"
    val dashboardDisable: String = "dashboard_disable"
    val dashboardDiscard: String = "dashboard_discard"

    /**
     * The offer options and unavailability-confirmation keys follow the same pattern of title,
     * description and actions. Each key is split into its own property rather than being built
     * from a shared prefix at runtime.
     */
    val offerOptionsModalPollutionEntrance: String = "offer_options_modal_pollution_entrance"
    val offerOptionsModalTrafficEntrance: String = "offer_options_modal_traffic_entrance"
    val offerOptionsModalEco: String = "offer_options_modal_eco"
    val offerOptionsModalTitle: String = "offer_options_modal_title"
    val dashboardDriversClubButtonText: String = "dashboard_drivers_club_button_text"
    val dashboardFinancialButtonText: String = "dashboard_financial_button_text"
    val dashboardUnavailabilityConfirmationTitle: String = "dashboard_unavailability_confirmation_title"
    val dashboardUnavailabilityConfirmationDesc: String = "dashboard_unavailability_confirmation_desc"
    val dashboardUnavailabilityConfirmationNegativeAction: String = "dashboard_unavailability_confirmation_negative_action"
    val dashboardUnavailabilityConfirmationPositiveAction: String = "dashboard_unavailability_confirmation_positive_action"

    /**
     * Tarh stays as written in both the name and the literal:
     * dashboardTrafficTarhLicenseChangedOff maps to "dashboard_traffic_tarh_license_changed_off".
     */
    val dashboardTrafficPollutionLicenseChangedOnSuccessfully: String = "dashboard_traffic_pollution_license_changed_on_successfully"
    val dashboardTrafficPollutionLicenseChangedOffSuccessfully: String = "dashboard_traffic_pollution_license_changed_off_successfully"
    val dashboardTrafficTarhLicenseChangedOff: String = "dashboard_traffic_tarh_license_changed_off"
    val dashboardTrafficBothLicenseChangedOn: String = "dashboard_traffic_both_license_changed_on"

    /**
     * Service-type keys put the type name as one word after "dashboard_", for example Rose in
     * dashboardRoseServiceTypeEnabled giving "dashboard_rose_service_type_enabled".
     */
    val dashboardNormalServiceTypeOnSuccessfully: String = "dashboard_normal_service_type_on_successfully"
    val dashboardRoseServiceTypeEnabled: String = "dashboard_rose_service_type_enabled"
    val dashboardPlusServiceTypeEnabled: String = "dashboard_plus_service_type_enabled"

    val deviceIsMuted: String = "device_is_muted"
    val deviceIsMutedDesc: String = "device_is_muted_desc"

    val dialogChangelogsTitle: String = "dialog_changelogs_title"
    val dialogChangelogsButtonText: String = "dialog_changelogs_button_text"
    val updateDialogReleaseNoteTitle: String = "update_dialog_release_note_title"

    /**
     * The declineDesired confirmation set matches the unavailability confirmation set above in
     * shape: title, desc, negative action and positive action, each with its own key.
     */
    val dashboardDeclineDesiredConfirmationTitle: String = "dashboard_decline_desired_confirmation_title"

    val dashboardDeclineDesiredConfirmationDesc: String = "dashboard_decline_desired_confirmation_desc"
    val dashboardDeclineDesiredConfirmationNegativeAction: String = "dashboard_decline_desired_confirmation_negative_action"
    val dashboardDeclineDesiredConfirmationPositiveAction: String = "dashboard_decline_desired_confirmation_positive_action"
    val close: String = "close"
    val hintShebaActivation: String = "hint_sheba_activation"
    val topUpAddCreditTitle: String = "top_up_add_credit_title"
    val topUpSnappCardMethodInputHint: String = "top_up_snapp_card_method_input_hint"
    val support: String = "support"
    val gpsIssue: String = "gps_issue"
    val connectivityIssue: String = "connectivity_issue"
    val settings: String = "settings"
    val userBlockedInvestigationTitle: String = "user_blocked_investigation_title"
    val returnToApp: String = "return_to_app"
    val snappMapCopyright: String = "snapp_map_copyright"
    val fakeAppAlertSecondaryAction: String = "fake_app_alert_secondary_action"
    val offerDesiredLocationButtonText: String = "offer_desired_location_button_text"
    val saveDesiredDestinationDialogTitle: String = "save_desired_destination_dialog_title"
    val removeFavPlaceDialogTitle: String = "remove_fav_place_dialog_title"
    val removeFavPlaceDialogBody: String = "remove_fav_place_dialog_body"
    val removeFavPlaceDialogNegativeAction: String = "remove_fav_place_dialog_negative_action"
    val removeFavPlaceDialogPositiveAction: String = "remove_fav_place_dialog_positive_action"
    val saveDesiredDestinationDialogNegativeBtnText: String = "save_desired_destination_dialog_negative_btn_text"
    val saveDesiredDestinationDialogDesc: String = "save_desired_destination_dialog_desc"
    val saveDesiredDestinationDialogPositiveBtn: String = "save_desired_destination_dialog_positive_btn"
    val offerDesiredLocationButtonCancelText: String = "offer_desired_location_button_cancel_text"
    /**
     * Diaog is kept in all three names and literals, so the keys read
     * "desired_rides_limit_exceeded_error_diaog_*". Correcting only the property names would leave
     * the strings as they are.
     */
    val desiredRidesLimitExceededErrorDiaogTitle: String = "desired_rides_limit_exceeded_error_diaog_title"
    val desiredRidesLimitExceededErrorDiaogBody: String = "desired_rides_limit_exceeded_error_diaog_body"
    val desiredRidesLimitExceededErrorDiaogAction: String = "desired_rides_limit_exceeded_error_diaog_action"

    val whatIsYourProblemWithTheRide: String = "what_is_your_problem_with_the_ride"
    val aboutUs: String = "about_us"
    val termsAndConditionsTitle: String = "terms_and_conditions_title"
    val versionPlaceholder: String = "version_placeholder"
    val aboutUsContent: String = "about_us_content"
    val menuItemNewBadge: String = "menu_item_new_badge"

    /**
     * The menu keys mostly use the "menu_" prefix, but "messages" has no prefix, so code cannot
     * find every menu key by filtering on that prefix.
     */
    val menuModalTitle: String = "menu_modal_title"
    val messages: String = "messages"
    val menuRideHistory: String = "menu_ride_history"
    val menuProfile: String = "menu_profile"
    val menuAppSettings: String = "menu_app_settings"
    val menuAboutUs: String = "menu_about_us"
    val menuCarFix: String = "menu_car_fix"
    val menuCarInsurance: String = "menu_car_insurance"

    val arabicLanguage: String = "arabic_language"
    val kurdishLanguage: String = "kurdish_language"

    val noBackgroundLocationAlertTitle: String = "no_background_location_alert_title"
    val noBackgroundLocationAlertContent: String = "no_background_location_alert_content"

    val modalActionButton: String = "modal_action_button"
    /**
     * Bann appears in the names and the literals alike, for example modalBannErrorTitle giving
     * "modal_bann_error_title".
     */
    val modalBannTitle: String = "modal_bann_title"
    val availabilityOfflineTooltip: String = "availability_offline_tooltip"
    val currentLocation: String = "current_location"
    val offerOptionsButtonText: String = "offer_options_button_text"
    val driverInfoCredit: String = "driver_info_credit"
    val modalDeprioritizeTitle: String = "modal_deprioritize_title"

    /**
     * These modal keys are listed out of grouping order. Their order has no effect, since each is
     * read by property name and not by position.
     */
    val modalNumberOfferRemained: String = "modal_number_offer_remained"
    val modalNumberOfferReject: String = "modal_number_offer_reject"
    val modalBannErrorTitle: String = "modal_bann_error_title"
    val modalDeprioritizeErrorDescription: String = "modal_deprioritize_error_description"
    val modalInformationDescription: String = "modal_information_description"
    val modalInformationTitle: String = "modal_information_title"
    val modalBannErrorDescription: String = "modal_bann_error_description"
    val modalDeprioritizeErrorTitle: String = "modal_deprioritize_error_title"
    val driverBalanceTitle: String = "driver_balance_title"
    val driverBalanceIncreaseCredit: String = "driver_balance_increase_credit"

    /**
     * The last keys follow the same snake_case rule. Adding a key here means only declaring
     * another String property with its literal, since the class has no constructor parameters or
     * other state to update.
     */
    val successCreatePasskey: String = "success_create_passkey"
    val successDeletePasskey: String = "success_delete_passkey"
    val driverImageTooltipText: String = "driver_image_tooltip_text"
}
