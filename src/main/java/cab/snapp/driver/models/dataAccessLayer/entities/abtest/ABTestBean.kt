/*
 * Holds boolean feature switches plus a nested DynamicCommissionABTests, and moves them between
 * memory and a ConfigStoreApi in both directions. The secondary constructor loads each switch from
 * the store, while store writes the current values back out. Both directions use the same key
 * constants from the companion object, so a value written by store is read back into the same
 * field by the constructor. The nested commission object loads and saves itself through its own
 * constructor and store, and this class only hands it the same ConfigStoreApi.
 */
package cab.snapp.driver.models.dataAccessLayer.entities.abtest

import app.core.ConfigEntity
import app.core.ConfigStoreApi

/**
 * With no arguments, every boolean is false and the nested object is a default
 * DynamicCommissionABTests. The fields declared var can be reassigned after construction, and
 * store persists whatever they hold at that moment. Being a data class, equality and copy take in
 * every field, including the nested object.
 */
data class ABTestBean(
    val inRideAllotment: Boolean = false,
    val inRideAllotmentOpenApp: Boolean = false,
    val inRideAllotmentNotificationOrigin: Boolean = false,
    val inRideAllotmentShowOverlayView: Boolean = false,
    val dynamicCommissionABTests: DynamicCommissionABTests = DynamicCommissionABTests(),
    var khademSearchSubcategory: Boolean = false,
    var banFakeLocation: Boolean = false,
    var parallelSendLocation: Boolean = false,
    var supportChat: Boolean = false,
    var supportCall: Boolean = false,
    var rideRating: Boolean = false,
    var supportInAppCall: Boolean = false,
    var supportFreshChatAi: Boolean = false,
    var clarity: Boolean = false,
    var supportDesiredDestination: Boolean = false,
    var passkeyEnabled: Boolean = false,
    var passkeyPopupLoginEnabled: Boolean = false,
    val cancellationHeadsUp: Boolean = false,
    var shouldHideIncentivePaymentStatus: Boolean = false,
    var driverAlwaysOnLocation: Boolean = false,
    val shouldConnectEmqWithNewUsername: Boolean = false,
    val shouldCallRefreshTokenMqttUnauthorized: Boolean = false,
    val arrivedStateChangeValidation: Boolean = false,
    val finishedStateChangeValidation: Boolean = false,
) : ConfigEntity {

    /**
     * Each readBoolean result falls back to false through the elvis operator, so a missing or
     * unset key never fails. For example, an absent key gives null and the field becomes false,
     * while a stored true gives true. The nested object reads its own values from the same store.
     */
    constructor(configStoreApi: ConfigStoreApi) : this(
        inRideAllotment = configStoreApi.readBoolean(IN_RIDE_ALLOTMENT) ?: false,
        inRideAllotmentOpenApp = configStoreApi.readBoolean(IN_RIDE_ALLOTMENT_OPEN_APP) ?: false,
        inRideAllotmentNotificationOrigin = configStoreApi.readBoolean(IN_RIDE_ALLOTMENT_NOTIFICATION_ORIGIN) ?: false,
        inRideAllotmentShowOverlayView = configStoreApi.readBoolean(IN_RIDE_ALLOTMENT_SHOW_OVERLAY_VIEW) ?: false,
        dynamicCommissionABTests = DynamicCommissionABTests(configStoreApi),
        khademSearchSubcategory = configStoreApi.readBoolean(KHADEM_SEARCH_SUB_CATEGORY) ?: false,
        banFakeLocation = configStoreApi.readBoolean(BAN_FAKE_LOCATION) ?: false,
        parallelSendLocation = configStoreApi.readBoolean(SEND_LOCATION_PARALLEL) ?: false,
        supportChat = configStoreApi.readBoolean(SUPPORT_CHAT) ?: false,
        supportCall = configStoreApi.readBoolean(SUPPORT_CALL) ?: false,
        rideRating = configStoreApi.readBoolean(RIDE_RATING) ?: false,
        supportInAppCall = configStoreApi.readBoolean(SUPPORT_IN_APP_CALL) ?: false,
        supportFreshChatAi = configStoreApi.readBoolean(SUPPORT_FRESH_CHAT_AI) ?: false,
        clarity = configStoreApi.readBoolean(CLARITY) ?: false,
        supportDesiredDestination = configStoreApi.readBoolean(SUPPORT_DESIRED_DESTINATION) ?: false,
        passkeyEnabled = configStoreApi.readBoolean(PASSKEY_ENABLED) ?: false,
        passkeyPopupLoginEnabled = configStoreApi.readBoolean(PASSKEY_POPUP_LOGIN_ENABLED) ?: false,
        cancellationHeadsUp = configStoreApi.readBoolean(CANCELLATION_HEADS_UP) ?: false,
        shouldHideIncentivePaymentStatus = configStoreApi.readBoolean(HIDE_INCENTIVE_PAYMENT_STATUS) ?: false,
        driverAlwaysOnLocation = configStoreApi.readBoolean(DRIVER_ALWAYS_ON_LOCATION) ?: false,
        shouldConnectEmqWithNewUsername = configStoreApi.readBoolean(EMQ_CONNECT_NEW_USERNAME) ?: false,
        shouldCallRefreshTokenMqttUnauthorized = configStoreApi.readBoolean(EMQ_CONNECT_CALL_REFRESH_TOKEN) ?: false,
        arrivedStateChangeValidation = configStoreApi.readBoolean(ARRIVED_STATE_CHANGE_VALIDATION) ?: false,
        finishedStateChangeValidation = configStoreApi.readBoolean(FINISHED_STATE_CHANGE_VALIDATION) ?: false,
    )

    /**
     * All 23 boolean fields are written, each under the same constant the constructor reads it
     * from. The order differs from the constructor's order, which has no effect because every key
     * is distinct.
     */
    override fun store(configStoreApi: ConfigStoreApi) {
        // Each write is called on whatever the previous write returned, so the chain depends on
        // write returning an object that accepts further writes.
        configStoreApi
            .write(IN_RIDE_ALLOTMENT, this.inRideAllotment)
            .write(IN_RIDE_ALLOTMENT_OPEN_APP, this.inRideAllotmentOpenApp)
            .write(IN_RIDE_ALLOTMENT_NOTIFICATION_ORIGIN, this.inRideAllotmentNotificationOrigin)
            .write(IN_RIDE_ALLOTMENT_SHOW_OVERLAY_VIEW, this.inRideAllotmentShowOverlayView)
            .write(KHADEM_SEARCH_SUB_CATEGORY, this.khademSearchSubcategory)
            .write(BAN_FAKE_LOCATION, this.banFakeLocation)
            .write(SEND_LOCATION_PARALLEL, this.parallelSendLocation)
            .write(SUPPORT_CHAT, this.supportChat)
            .write(SUPPORT_CALL, this.supportCall)
            .write(RIDE_RATING, this.rideRating)
            .write(SUPPORT_IN_APP_CALL, this.supportInAppCall)
            .write(CLARITY, this.clarity)
            .write(SUPPORT_DESIRED_DESTINATION, this.supportDesiredDestination)
            .write(SUPPORT_FRESH_CHAT_AI, this.supportFreshChatAi)
            .write(PASSKEY_ENABLED, this.passkeyEnabled)
            .write(PASSKEY_POPUP_LOGIN_ENABLED, this.passkeyPopupLoginEnabled)
            .write(CANCELLATION_HEADS_UP, this.cancellationHeadsUp)
            .write(HIDE_INCENTIVE_PAYMENT_STATUS, this.shouldHideIncentivePaymentStatus)
            .write(EMQ_CONNECT_NEW_USERNAME, this.shouldConnectEmqWithNewUsername)
            .write(EMQ_CONNECT_CALL_REFRESH_TOKEN, this.shouldCallRefreshTokenMqttUnauthorized)
            .write(ARRIVED_STATE_CHANGE_VALIDATION, this.arrivedStateChangeValidation)
            .write(FINISHED_STATE_CHANGE_VALIDATION, this.finishedStateChangeValidation)
            .write(DRIVER_ALWAYS_ON_LOCATION, this.driverAlwaysOnLocation)
        // The nested object is stored after the flags through its own store, so its keys stay
        // outside this class.
        dynamicCommissionABTests.store(configStoreApi)
    }

    /**
     * These keys are shared by loading and saving. Changing a key string makes values saved under
     * the old key unreachable, so the field reads as false until it is written again.
     */
    companion object {
        const val IN_RIDE_ALLOTMENT = "in.ride.allotment"
        const val IN_RIDE_ALLOTMENT_OPEN_APP = "client.in.ride.allotment.openapp"
        const val IN_RIDE_ALLOTMENT_NOTIFICATION_ORIGIN = "client.in.ride.allotment.notification.origin"
        const val IN_RIDE_ALLOTMENT_SHOW_OVERLAY_VIEW = "offering.inrideallotment.new.notiff"
        const val KHADEM_SEARCH_SUB_CATEGORY = "client.khadem.search"
        const val BAN_FAKE_LOCATION = "ban.fake.location"
        const val SEND_LOCATION_PARALLEL = "gossiper.locationstreaming.parallell"
        const val SUPPORT_CHAT = "fresh.chat.driver"
        const val SUPPORT_CALL = "support.call.driver"
        const val RIDE_RATING = "client.rideexperience.driverrating"
        const val SUPPORT_IN_APP_CALL = "inapp.call.driver"
        const val SUPPORT_FRESH_CHAT_AI = "fresh.chat.driver.ai"
        const val CLARITY = "clarity.driver"
        const val SUPPORT_DESIRED_DESTINATION = "desired.dest.enabled"
        const val PASSKEY_ENABLED = "passkey.enabled"
        const val PASSKEY_POPUP_LOGIN_ENABLED = "passkey.popup.login.enabled"
        const val CANCELLATION_HEADS_UP = "client.driver.cancellationheadsup"
        const val HIDE_INCENTIVE_PAYMENT_STATUS = "incentive.payment.status.hide"
        const val DRIVER_ALWAYS_ON_LOCATION = "driver.force.alwaysonlocation"
        const val EMQ_CONNECT_NEW_USERNAME = "emq.connect.newtoken.driver"
        const val EMQ_CONNECT_CALL_REFRESH_TOKEN = "emq.connect.callrefreshtoken.driver"
        const val ARRIVED_STATE_CHANGE_VALIDATION = "client.statechange.arrived"
        /**
         * A new switch needs all three pieces: a constant here, a read in the secondary
         * constructor and a write in store. Without the write the value is never persisted, and
         * without the read it always loads as false.
         */
        const val FINISHED_STATE_CHANGE_VALIDATION = "client.statechange.finished"
    }
}
