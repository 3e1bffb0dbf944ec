package cab.snapp.dakal.model

/** The signalling channel's state. */
enum class SocketState { CONNECTING, CONNECTED, DISCONNECTED }
