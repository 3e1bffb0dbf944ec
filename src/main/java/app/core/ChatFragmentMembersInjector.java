/*
 * Fills a ChatInteractor's injected fields after it has been constructed, taking each value from a
 * Provider held since construction. injectMembers resolves the data provider, the attach flow and
 * the dehkhoda provider at once. It hands the view Provider through without resolving it. It wraps
 * the text resolver Provider in a Lazy, so the resolver is only obtained on first use. The first
 * two assignments go through CallPresenterInjector's static helpers; the other three go through
 * this class's own static helpers.
 */
package app.core;

import cab.snapp.driver.ride.units.chat.dehkhoda.ChatTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

public final class ChatFragmentMembersInjector implements MembersInjector<ChatInteractor> {
    public final Provider<Flow<? extends ChatAttachEvent>> chatAttachFlowProvider;
    public final Provider<ChatDataProvider> dataProvider;
    public final Provider<ChatInteractor.ChatView> presenterProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<DehkhodaTextResolver<ChatTexts, RideDehkhodaKeys>> textProvider;

    /**
     * Parameters arrive in a different order from the field declarations: data, view, attach flow,
     * dehkhoda, text. Callers of create must keep this order, because several parameters share a
     * Provider type shape and a swap may still compile.
     */
    public ChatFragmentMembersInjector(Provider<ChatDataProvider> provider, Provider<ChatInteractor.ChatView> provider2, Provider<Flow<? extends ChatAttachEvent>> provider3, Provider<DehkhodaProvider> provider4, Provider<DehkhodaTextResolver<ChatTexts, RideDehkhodaKeys>> provider5) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.chatAttachFlowProvider = provider3;
        this.dehkhodaProvider = provider4;
        this.textProvider = provider5;
    }

    public static MembersInjector<ChatInteractor> create(Provider<ChatDataProvider> provider, Provider<ChatInteractor.ChatView> provider2, Provider<Flow<? extends ChatAttachEvent>> provider3, Provider<DehkhodaProvider> provider4, Provider<DehkhodaTextResolver<ChatTexts, RideDehkhodaKeys>> provider5) {
        return new ChatFragmentMembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    public static void injectChatAttachFlow(ChatInteractor chatInteractor, Flow<? extends ChatAttachEvent> attachFlow) {
        chatInteractor.chatAttachFlow = attachFlow;
    }

    public static void injectDehkhoda(ChatInteractor chatInteractor, DehkhodaProvider dehkhodaProvider) {
        chatInteractor.dehkhoda = dehkhodaProvider;
    }

    /**
     * The interactor keeps a Lazy rather than the resolver itself, so the resolver's Provider is
     * not called until the interactor first asks for it.
     */
    public static void injectTextProvider(ChatInteractor chatInteractor, Lazy<DehkhodaTextResolver<ChatTexts, RideDehkhodaKeys>> lazy) {
        chatInteractor.textProvider = lazy;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ChatInteractor chatInteractor) {
        CallPresenterInjector.injectDataProvider(chatInteractor, (ChatDataProvider) this.dataProvider.get());
        // Passes the Provider itself rather than its value, so the interactor can obtain a view
        // whenever it needs one.
        CallPresenterInjector.injectPresenterProvider(chatInteractor, this.presenterProvider);
        injectChatAttachFlow(chatInteractor, this.chatAttachFlowProvider.get());
        injectDehkhoda(chatInteractor, this.dehkhodaProvider.get());
        // DoubleCheck.lazy caches the first value it gets. Each injectMembers call builds a new
        // Lazy, so each injected interactor resolves and caches its own resolver.
        injectTextProvider(chatInteractor, DoubleCheck.lazy(this.textProvider));
    }
}
