package cab.snapp.driver.banning.entity

/** Who caused a ban: the driver's own action or the system (config, server). */
enum class BanSource {
    USER,
    SYSTEM,
}
