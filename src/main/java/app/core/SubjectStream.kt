package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A listener that emits what it gets into [subject], within [scope]. */
class SubjectStream<T>(private val subject: MutableSharedFlow<T>, private val scope: CoroutineScope) : DataListener<T> {
    override fun onData(data: T) {
        scope.launch { subject.emit(data) }
    }
}
