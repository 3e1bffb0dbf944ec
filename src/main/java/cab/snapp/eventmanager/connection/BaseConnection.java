/*
 * Gives each connection one lifecycle. start, stop and destroy run under the object's lock and
 * check the state; start and stop also check a sticky lock. Each then calls the subclass hook
 * between two state changes. Every change goes through setState, which also notifies the action
 * listeners. Listener registration is forwarded to two hosts that share the error handler. A
 * refused call is reported to that handler, if it is set, and leaves the state as it was.
 */
package cab.snapp.eventmanager.connection;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cab.snapp.eventmanager.Event;

import app.core.ActionStreamRegistry;
import app.core.ActionStreamRegistryImpl;
import app.core.ActionStreamSource;
import app.core.DataListener;
import app.core.ErrorHandler;
import app.core.EventManagerAction;
import app.core.EventStreamHost;
import app.core.EventStreamHostImpl;
import app.core.EventStreamSource;

public abstract class BaseConnection implements Connection, EventStreamSource, ActionStreamSource {

  public final String key;
  /**
   * Null means unlocked. START makes start(RESPECT_STICKY) refuse, and STOP makes
   * stop(RESPECT_STICKY) refuse.
   */
  public @Nullable LockType lockType;
  public State state = State.Allocated;
  /**
   * May be null, so each error report checks it first.
   */
  public final ErrorHandler observer;
  public final ActionStreamRegistry actionStreamHost;
  public final EventStreamHost eventStreamHost;

  public BaseConnection(String key, ErrorHandler observer) {
    this(key, observer, new EventStreamHostImpl(observer), new ActionStreamRegistryImpl(observer));
  }

  public BaseConnection(String key, ErrorHandler observer, EventStreamHost eventStreamHost, ActionStreamRegistry actionStreamHost) {
    this.key = key;
    this.observer = observer;
    this.eventStreamHost = eventStreamHost;
    this.actionStreamHost = actionStreamHost;
  }

  @CallSuper
  public void onRegister() {
    // do nothing by default.
  }

  @Override
  final public synchronized void register() {
    onRegister();
  }

  /**
   * Called by start() under the lock, between the Starting and Started states.
   */
  public abstract void onStart();

  public abstract void onStop();

  public abstract void onDestroy();

  @Override
  public void disposeEventStream(@NonNull DataListener<Event> stream) {
    eventStreamHost.disposeEventStream(stream);
  }

  @Override
  public void disposeAllEventStreams() {
    eventStreamHost.disposeAllEventStreams();
  }

  @Override
  public void disposeActionStream(@NonNull DataListener<EventManagerAction> stream) {
    actionStreamHost.disposeActionStream(stream);
  }

  @Override
  public void disposeAllActionStreams() {
    actionStreamHost.disposeAllActionStreams();
  }

  @Override
  public void registerEventStream(@NonNull DataListener<Event> stream) {
    eventStreamHost.registerEventStream(stream);
  }

  @Override
  public void registerActionStream(@NonNull DataListener<EventManagerAction> stream) {
    actionStreamHost.registerActionStream(stream);
  }

  /**
   * Not synchronized itself, because its callers already hold the lock. The field is set before
   * the event is sent.
   */
  public final void setState(State newState) {
    state = newState;
    ConnectionStateEvent stateEvent = new ConnectionStateEvent(this, newState);
    actionStreamHost.notify(stateEvent);
  }

  @Override
  public @NonNull String getKey() {
    return key;
  }

  @Override
  final public synchronized State getState() {
    return state;
  }

  /**
   * Compares by identity, so isLock(null) is true when no lock is set.
   */
  @Override
  public synchronized boolean isLock(LockType lockType) {
    return this.lockType == lockType;
  }

  @Override
  final public synchronized void start(StickyType stickyType) {
    // Example: after stop(SET) the lock is START, so start(RESPECT_STICKY) returns here while
    // start(SET) passes.
    if(stickyType == StickyType.RESPECT_STICKY && isLock(LockType.START)) {
      if (observer != null) observer.error(new IllegalStateException("Can't start, it's locked."));
      return;
    }
    // SET locks out a later plain stop and other types clear the lock, even if the state check
    // below then refuses the start.
    if (stickyType == StickyType.SET) {
      lockType = LockType.STOP;
    } else {
      lockType = null;
    }
    // Only Starting and Started are refused.
    if (state == State.Starting) {
      if (observer != null) observer.error(new IllegalStateException(
          "connection is already starting."));
    } else if (state == State.Started) {
      if (observer != null) observer.error(new IllegalStateException(
          "connection is already started."));
    } else {
      // If onStart throws, the state stays Starting and later starts are refused as already
      // starting.
      setState(State.Starting);
      onStart();
      setState(State.Started);
    }
  }

  @Override
  final public synchronized void stop(StickyType stickyType) throws IllegalStateException {
    if(stickyType == StickyType.RESPECT_STICKY && isLock(LockType.STOP)) {
      if (observer != null) observer.error(new IllegalStateException("Can't stop, it's locked."));
      return;
    }
    // Mirrors start: SET locks out a later plain start, and this runs before the state checks.
    if (stickyType == StickyType.SET) {
      lockType = LockType.START;
    } else {
      lockType = null;
    }
    // Only Allocated, Stopped and Stopping are refused; the remaining states go on to stop.
    if (state == State.Allocated) {
      if (observer != null) observer.error(
          new IllegalStateException("connection has not started yet!"));
    } else if (state == State.Stopped) {
      if (observer != null) observer.error(
          new IllegalStateException("connection is already stopped."));
    } else if (state == State.Stopping) {
      if (observer != null) observer.error(
          new IllegalStateException("connection is already stopping."));
    } else {
      setState(State.Stopping);
      onStop();
      setState(State.Stopped);
    }
  }

  /**
   * Ignores the sticky lock, so any state except Destroyed or Destroying is torn down.
   */
  @Override
  final public synchronized void destroy() throws IllegalStateException {
    if (state == State.Destroyed) {
      if (observer != null) observer.error(
          new IllegalStateException("connection is already destroyed."));
    } else if (state == State.Destroying) {
      if (observer != null) observer.error(
          new IllegalStateException("connection is already destroying."));
    } else {
      setState(State.Destroying);
      // Listeners are disposed after the Destroying event is sent and before onDestroy runs.
      eventStreamHost.disposeAllEventStreams();
      actionStreamHost.disposeAllActionStreams();
      onDestroy();
      setState(State.Destroyed);
    }
  }
}
