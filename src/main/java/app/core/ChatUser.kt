package app.core

import cab.snapp.cheetah_module.model.UserType

/** A side of the ride chat. */
data class ChatUser(val type: UserType, val name: String? = null)
