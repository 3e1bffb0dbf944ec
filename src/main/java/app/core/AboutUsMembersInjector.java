/*
 * Static setters for the presenter's four injected fields: the actions flow taken from the unit's
 * dependencies, the web view actions relay, the terms url relay and the state producer. Each one
 * is a plain assignment with no checks, so whatever value is passed in, null included, lands in
 * the field as it is.
 */
package app.core;

import cab.snapp.driver.models.actions.MenuUnitsActions;
import cab.snapp.driver.webview.publics.InAppWebViewActions;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import kotlin.Pair;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Sets the about-us presenter's injected fields. */
public final class AboutUsMembersInjector {
    private AboutUsMembersInjector() {
    }

    public static void injectAboutUsActions(AboutUsPresenter instance, MutableSharedFlow<MenuUnitsActions> aboutUsActions) {
        instance.aboutUsActions = aboutUsActions;
    }

    public static void injectInAppWebViewActions(AboutUsPresenter instance, PublishRelay<InAppWebViewActions> inAppWebViewActions) {
        instance.inAppWebViewActions = inAppWebViewActions;
    }

    public static void injectAboutUsTermsUrl(AboutUsPresenter instance, BehaviorRelay<Pair<String, String>> aboutUsTermsUrl) {
        instance.aboutUsTermsUrl = aboutUsTermsUrl;
    }

    public static void injectState(AboutUsPresenter instance, StateProducer<AboutUsUiState, AboutUsEvent> state) {
        instance.state = state;
    }
}
