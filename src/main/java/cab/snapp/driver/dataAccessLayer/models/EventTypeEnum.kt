/*
 * Event types with numeric codes and titles; fromValue returns null for unknown codes like 5.
 */
package cab.snapp.driver.dataAccessLayer.models

enum class EventTypeEnum(val value: Int, val title: String ){
    PULL(4 , "pulling"),
    PUSH(6 , "push"),
    MQTT(12 , "emq");

    companion object {
        fun fromValue(value: Int): EventTypeEnum? = values().firstOrNull { it.value == value }
    }
}
