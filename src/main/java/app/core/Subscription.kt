package app.core

/** Name the app uses for Reactive Streams' Subscription. */
typealias Subscription = org.reactivestreams.Subscription
