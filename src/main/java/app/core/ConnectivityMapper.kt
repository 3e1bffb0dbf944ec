package app.core

import cab.snapp.driver.network.models.DataLayerError
import io.reactivex.Single
import io.reactivex.functions.Function

/** Turns the failure of a network call into the DataLayerError that callers handle. */
object ConnectivityMapper : Function<Throwable, Single<Nothing>> {
    override fun apply(throwable: Throwable): Single<Nothing> =
        Single.error(DataLayerError.fromNetworkThrowable(throwable))
}
