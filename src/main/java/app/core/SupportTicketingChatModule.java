/*
 * Dagger module for the support ticketing chat screen. It supplies composable holders, a text
 * resolver, the router, a state producer, the network API service and the window preferences
 * applier, and its nested Companion also supplies the screen that serves as the presenter's view.
 * Most providers exist both as static methods here and as instance methods on Companion, built the
 * same way from the same inputs. The router needs ComposableHolders and the applier comes from the
 * router, so the graph must build holders first, then the router, then the applier.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cab.snapp.driver.support.dehkhoda.SupportDehkhodaKey;
import cab.snapp.driver.support.units.supportTicketChat.network.BalyNetworkSupportTicketChatApiService;
import cab.snapp.driver.support.units.supportTicketChat.textResource.SupportTicketingChatTextResource;

import dagger.Provides;

import javax.inject.Provider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@dagger.Module
@StabilityInferred(parameters = 1)
public abstract class SupportTicketingChatModule {

    public static final int $stable = 0;
    /**
     * Created with a null marker; that constructor only forwards to the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    @Provides
    public static final ComposableHolders composableHolders() {
        // Each call returns a new ComposableHolderImpl.
        return new ComposableHolderImpl();
    }

    @Provides
    public static final DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey> provideTextProvider(SupportTicketingChatPresenter interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // The resource provider is read from the interactor when this binding is provided, and
        // checkNotNull throws if it is still null then.
        ResourceProvider resourceProvider = interactor.getResourceProvider();
        Intrinsics.checkNotNull(resourceProvider);
        // Combines the provider, a fresh SupportDehkhodaKey and the Kotlin class of the text
        // resource type, obtained through Reflection.
        return new DehkhodaTextResolver<>(resourceProvider, new SupportDehkhodaKey(), Reflection.getOrCreateKotlinClass(SupportTicketingChatTextResource.class));
    }

    @Provides
    public static final ComposableRouter router(SupportTicketingChatComponent component, SupportTicketingChatPresenter interactor, ComposableHolders composableHolders) {
        Intrinsics.checkNotNullParameter(component, "component");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
        return new ComposableRouter(component, interactor, composableHolders);
    }

    @Provides
    public static final StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent> stateProducer(SupportTicketingChatUiState initialState, SupportTicketingChatPresenter interactor) {
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // The interactor is wrapped in InteractorActionBinder with the int argument 22 and passed
        // to StateProducerImpl with the initial state.
        return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 22));
    }

    @Provides
    public static final BalyNetworkSupportTicketChatApiService supportTicketChatApi(NetworkServiceBuilder networkServiceBuilder) {
        Intrinsics.checkNotNullParameter(networkServiceBuilder, "networkServiceBuilder");
        // The builder creates an implementation of the API interface from its class object.
        return networkServiceBuilder.build(BalyNetworkSupportTicketChatApiService.class);
    }

    @Provides
    public static final WindowPreferencesApplier2 windowPreferencesApplier(ComposableRouter supportTicketingChatRouter) {
        Intrinsics.checkNotNullParameter(supportTicketingChatRouter, "supportTicketingChatRouter");
        // Not built here: the router's own applier is returned.
        return supportTicketingChatRouter.getWindowPreferencesApplier();
    }

    @dagger.Module
    public static final class Companion {

        /**
         * The marker parameter is ignored; it only lets callers outside reach the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Provides
        public final ComposableHolders composableHolders() {
            return new ComposableHolderImpl();
        }

        @Provides
        public final SupportTicketingChatPresenter.View2 presenterContract(ComposableHolders composableHolders, SupportTicketingChatPresenter interactor, Provider<WindowPreferencesApplier> windowPreferencesApplier) {
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(windowPreferencesApplier, "windowPreferencesApplier");
            // The screen gets the holders wrapped in ComposableHolderWrapper and the presenter
            // handler read from the interactor's state when this binding is provided. The applier
            // is passed as a Provider, not an instance, so the screen decides when to obtain it.
            return new SupportTicketChatScreen(new ComposableHolderWrapper(composableHolders), interactor.getState().getPresenterHandler(), windowPreferencesApplier);
        }

        @Provides
        public final DehkhodaTextResolver<SupportTicketingChatTextResource, SupportDehkhodaKey> provideTextProvider(SupportTicketingChatPresenter interactor) {
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            ResourceProvider resourceProvider = interactor.getResourceProvider();
            Intrinsics.checkNotNull(resourceProvider);
            return new DehkhodaTextResolver<>(resourceProvider, new SupportDehkhodaKey(), Reflection.getOrCreateKotlinClass(SupportTicketingChatTextResource.class));
        }

        @Provides
        public final ComposableRouter router(SupportTicketingChatComponent component, SupportTicketingChatPresenter interactor, ComposableHolders composableHolders) {
            Intrinsics.checkNotNullParameter(component, "component");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            Intrinsics.checkNotNullParameter(composableHolders, "composableHolders");
            return new ComposableRouter(component, interactor, composableHolders);
        }

        @Provides
        public final StateProducer<SupportTicketingChatUiState, SupportTicketingChatEvent> stateProducer(SupportTicketingChatUiState initialState, SupportTicketingChatPresenter interactor) {
            Intrinsics.checkNotNullParameter(initialState, "initialState");
            Intrinsics.checkNotNullParameter(interactor, "interactor");
            return new StateProducerImpl<>(initialState, new InteractorActionBinder(interactor, 22));
        }

        @Provides
        public final BalyNetworkSupportTicketChatApiService supportTicketChatApi(NetworkServiceBuilder networkServiceBuilder) {
            Intrinsics.checkNotNullParameter(networkServiceBuilder, "networkServiceBuilder");
            return networkServiceBuilder.build(BalyNetworkSupportTicketChatApiService.class);
        }

        @Provides
        public final WindowPreferencesApplier windowPreferencesApplier(ComposableRouter supportTicketingChatRouter) {
            Intrinsics.checkNotNullParameter(supportTicketingChatRouter, "supportTicketingChatRouter");
            // Same router getter as the static version, but declared here with the
            // WindowPreferencesApplier return type.
            return supportTicketingChatRouter.getWindowPreferencesApplier();
        }

        private Companion() {
        }
    }
}
