/*
 * Dagger factory that asks the module for a new PublishRelay of InAppWebViewActions on each get.
 */
package app.core;

import cab.snapp.driver.webview.publics.InAppWebViewActions;
import com.jakewharton.rxrelay2.PublishRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** The relay on which the terms web view tells the about-us unit it closed. */
public final class AboutUsWebviewActionsFactory implements Factory<PublishRelay<InAppWebViewActions>> {
    private final AboutUsModule module;

    private AboutUsWebviewActionsFactory(AboutUsModule module) {
        this.module = module;
    }

    public static AboutUsWebviewActionsFactory create(AboutUsModule module) {
        return new AboutUsWebviewActionsFactory(module);
    }

    @Override
    public PublishRelay<InAppWebViewActions> get() {
        // A PublishRelay keeps nothing, so only subscribers present when an action is accepted
        // receive it, and a listener has to subscribe before the web view emits.
        return Preconditions.checkNotNullFromProvides(module.webviewActions());
    }
}
