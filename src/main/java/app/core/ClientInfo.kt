package app.core

/**
 * The UidHelper of the app, kept in memory for the process.
 */
class ClientInfo : UidHelper {
    @Volatile
    private var userId: String? = null

    @Volatile
    private var latestXu: String? = null

    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun setLatestXu(xu: String) {
        latestXu = xu
    }

    override fun getLatestXu(): String? = latestXu

    // No config entity carries a value that ClientInfo keeps.
    override fun onConfigUpdated(config: ConfigEntity) = Unit
}
