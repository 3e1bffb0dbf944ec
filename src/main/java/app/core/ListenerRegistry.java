/*
 * Lets callers register and unregister a non-null Listener.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ListenerRegistry {
   void removeListener(@NonNull Listener listener);

   void addListener(@NonNull Listener listener);
}
