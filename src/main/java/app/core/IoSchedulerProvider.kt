package app.core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The I/O scheduler the ride units subscribe on. */
object IoSchedulerProvider {
    fun io(): Scheduler = Schedulers.io()
}
