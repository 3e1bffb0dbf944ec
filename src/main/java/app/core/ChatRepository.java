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
     * Keeps stored data only for the chat ids listed in strArr.
     */
    void clearDataExceptChatIds(String[] strArr);

    void detach();

    void fetchAndUpdateAllMessages(String str);

    StateFlow<List<Message>> getMessages(String str);

    void initiateNewChat(String str, User user);

    StateFlow<Boolean> isConnectedToServer();

    StateFlow<Message> isNewNotification(String str);

    /**
     * The answer arrives through the callback instead of a return value, so it may come later.
     */
    void isUnread(String str, Function1<? super Boolean, Unit> function1);

    void sendMessage(String str, User user, AbstractContent abstractContent);

    void sendTextMessage(String str, User user, String str2);

    void updateLastNotificationMessage(String str, User user);

    void updateLastReadMessage(String str, User user);
}
