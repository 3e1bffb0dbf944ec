/*
 * Two connectivity states, each carrying an integer value of 1 or 0.
 */
package cab.snapp.driver.network.models

enum class NetworkState(val value: Int) {
    CONNECTED(1),
    DISCONNECTED(0)
}
