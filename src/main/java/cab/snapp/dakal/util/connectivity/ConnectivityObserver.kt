/*
 * Callers collect observe() to receive Status values: Available, Unavailable, Losing or Lost.
 */
package cab.snapp.dakal.util.connectivity

import kotlinx.coroutines.flow.Flow

/** Watches the device's network. */
interface ConnectivityObserver {
    fun observe(): Flow<Status>

    enum class Status { Available, Unavailable, Losing, Lost }
}
