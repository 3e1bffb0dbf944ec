/*
 * Stateless singleton that builds a MessagesState from a notification count and preview details by
 * delegating to two other provider singletons.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class MessagesStateProvider {
    public static final int $stable = 0;
    public static final MessagesStateProvider INSTANCE = new MessagesStateProvider();

    private MessagesStateProvider() {
    }

    public final MessagesState getMessagesState(int numberOfNotifications, String callerId, String driverName) {
        // Only driverName is checked for null here; callerId is passed on as given.
        Intrinsics.checkNotNullParameter(driverName, "driverName");
        return new MessagesState(NotificationCountStateProvider.INSTANCE.getNotificationCountUIState(numberOfNotifications), PreviewMessageStateProvider.INSTANCE.getPreviewMessageUIState(callerId, driverName));
    }
}
