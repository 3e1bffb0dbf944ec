package app.core;

import com.jakewharton.rxrelay2.BehaviorRelay;

/** The relay that hands the terms web view its url and title. */
public final class AboutUsUrlRelayFactory implements Factory<BehaviorRelay<PairHolder<String, String>>> {
    private final AboutUsModule module;

    private AboutUsUrlRelayFactory(AboutUsModule module) {
        this.module = module;
    }

    public static AboutUsUrlRelayFactory create(AboutUsModule module) {
        return new AboutUsUrlRelayFactory(module);
    }

    @Override
    public BehaviorRelay<PairHolder<String, String>> get() {
        return Preconditions.checkNotNullFromProvides(module.urlRelay());
    }
}
