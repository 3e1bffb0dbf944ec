package cab.snapp.dakal.model

/** The media peer connection's state. */
enum class PeerState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }
