/*
 * Static helpers that each assign one injectable field of a SupportMessageInteractor: the two
 * action flows, the context, the state producer, the dictionary and the text resolver. The
 * interactor is expected to have these fields set before it uses them.
 */
package app.core;

import android.content.Context;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.support.units.supportMessage.api.SupportMessageActions;
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageDehkhodaKeys;
import cab.snapp.driver.support.units.supportMessage.dehkhoda.SupportMessageTexts;

import dagger.Lazy;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Fills SupportMessageInteractor's injected fields. */
public final class SupportMessageMembersInjector {
    /**
     * Only the static methods are meant to be used; the private constructor prevents instances.
     */
    private SupportMessageMembersInjector() {
    }

    public static void injectMenuActions(SupportMessageInteractor instance, MutableSharedFlow<MenuUnitsActions> menuActions) {
        instance.menuActions = menuActions;
    }

    public static void injectSupportMessageActions(SupportMessageInteractor instance, MutableSharedFlow<SupportMessageActions> supportMessageActions) {
        instance.supportMessageActions = supportMessageActions;
    }

    public static void injectContext(SupportMessageInteractor instance, Context context) {
        instance.context = context;
    }

    /**
     * Sets the producer through which the interactor exchanges SupportMessageUiState and
     * SupportMessageEvent.
     */
    public static void injectState(SupportMessageInteractor instance, StateProducer<SupportMessageUiState, SupportMessageEvent> state) {
        instance.state = state;
    }

    public static void injectDehkhoda(SupportMessageInteractor instance, DehkhodaProvider dehkhoda) {
        instance.dehkhoda = dehkhoda;
    }

    /**
     * The resolver is stored as a dagger.Lazy, so it is created on the first get() and the same
     * instance is returned after that.
     */
    public static void injectTextProvider(SupportMessageInteractor instance, Lazy<DehkhodaTextResolver<SupportMessageTexts, SupportMessageDehkhodaKeys>> textProvider) {
        instance.textProvider = textProvider;
    }
}
