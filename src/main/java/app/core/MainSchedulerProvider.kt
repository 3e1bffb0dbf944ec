package app.core

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The main-thread scheduler the ride units observe on. */
object MainSchedulerProvider {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
