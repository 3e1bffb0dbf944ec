package cab.snapp.driver.models.dataAccessLayer.entities

/** The service a ride was ordered for. */
enum class ServiceTypeEnum {
    ECONOMY,
    PLUS,
    TAXI,
    OLD_CITY,
    BIKE_TAXI,
    DELIVERY,
    BIKE_DELIVERY,
    CAR_DELIVERY,
    BOX,
}
