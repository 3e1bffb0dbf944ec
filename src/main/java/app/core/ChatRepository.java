/*
 * Contract for per-chat message storage and delivery keyed by chat id: StateFlows expose the
 * messages, new notifications and server connection, while the send and update calls push changes.
 * Unread state is given through a callback rather than a return value.
 */
package app.core;

import cab.snapp.snapp_core_messaging.model.AbstractContent;
import cab.snapp.snapp_core_messaging.model.Message;
import cab.snapp.snapp_core_messaging.model.User;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

public interface ChatRepository {
    /**
     * Keeps stored data only for the chat ids listed in chatIds.
     */
    void clearDataExceptChatIds(String[] chatIds);

    void detach();

    void fetchAndUpdateAllMessages(String chatId);

    StateFlow<List<Message>> getMessages(String chatId);

    void initiateNewChat(String chatId, User user);

    StateFlow<Boolean> isConnectedToServer();

    /**
     * The flow carries Message values for the given chat, not a Boolean.
     */
    StateFlow<Message> isNewNotification(String chatId);

    /**
     * The answer arrives when callback is invoked with a Boolean; the method itself returns
     * nothing.
     */
    void isUnread(String chatId, Function1<? super Boolean, Unit> callback);

    void sendMessage(String chatId, User user, AbstractContent abstractContent);

    void sendTextMessage(String chatId, User user, String text);

    void updateLastNotificationMessage(String chatId, User user);

    void updateLastReadMessage(String chatId, User user);
}
