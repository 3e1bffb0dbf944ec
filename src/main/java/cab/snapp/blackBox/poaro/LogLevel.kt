/*
 * Ranks five log levels by integer priority, from Debug at 1 to Force at 5.
 */
package cab.snapp.blackBox.poaro

enum class LogLevel(val priority: Int) {
    Debug(1),
    Error(2),
    Warning(3),
    UserInteraction(4),
    Force(5)
}
