package app.core

/** How long the post-ride page stays, from the config key "post_ride_page_ttl". */
data class PostRidePageTtl(val ttl: Int) : SettingEntity {
    override fun store(configStoreApi: ConfigStoreApi) {
        configStoreApi.write(POST_RIDE_PAGE_TTL, ttl)
    }

    companion object {
        const val POST_RIDE_PAGE_TTL = "post_ride_page_ttl"
    }
}
