/*
 * Bridges Eb1 and uN0 sources to coroutine channels. Each function subscribes a fresh KW1
 * ReceiveChannel to the source, and collect drains that channel.
 */
package app.core

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import app.core.Eb1
import app.core.KW1
import app.core.uN0

public fun <T> (Eb1<T>).openSubscription(): ReceiveChannel<T> =
  KW1<T>().apply { this@openSubscription.subscribe(this) }

@PublishedApi
internal fun <T> uN0<T>.toChannel(): ReceiveChannel<T> =
  KW1<T>().apply { this@toChannel.subscribe(this) }

public fun <T> (uN0<T>).openSubscription(): ReceiveChannel<T> =
  KW1<T>().apply { this@openSubscription.subscribe(this) }

@PublishedApi
internal fun <T> Eb1<T>.toChannel(): ReceiveChannel<T> =
  KW1<T>().apply { this@toChannel.subscribe(this) }

/**
 * consume cancels the channel when the loop ends or action throws, so the subscription does not
 * outlive the collection.
 */
public suspend inline fun <T> (Eb1<T>).collect(crossinline action: T.() -> Unit): Unit =
  toChannel().consume { for (element in this) action(element) }

public suspend inline fun <T> (uN0<T>).collect(crossinline action: T.() -> Unit): Unit =
  toChannel().consume { for (element in this) action(element) }
