package cab.snapp.eventmanager.connection;

/**
 * extension methods for Connection to simplify some cases.
 */
public final class ConnectionUtils {

  /**
   * If true, the caller can call start() safely.
   */
  final public static boolean canStart(Connection connection) {
    // Checks only the START lock. start() can still report an error because of the current state.
    return !connection.isLock(Connection.LockType.START);
  }
}
