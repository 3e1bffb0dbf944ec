/*
 * Immutable pairing of a payload with its declared class. Both values are checked for non-null in
 * the constructor, and toString prints them as an Event with type and payload.
 */
package app.core;

import com.google.firebase.components.Preconditions;

public final class TypedEvent<T> {
  public final Class<T> type;
  public final T payload;

  public TypedEvent(Class<T> type, T payload) {
    this.type = Preconditions.checkNotNull(type);
    this.payload = Preconditions.checkNotNull(payload);
  }

  public T getPayload() {
    return payload;
  }

  public Class<T> getType() {
    return type;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", type, payload);
  }
}
