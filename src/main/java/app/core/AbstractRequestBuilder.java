/*
 * Carries the shared BuilderConfig and a mutable int of request flags for concrete request
 * builders.
 */
package app.core;

public abstract class AbstractRequestBuilder extends FluentBuilder.Base<AbstractRequestBuilder> {

    public final BuilderConfig config;
    public int requestFlags;

    public AbstractRequestBuilder(final BuilderConfig config) {
        this.config = config;
    }
}
