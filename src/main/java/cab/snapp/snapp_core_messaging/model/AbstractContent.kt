package cab.snapp.snapp_core_messaging.model

/** What a chat message carries. */
abstract class AbstractContent
