package app.core

/** Which of the driver's rides an action is for. */
enum class RideSource { CURRENT, NEXT_RIDE }
