package app.core

import cab.snapp.driver.network.models.DataLayerError
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** Turns the failure of a network call into the [DataLayerError] that its callers handle. */
object ConnectivityMapper : Function<Throwable, SingleSource<Nothing>> {
    override fun apply(throwable: Throwable): SingleSource<Nothing> =
        Single.error(DataLayerError.fromNetworkThrowable(throwable))
}
