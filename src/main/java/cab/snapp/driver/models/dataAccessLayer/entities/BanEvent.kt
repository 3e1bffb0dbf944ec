/*
 * Holds one string constant for a ban event type; the object carries no state.
 */
package cab.snapp.driver.models.dataAccessLayer.entities

object BanEvent {
    const val NEED_FACE_RECOGNITION = "need_face_recognition"
}
