/*
 * PushService is another name for FcmTokenProvider; both are one type.
 */
package app.core

typealias PushService = FcmTokenProvider
