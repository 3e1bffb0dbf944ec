package cab.snapp.dakal.util.audio.api

/** The phone line's state (a telephony call besides the in-app one). */
enum class TelephonyCallState { IDLE, RINGING, OFF_HOOK }
