package app.core

/** Whether a driver is signed in: the session AppAccountManager keeps. */
typealias UserAuthorizationState = AppAccountManager
