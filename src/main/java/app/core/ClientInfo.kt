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

    // The config's x-u value becomes the latest one.
    override fun onConfigUpdated(config: ConfigEntity) {
        if (config is XuValue) setLatestXu(config.xu)
    }
}
