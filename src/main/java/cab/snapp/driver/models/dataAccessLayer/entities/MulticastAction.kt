package cab.snapp.driver.models.dataAccessLayer.entities

/** What changed the list of offers the driver is shown: one came in, or one went. */
enum class MulticastAction {
    ADD,
    REMOVE,
}
