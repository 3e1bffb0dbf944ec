package cab.snapp.driver.units.root.entity.dehkhoda

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys

/**
 * Maps each key that DehkhodaKeys declares to a fixed string. The class is open, so a subclass can
 * override single keys and inherit the rest. It holds no mutable state, and every value is set
 * once at construction from a literal.
 */
open class AppDehkhodaKeys : DehkhodaKeys {

    /**
     * Naming rule for every entry: the string is the property name in snake_case. Each uppercase
     * letter becomes an underscore plus its lowercase form, so appName gives "app_name". Keeping
     * to this rule keeps the values distinct, because no two property names are the same.
     */
    override val appName: String = "app_name"
    override val huaweiAppId: String = "huawei_app_id"
    override val huaweiAppIdMeta: String = "huawei_app_id_meta"

    override val internetConnectionDifficultyContent: String = "internet_connection_difficulty_content"
    override val internetConnectionDifficultyVpnOnContent: String = "internet_connection_difficulty_vpn_on_content"
    override val internetConnectionDifficultyTitle: String = "internet_connection_difficulty_title"
    override val serverConnectionDifficultyTitle: String = "server_connection_difficulty_title"
    override val retry: String = "retry"
    override val splashScreenErrorTitleInformProblem: String = "splash_screen_error_title_inform_problem"
    override val splashScreenErrorDescTryAgain: String = "splash_screen_error_desc_try_again"
    override val splashScreenErrorTitleCheckingProblem: String = "splash_screen_error_title_checking_problem"
    override val splashScreenErrorTitleComeBackSoon: String = "splash_screen_error_title_come_back_soon"
    override val splashScreenErrorDescSryForProblem: String = "splash_screen_error_desc_sry_for_problem"
    override val splashScreenErrorDescPlease: String = "splash_screen_error_desc_please"
    override val splashScreenErrorDescWait: String = "splash_screen_error_desc_wait"
    override val splashScreenErrorDescTnxForPatience: String = "splash_screen_error_desc_tnx_for_patience"
    override val secondTimeUnit: String = "second_time_unit"
    override val minuteTimeUnit: String = "minute_time_unit"

    override val netConnectionProblem: String = "net_connection_problem"
    override val dataIsFinished: String = "data_is_finished"
    override val technicalProblemInSnappServers: String = "technical_problem_in_snapp_servers"
    override val error: String = "error"
    override val confirm: String = "confirm"
    override val cancel: String = "cancel"

    override val googlePlayUpdateAlertTitle: String = "google_play_update_alert_title"
    override val forceUpdateAlertTitle: String = "force_update_alert_title"
    override val noInternetConnectivityAlertTitle: String = "no_internet_connectivity_alert_title"
    override val termsChangedAlertTitle: String = "terms_changed_alert_title"
    override val termsChangedAlertReadTitle: String = "terms_changed_alert_read_title"
    override val termsAndConditionsContentTitle: String = "terms_and_conditions_content_title"
    override val noLocationAlertTitle: String = "no_location_alert_title"
    override val noNotificationAlertTitle: String = "no_notification_alert_title"
    override val warningAlertTitle: String = "warning_alert_title"
    override val blockedAlertTitle: String = "blocked_alert_title"
    override val locationServiceOffAlertTitle: String = "location_service_off_alert_title"
    override val fakeLocationAlertTitle: String = "fake_location_alert_title"

    override val googlePlayUpdateAlertContent: String = "google_play_update_alert_content"
    override val forceUpdateAlertContent: String = "force_update_alert_content"
    override val noInternetConnectivityAlertContent: String = "no_internet_connectivity_alert_content"
    override val noLocationAlertContent: String = "no_location_alert_content"
    override val noNotificationAlertContent: String = "no_notification_alert_content"
    override val blockedAlertContent: String = "blocked_alert_content"
    override val locationServiceOffAlertContent: String = "location_service_off_alert_content"
    override val fakeLocationAlertContent: String = "fake_location_alert_content"

    override val googlePlayUpdateAlertAction: String = "google_play_update_alert_action"
    override val forceUpdateAlertAction: String = "force_update_alert_action"
    /**
     * Digits stay attached to the word before them with no underscore added. So
     * noInternetConnectivityAction1 gives "no_internet_connectivity_action1", not
     * "no_internet_connectivity_action_1".
     */
    override val noInternetConnectivityAction1: String = "no_internet_connectivity_action1"
    override val noInternetConnectivityAction2: String = "no_internet_connectivity_action2"
    override val termsChangedAlertPrimaryAction: String = "terms_changed_alert_primary_action"
    override val noLocationAlertAction: String = "no_location_alert_action"
    override val noNotificationAlertAction: String = "no_notification_alert_action"
    override val fakeAppAlertPrimaryAction: String = "fake_app_alert_primary_action"
    override val blockedAlertAction: String = "blocked_alert_action"
    override val locationServiceOffAlertAction: String = "location_service_off_alert_action"
    override val fakeLocationAlertAction: String = "fake_location_alert_action"

    override val blockedAlertUrl: String = "blocked_alert_url"

    override val overlayPermissionTitle: String = "overlay_permission_title"
    override val overlayPermissionContent: String = "overlay_permission_content"
    override val overlayPermissionAction: String = "overlay_permission_action"

    override val rootRetryActionTitle: String = "root_retry_action_title"

    override val updateApp: String = "update_app"
    override val update: String = "update"
    override val updateIsAvailable: String = "update_is_available"

    override val availabilitySwitchOn: String = "availability_switch_on"
    override val availabilitySwitchOff: String = "availability_switch_off"

    override val driverInfoCurrency: String = "driver_info_currency"

    override val dashboardLiteSeeMap: String = "dashboard_lite_see_map"
    override val banningDialogTitle: String = "banning_dialog_title"
    override val banningDialogAction: String = "banning_dialog_action"
    override val banningDialogDefaultDesc: String = "banning_dialog_default_desc"
    override val dashboardImproveRunningAppInBackground: String = "dashboard_improve_running_app_in_background"
    /**
     * The name is too long for one line, so the value is wrapped onto the next line. It still
     * follows the snake_case rule word for word.
     */
    override val dashboardGrantPermissionForRunningAppInBackgroundToEnsureGettingRideOffers: String =
        "dashboard_grant_permission_for_running_app_in_background_to_ensure_getting_ride_offers"
    override val dashboardClose: String = "dashboard_close"
    override val dashboardGrant: String = "dashboard_grant"
    override val dashboardBatteryOptimization: String = "dashboard_battery_optimization"
    /**
     * The value is an exact copy of the property name's spelling. Changing only the string, or
     * only the name, breaks the one-to-one match that the other entries keep.
     */
    override val dashboardBattreyOptimizationDescription: String = "dashboard_battrey_optimization_description"
    override val dashboardDisable: String = "dashboard_disable"
    override val dashboardDiscard: String = "dashboard_discard"

    override val offerOptionsModalPollutionEntrance: String = "offer_options_modal_pollution_entrance"
    override val offerOptionsModalTrafficEntrance: String = "offer_options_modal_traffic_entrance"
    override val offerOptionsModalEco: String = "offer_options_modal_eco"
    override val offerOptionsModalTitle: String = "offer_options_modal_title"
    override val dashboardDriversClubButtonText: String = "dashboard_drivers_club_button_text"
    override val dashboardFinancialButtonText: String = "dashboard_financial_button_text"
    override val dashboardUnavailabilityConfirmationTitle: String = "dashboard_unavailability_confirmation_title"
    override val dashboardUnavailabilityConfirmationDesc: String = "dashboard_unavailability_confirmation_desc"
    override val dashboardUnavailabilityConfirmationNegativeAction: String = "dashboard_unavailability_confirmation_negative_action"
    override val dashboardUnavailabilityConfirmationPositiveAction: String = "dashboard_unavailability_confirmation_positive_action"

    override val dashboardTrafficPollutionLicenseChangedOnSuccessfully: String = "dashboard_traffic_pollution_license_changed_on_successfully"
    override val dashboardTrafficPollutionLicenseChangedOffSuccessfully: String = "dashboard_traffic_pollution_license_changed_off_successfully"
    /**
     * Segments that are not plain English words still convert like any other word. Here the result
     * is "dashboard_traffic_tarh_license_changed_off".
     */
    override val dashboardTrafficTarhLicenseChangedOff: String = "dashboard_traffic_tarh_license_changed_off"
    override val dashboardTrafficBothLicenseChangedOn: String = "dashboard_traffic_both_license_changed_on"

    override val dashboardNormalServiceTypeOnSuccessfully: String = "dashboard_normal_service_type_on_successfully"
    override val dashboardRoseServiceTypeEnabled: String = "dashboard_rose_service_type_enabled"
    override val dashboardPlusServiceTypeEnabled: String = "dashboard_plus_service_type_enabled"

    override val deviceIsMuted: String = "device_is_muted"
    override val deviceIsMutedDesc: String = "device_is_muted_desc"

    override val dialogChangelogsTitle: String = "dialog_changelogs_title"
    override val dialogChangelogsButtonText: String = "dialog_changelogs_button_text"
    override val updateDialogReleaseNoteTitle: String = "update_dialog_release_note_title"

    /**
     * The blank line above splits the Title key from its Desc and Action siblings. This is layout
     * only; order and grouping in this class have no effect on the values.
     */
    override val dashboardDeclineDesiredConfirmationTitle: String = "dashboard_decline_desired_confirmation_title"

    override val dashboardDeclineDesiredConfirmationDesc: String = "dashboard_decline_desired_confirmation_desc"
    override val dashboardDeclineDesiredConfirmationNegativeAction: String = "dashboard_decline_desired_confirmation_negative_action"
    override val dashboardDeclineDesiredConfirmationPositiveAction: String = "dashboard_decline_desired_confirmation_positive_action"
    override val close: String = "close"
    override val hintShebaActivation: String = "hint_sheba_activation"
    override val topUpAddCreditTitle: String = "top_up_add_credit_title"
    override val topUpSnappCardMethodInputHint: String = "top_up_snapp_card_method_input_hint"
    override val support: String = "support"
    override val gpsIssue: String = "gps_issue"
    override val connectivityIssue: String = "connectivity_issue"
    override val settings: String = "settings"
    override val userBlockedInvestigationTitle: String = "user_blocked_investigation_title"
    override val returnToApp: String = "return_to_app"
    override val snappMapCopyright: String = "snapp_map_copyright"
    override val fakeAppAlertSecondaryAction: String = "fake_app_alert_secondary_action"
    override val offerDesiredLocationButtonText: String = "offer_desired_location_button_text"
    override val saveDesiredDestinationDialogTitle: String = "save_desired_destination_dialog_title"
    override val removeFavPlaceDialogTitle: String = "remove_fav_place_dialog_title"
    override val removeFavPlaceDialogBody: String = "remove_fav_place_dialog_body"
    override val removeFavPlaceDialogNegativeAction: String = "remove_fav_place_dialog_negative_action"
    override val removeFavPlaceDialogPositiveAction: String = "remove_fav_place_dialog_positive_action"
    override val saveDesiredDestinationDialogNegativeBtnText: String = "save_desired_destination_dialog_negative_btn_text"
    override val saveDesiredDestinationDialogDesc: String = "save_desired_destination_dialog_desc"
    override val saveDesiredDestinationDialogPositiveBtn: String = "save_desired_destination_dialog_positive_btn"
    override val offerDesiredLocationButtonCancelText: String = "offer_desired_location_button_cancel_text"
    /**
     * These three keys share the "desired_rides_limit_exceeded_error_diaog_" prefix and differ
     * only in the last segment. Any edit to the shared part has to be made in all three strings to
     * keep them grouped.
     */
    override val desiredRidesLimitExceededErrorDiaogTitle: String = "desired_rides_limit_exceeded_error_diaog_title"
    override val desiredRidesLimitExceededErrorDiaogBody: String = "desired_rides_limit_exceeded_error_diaog_body"
    override val desiredRidesLimitExceededErrorDiaogAction: String = "desired_rides_limit_exceeded_error_diaog_action"

    override val whatIsYourProblemWithTheRide: String = "what_is_your_problem_with_the_ride"
    override val aboutUs: String = "about_us"
    override val termsAndConditionsTitle: String = "terms_and_conditions_title"
    override val versionPlaceholder: String = "version_placeholder"
    override val aboutUsContent: String = "about_us_content"
    override val menuItemNewBadge: String = "menu_item_new_badge"

    override val menuModalTitle: String = "menu_modal_title"
    override val menuRideHistory: String = "menu_ride_history"
    override val menuProfile: String = "menu_profile"
    override val menuAppSettings: String = "menu_app_settings"
    override val menuAboutUs: String = "menu_about_us"
    override val menuCarFix: String = "menu_car_fix"
    override val menuCarInsurance: String = "menu_car_insurance"

    override val arabicLanguage: String = "arabic_language"
    override val kurdishLanguage: String = "kurdish_language"

    override val noBackgroundLocationAlertTitle: String = "no_background_location_alert_title"
    override val noBackgroundLocationAlertContent: String = "no_background_location_alert_content"

    override val modalActionButton: String = "modal_action_button"
    /**
     * The Bann-based keys below are spelled with a double n in both the name and the value.
     * Examples are modal_bann_title, modal_bann_error_title and modal_bann_error_description. The
     * banning_dialog_ keys above are a separate group.
     */
    override val modalBannTitle: String = "modal_bann_title"
    override val availabilityOfflineTooltip: String = "availability_offline_tooltip"
    override val currentLocation: String = "current_location"
    override val offerOptionsButtonText: String = "offer_options_button_text"
    override val driverInfoCredit: String = "driver_info_credit"
    override val modalDeprioritizeTitle: String = "modal_deprioritize_title"

    /**
     * From here to the end of the class, entries do not follow the alphabetical or
     * title/content/action grouping used in the alert section. New keys can go anywhere, since
     * position does not affect lookup.
     */
    override val modalNumberOfferRemained: String = "modal_number_offer_remained"
    override val modalNumberOfferReject: String = "modal_number_offer_reject"
    override val modalBannErrorTitle: String = "modal_bann_error_title"
    override val modalDeprioritizeErrorDescription: String = "modal_deprioritize_error_description"
    override val modalInformationDescription: String = "modal_information_description"
    override val modalInformationTitle: String = "modal_information_title"
    override val modalBannErrorDescription: String = "modal_bann_error_description"
    override val modalDeprioritizeErrorTitle: String = "modal_deprioritize_error_title"
    override val driverBalanceTitle: String = "driver_balance_title"
    override val driverBalanceIncreaseCredit: String = "driver_balance_increase_credit"

    override val successCreatePasskey: String = "success_create_passkey"
    override val successDeletePasskey: String = "success_delete_passkey"
    override val driverImageTooltipText: String = "driver_image_tooltip_text"
}
