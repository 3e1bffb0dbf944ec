package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** The value [flow] holds for late collectors (its replay cache), or null before the first one. */
fun <T> lastValue(flow: MutableSharedFlow<T>): T? = flow.lastValue()
