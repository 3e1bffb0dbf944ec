package cab.snapp.qe.endpoints

/**
 * Where the QE switcher has the dictionary texts come from: the default mix, the local resources
 * only or the server only.
 */
enum class DehkhodaResourceStrategy { Default, LocalOnly, RemoteOnly }
