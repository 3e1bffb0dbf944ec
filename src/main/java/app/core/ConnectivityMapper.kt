package app.core

import cab.snapp.driver.network.models.DataLayerError
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Turns a failed network call's error into the app's DataLayerError (as attachSchedulerAndErrorHandler needs). */
object ConnectivityMapper : Function<Throwable, SingleSource<Nothing>> {
    override fun apply(throwable: Throwable): SingleSource<Nothing> = Single.error(DataLayerError.fromNetworkThrowable(throwable))
}
