package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The call's clock: a tick every second. */
object CallTimers {
    val timer: Flow<Unit> = flow {
        while (true) {
            delay(1000)
            emit(Unit)
        }
    }
}
