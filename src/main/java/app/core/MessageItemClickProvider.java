/*
 * Dagger factory for the MutableSharedFlow of integer and string pairs from
 * RideChatModule.messageItemClick, throwing on null. It holds no state, so create always returns
 * the single instance in MessageItemClickHolder; whether each get shares one flow rests with that
 * module.
 */
package app.core;

import kotlin.Pair;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class MessageItemClickProvider implements Factory<MutableSharedFlow<Pair<Integer, String>>> {
    public static MessageItemClickProvider create() {
        return MessageItemClickHolder.INSTANCE;
    }

    public static MutableSharedFlow<Pair<Integer, String>> messageItemClick() {
        return Preconditions.checkNotNullFromProvides(
                RideChatModule.messageItemClick());
    }

    @Override public MutableSharedFlow<Pair<Integer, String>> get() {
        return messageItemClick();
    }

    public static final class MessageItemClickHolder {
        public static final MessageItemClickProvider INSTANCE = new MessageItemClickProvider();

        private MessageItemClickHolder() {
        }
    }
}
