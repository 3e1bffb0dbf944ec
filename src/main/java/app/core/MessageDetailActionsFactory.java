/*
 * Dagger factory with no dependencies that supplies the message-detail actions flow from
 * MessagesModule. create returns one shared factory, and get calls the module on every request.
 */
package app.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.flow.MutableSharedFlow;
import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions;

public final class MessageDetailActionsFactory implements Factory<MutableSharedFlow<MessageDetailActions>> {

    /**
     * The holder class delays building the shared factory until create first touches it.
     */
    public static final class InstanceHolder {
        public static final MessageDetailActionsFactory INSTANCE = new MessageDetailActionsFactory();

        private InstanceHolder() {}
    }

    public static MessageDetailActionsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MutableSharedFlow<MessageDetailActions> provideMessageDetailActions() {
        return Preconditions.checkNotNullFromProvides(MessagesModule.Companion.provideMessageDetailActions());
    }

    @Override
    public MutableSharedFlow<MessageDetailActions> get() {
        return provideMessageDetailActions();
    }
}
