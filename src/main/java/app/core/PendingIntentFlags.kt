package app.core

/** The pending-intent flags helper under the name the offer unit reads it by. */
typealias PendingIntentFlags = AppUtils
