package cab.snapp.snapp_core_messaging.model

/** A chat member; [id] is the side's name on the chat server ("driver", "passenger"). */
data class User(val id: String, val name: String? = null)
