package cab.snapp.qe.endpoints

/**
 * The text source that the QE switcher offers; the root maps each value onto the dictionary's
 * ResourceStrategy of the same name.
 */
enum class DehkhodaResourceStrategy {
    Default,
    LocalOnly,
    RemoteOnly,
}
