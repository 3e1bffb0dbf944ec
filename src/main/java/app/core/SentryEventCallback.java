/*
 * Single-method callback handed a Sentry scope to act on.
 */
package app.core;

import io.sentry.IScope;

public interface SentryEventCallback {
    void run(IScope scope);
}
