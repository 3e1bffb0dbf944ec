/*
 * Dagger members injector that fills the dependency fields of a ChatPopUpController from ten
 * providers. A component builds it through create, then calls injectMembers once per controller
 * instance. That call first sets the data provider and presenter provider through
 * CallPresenterInjector, then this class's own fields through the static inject methods. The
 * static methods only assign fields, so component code can also use them one by one.
 */
package app.core;

import cab.snapp.driver.ride.units.chat.di.RideChatActions;
import cab.snapp.driver.ride.units.chatPopUp.dehkhoda.ChatPopupTexts;
import cab.snapp.driver.ride.units.online.dehkhoda.RideDehkhodaKeys;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ChatPopUpMembersInjector implements MembersInjector<ChatPopUpController> {
    public final Provider<FlowCollector<? super ChatAttachEvent>> chatAttachFlowCollectorProvider;
    /**
     * Has the same type as dataProvider, but it feeds the controller's own chatPopUpDataProvider
     * field, while dataProvider goes through CallPresenterInjector.
     */
    public final Provider<ChatPopUpDataProvider> chatPopUpDataProviderHolder;
    public final Provider<Cheetah> cheetahProvider;
    public final Provider<ChatPopUpDataProvider> dataProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    /**
     * The provider itself is injected, not its value, so the controller decides when, and how
     * often, a presenter is obtained.
     */
    public final Provider<ChatPopUpController.Presenter> presenterProvider;
    public final Provider<MutableSharedFlow<RideChatActions>> rideChatActionsProvider;
    public final Provider<MutableSharedFlow<Pair<Integer, String>>> sendPredefinedMessagesProvider;
    /**
     * Never resolved eagerly: injectMembers wraps it in DoubleCheck.lazy, so the resolver is built
     * only when the controller first asks for it.
     */
    public final Provider<DehkhodaTextResolver<ChatPopupTexts, RideDehkhodaKeys>> textProviderHolder;
    public final Provider<StateProducer<ChatPopUpEvent, ChatPopUpState>> uiStateProvider;

    /**
     * The parameter order (data provider, presenter, chat data provider, ...) differs from the
     * field declaration order, so callers must follow this signature and not the field list.
     */
    public ChatPopUpMembersInjector(Provider<ChatPopUpDataProvider> provider, Provider<ChatPopUpController.Presenter> provider2, Provider<ChatPopUpDataProvider> provider3, Provider<Cheetah> provider4, Provider<MutableSharedFlow<RideChatActions>> provider5, Provider<FlowCollector<? super ChatAttachEvent>> provider6, Provider<MutableSharedFlow<Pair<Integer, String>>> provider7, Provider<StateProducer<ChatPopUpEvent, ChatPopUpState>> provider8, Provider<DehkhodaTextResolver<ChatPopupTexts, RideDehkhodaKeys>> provider9, Provider<DehkhodaProvider> provider10) {
        this.dataProvider = provider;
        this.presenterProvider = provider2;
        this.chatPopUpDataProviderHolder = provider3;
        this.cheetahProvider = provider4;
        this.rideChatActionsProvider = provider5;
        this.chatAttachFlowCollectorProvider = provider6;
        this.sendPredefinedMessagesProvider = provider7;
        this.uiStateProvider = provider8;
        this.textProviderHolder = provider9;
        this.dehkhodaProvider = provider10;
    }

    /**
     * Static entry point for component code; it forwards the providers to the constructor in the
     * same order.
     */
    public static MembersInjector<ChatPopUpController> create(Provider<ChatPopUpDataProvider> provider, Provider<ChatPopUpController.Presenter> provider2, Provider<ChatPopUpDataProvider> provider3, Provider<Cheetah> provider4, Provider<MutableSharedFlow<RideChatActions>> provider5, Provider<FlowCollector<? super ChatAttachEvent>> provider6, Provider<MutableSharedFlow<Pair<Integer, String>>> provider7, Provider<StateProducer<ChatPopUpEvent, ChatPopUpState>> provider8, Provider<DehkhodaTextResolver<ChatPopupTexts, RideDehkhodaKeys>> provider9, Provider<DehkhodaProvider> provider10) {
        return new ChatPopUpMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Like every inject method here, it assigns the field with no null check, so a null argument
     * leaves the field null.
     */
    public static void injectChatAttachFlowCollector(ChatPopUpController instance, FlowCollector<? super ChatAttachEvent> flowCollector) {
        instance.chatAttachFlowCollector = flowCollector;
    }

    public static void injectChatPopUpDataProvider(ChatPopUpController instance, ChatPopUpDataProvider chatPopUpDataProvider) {
        instance.chatPopUpDataProvider = chatPopUpDataProvider;
    }

    public static void injectCheetah(ChatPopUpController instance, Cheetah cheetah) {
        instance.cheetah = cheetah;
    }

    public static void injectDehkhoda(ChatPopUpController instance, DehkhodaProvider dehkhodaProvider) {
        instance.dehkhoda = dehkhodaProvider;
    }

    public static void injectRideChatActions(ChatPopUpController instance, MutableSharedFlow<RideChatActions> actionsFlow) {
        instance.rideChatActions = actionsFlow;
    }

    public static void injectSendPredefinedMessages(ChatPopUpController instance, MutableSharedFlow<Pair<Integer, String>> actionsFlow) {
        instance.sendPredefinedMessages = actionsFlow;
    }

    /**
     * Takes a Lazy and not a resolver: the first get() on the Lazy resolves the provider, and
     * later calls return that same instance.
     */
    public static void injectTextProvider(ChatPopUpController instance, Lazy<DehkhodaTextResolver<ChatPopupTexts, RideDehkhodaKeys>> lazy) {
        instance.textProvider = lazy;
    }

    public static void injectUiState(ChatPopUpController instance, StateProducer<ChatPopUpEvent, ChatPopUpState> stateProducer) {
        instance.uiState = stateProducer;
    }

    /**
     * Each get() runs once per call, so a provider without a scope hands every injected controller
     * a new instance. The inherited fields are set before the controller's own ones.
     */
    @Override
    public void injectMembers(ChatPopUpController instance) {
        CallPresenterInjector.injectDataProvider(instance, (ChatPopUpDataProvider) this.dataProvider.get());
        CallPresenterInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectChatPopUpDataProvider(instance, this.chatPopUpDataProviderHolder.get());
        injectCheetah(instance, this.cheetahProvider.get());
        injectRideChatActions(instance, this.rideChatActionsProvider.get());
        injectChatAttachFlowCollector(instance, this.chatAttachFlowCollectorProvider.get());
        injectSendPredefinedMessages(instance, this.sendPredefinedMessagesProvider.get());
        injectUiState(instance, this.uiStateProvider.get());
        // A new Lazy is made for each injected controller, so two controllers never share one
        // memoized resolver through this injector.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderHolder));
        injectDehkhoda(instance, this.dehkhodaProvider.get());
    }
}
