/*
 * Dagger factory for the post-call feedback text resolver. get obtains a
 * PostCallFeedBackController from the injected provider and hands it to
 * PostCallFeedBackModule.provideTextProvider. checkNotNullFromProvides makes a null result throw
 * instead of being injected. The static create and provideTextProvider methods let other code
 * build the factory or get the resolver without holding an instance.
 */
package app.core;

import cab.snapp.call.units.call.dehkhoda.CallDehkhodaKeys;
import cab.snapp.call.units.postCallFeedBack.dehkhoda.PostCallFeedBackTexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostCallFeedBackTextProviderFactory implements Factory<DehkhodaTextResolver<PostCallFeedBackTexts, CallDehkhodaKeys>> {
    public final Provider<PostCallFeedBackController> provider;

    public PostCallFeedBackTextProviderFactory(Provider<PostCallFeedBackController> provider) {
        this.provider = provider;
    }

    public static PostCallFeedBackTextProviderFactory create(Provider<PostCallFeedBackController> provider) {
        return new PostCallFeedBackTextProviderFactory(provider);
    }

    public static DehkhodaTextResolver<PostCallFeedBackTexts, CallDehkhodaKeys> provideTextProvider(PostCallFeedBackController postCallFeedBackController) {
        return Preconditions.checkNotNullFromProvides(PostCallFeedBackModule.provideTextProvider(postCallFeedBackController));
    }

    @Override
    public DehkhodaTextResolver<PostCallFeedBackTexts, CallDehkhodaKeys> get() {
        // The provider is queried on every get and nothing is cached here, so each call builds a
        // new resolver from whatever controller the provider returns.
        return provideTextProvider(this.provider.get());
    }
}
