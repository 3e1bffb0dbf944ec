package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A [MutableStateFlow] under the name the financial component's Java glue gives it. */
class StateStream<T>(flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow
