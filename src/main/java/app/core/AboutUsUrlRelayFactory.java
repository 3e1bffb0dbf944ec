/*
 * Dagger factory that asks the module for a new BehaviorRelay of string pairs on each get.
 */
package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;
import kotlin.Pair;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** The relay that hands the terms web view its url and title. */
public final class AboutUsUrlRelayFactory implements Factory<BehaviorRelay<Pair<String, String>>> {
    private final AboutUsModule module;

    private AboutUsUrlRelayFactory(AboutUsModule module) {
        this.module = module;
    }

    public static AboutUsUrlRelayFactory create(AboutUsModule module) {
        return new AboutUsUrlRelayFactory(module);
    }

    @Override
    public BehaviorRelay<Pair<String, String>> get() {
        // A BehaviorRelay replays its latest pair to each new subscriber, so a subscriber that
        // arrives after the pair was pushed still receives it.
        return Preconditions.checkNotNullFromProvides(module.urlRelay());
    }
}
