package app.core

/**
 * Keeps who the client is for the server: the user id and the latest x-u value the server gave,
 * which the default headers carry.
 */
interface UidHelper {
    fun setUserId(userId: String?)

    fun setLatestXu(xu: String)

    fun getLatestXu(): String?

    fun onConfigUpdated(config: ConfigEntity)
}
