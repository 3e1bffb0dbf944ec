/*
 * Companion-style factory that checks that the context and message data are non-null, then returns
 * a new CoreMessagingImpl typed as ChatRepository.
 */
package app.core;

import android.content.Context;

public final class CoreMessaging {

    public static final Factory Companion = new Factory(null);

    public static final class Factory {

        private Factory() {
        }

        /**
         * The marker argument is ignored; this constructor only exists so the Companion field can
         * be built with null.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChatRepository createCoreMessaging(Context context, MessageData messageData) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(messageData, "messageData");
            return new CoreMessagingImpl(context,messageData);
        }

    }
}
