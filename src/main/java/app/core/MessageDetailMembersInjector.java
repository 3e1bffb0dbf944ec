/*
 * Dagger members injector that fills the injectable fields of a MessagesInteractor from nine
 * providers kept from construction. injectMembers resolves each provider in turn and passes the
 * result to a static method that sets one field, except that the data and presenter providers go
 * to ViewModelMembersInjector. The presenter provider is handed over unresolved, and the text
 * resolver provider is wrapped in a DoubleCheck lazy. Every other provider has get() called once
 * per injection.
 */
package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;
import cab.snapp.driver.messages.dehkhoda.MessagesKeyResource;
import cab.snapp.driver.messages.units.message.messageTextResource.MessageTextResource;
import cab.snapp.driver.messages.units.messageDetail.api.MessageDetailActions;
import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.models.dataAccessLayer.entities.notification.NotificationCenterItem;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MessageDetailMembersInjector implements MembersInjector<MessagesInteractor> {
    /**
     * Each flow provider is resolved per injection, so the interactor keeps the flow instance
     * returned at that moment.
     */
    public final Provider<MutableSharedFlow<MessageDetailActions>> messageDetailActionsProvider;
    public final Provider<DehkhodaProvider> dehkhodaProvider;
    public final Provider<MutableSharedFlow<MenuUnitsActions>> messagesActionsProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<MutableSharedFlow<NotificationCenterItem>> selectedMessageFlowProvider;
    /**
     * Not called during injection; injectMembers wraps it so the resolver is created on the first
     * Lazy.get().
     */
    public final Provider<DehkhodaTextResolver<MessageTextResource, MessagesKeyResource>> textProviderProvider;

    public final Provider<MessagesDataProvider> dataProvider;

    public final Provider<MessagesInteractor.MessagesView> presenterProvider;

    public final Provider<StateProducer<MessagesUiState, NotificationEvents>> stateProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public MessageDetailMembersInjector(Provider<MessagesDataProvider> dataProvider2, Provider<MessagesInteractor.MessagesView> presenterProvider2, Provider<StateProducer<MessagesUiState, NotificationEvents>> stateProvider2, Provider<MutableSharedFlow<MenuUnitsActions>> messagesActionsProvider2, Provider<ProfileRepository> profileRepositoryProvider2, Provider<MutableSharedFlow<NotificationCenterItem>> selectedMessageFlowProvider2, Provider<MutableSharedFlow<MessageDetailActions>> messageDetailActionsProvider2, Provider<DehkhodaProvider> dehkhodaProvider2, Provider<DehkhodaTextResolver<MessageTextResource, MessagesKeyResource>> textProviderProvider2) {
        this.dataProvider = dataProvider2;
        this.presenterProvider = presenterProvider2;
        this.stateProvider = stateProvider2;
        this.messagesActionsProvider = messagesActionsProvider2;
        this.profileRepositoryProvider = profileRepositoryProvider2;
        this.selectedMessageFlowProvider = selectedMessageFlowProvider2;
        this.messageDetailActionsProvider = messageDetailActionsProvider2;
        this.dehkhodaProvider = dehkhodaProvider2;
        this.textProviderProvider = textProviderProvider2;
    }

    /**
     * Static factory taking the same arguments in the same order as the constructor.
     */
    public static MembersInjector<MessagesInteractor> create(Provider<MessagesDataProvider> dataProvider2, Provider<MessagesInteractor.MessagesView> presenterProvider2, Provider<StateProducer<MessagesUiState, NotificationEvents>> stateProvider2, Provider<MutableSharedFlow<MenuUnitsActions>> messagesActionsProvider2, Provider<ProfileRepository> profileRepositoryProvider2, Provider<MutableSharedFlow<NotificationCenterItem>> selectedMessageFlowProvider2, Provider<MutableSharedFlow<MessageDetailActions>> messageDetailActionsProvider2, Provider<DehkhodaProvider> dehkhodaProvider2, Provider<DehkhodaTextResolver<MessageTextResource, MessagesKeyResource>> textProviderProvider2) {
        return new MessageDetailMembersInjector(dataProvider2, presenterProvider2, stateProvider2, messagesActionsProvider2, profileRepositoryProvider2, selectedMessageFlowProvider2, messageDetailActionsProvider2, dehkhodaProvider2, textProviderProvider2);
    }

    /**
     * Each static inject method performs one plain field assignment, needs no injector instance,
     * and stores a null argument as is.
     */
    public static void injectDehkhoda(MessagesInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    public static void injectMessageDetailActions(MessagesInteractor instance, MutableSharedFlow<MessageDetailActions> messageDetailActions) {
        instance.messageDetailActions = messageDetailActions;
    }

    public static void injectMessagesActions(MessagesInteractor instance, MutableSharedFlow<MenuUnitsActions> messagesActions) {
        instance.messagesActions = messagesActions;
    }

    public static void injectProfileRepository(MessagesInteractor instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    public static void injectSelectedMessageFlow(MessagesInteractor instance, MutableSharedFlow<NotificationCenterItem> selectedMessageFlow) {
        instance.selectedMessageFlow = selectedMessageFlow;
    }

    public static void injectState(MessagesInteractor instance, StateProducer<MessagesUiState, NotificationEvents> state) {
        instance.state = state;
    }

    /**
     * Expects the Lazy wrapper, not the resolver, matching what injectMembers builds with
     * DoubleCheck.
     */
    public static void injectTextProvider(MessagesInteractor instance, Lazy<DehkhodaTextResolver<MessageTextResource, MessagesKeyResource>> textProvider) {
        instance.textProvider = textProvider;
    }

    /**
     * Fields from ViewModelMembersInjector are set before this class's own. The steps run in
     * sequence with no rollback, so a provider that throws leaves every later field unset.
     */
    public void injectMembers(MessagesInteractor instance) {
        ViewModelMembersInjector.injectDataProvider(instance, this.dataProvider.get());
        ViewModelMembersInjector.injectPresenterProvider(instance, this.presenterProvider);
        injectState(instance, this.stateProvider.get());
        injectMessagesActions(instance, this.messagesActionsProvider.get());
        // Resolved on every injection like the flows; whether interactors share one repository
        // depends on the provider.
        injectProfileRepository(instance, this.profileRepositoryProvider.get());
        injectSelectedMessageFlow(instance, this.selectedMessageFlowProvider.get());
        injectMessageDetailActions(instance, this.messageDetailActionsProvider.get());
        injectDehkhoda(instance, this.dehkhodaProvider.get());
        // A new Lazy is built per call, so each interactor caches whatever its own first get()
        // returns.
        injectTextProvider(instance, DoubleCheck.lazy(this.textProviderProvider));
    }
}
