package app.core

import cab.snapp.cheetah_module.model.UserType
import cab.snapp.snapp_core_messaging.model.User

/** A side of the ride chat. */
data class ChatUser(val type: UserType, val name: String? = null) {
    /** This side as the messaging core knows it. */
    fun toUser(): User = User(type.key, name)
}
