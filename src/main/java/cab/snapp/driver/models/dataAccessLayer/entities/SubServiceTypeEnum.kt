package cab.snapp.driver.models.dataAccessLayer.entities

/** The kind of service within the ride's service type. */
enum class SubServiceTypeEnum {
    TAXI,
}
