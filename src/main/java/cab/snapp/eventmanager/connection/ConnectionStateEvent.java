/*
 * Carries one state change: the connection and the state it has just been set to.
 * BaseConnection.setState builds it for action listeners.
 */
package cab.snapp.eventmanager.connection;

import app.core.EventManagerAction;

public final class ConnectionStateEvent implements EventManagerAction {

  public final Connection connection;
  public final Connection.State newState;

  public ConnectionStateEvent(Connection connection, Connection.State newState) {
    this.connection = connection;
    this.newState = newState;
  }

  public final Connection getConnection() {
    return connection;
  }

  public final Connection.State getNewState() {
    return newState;
  }
}
