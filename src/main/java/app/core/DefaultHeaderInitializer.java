package app.core;

import java.lang.annotation.Annotation;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * Registers the default headers of each API annotation (NetworkConfigFunction lists them): the
 * app-wide headerProvider plus the public or OAuth headers of apiHeaders.
 */
public final class DefaultHeaderInitializer {
    public final HeaderProvider headerProvider;
    public final ApiHeaders apiHeaders;

    public DefaultHeaderInitializer(HeaderProvider headerProvider, ApiHeaders apiHeaders) {
        this.headerProvider = headerProvider;
        this.apiHeaders = apiHeaders;
    }

    public void initialize() {
        AnnotationUtils.balyNetworkConfigModifier(new NetworkConfigFunction(this, 0));
    }

    /**
     * name only labels the entry for a reader; the registry keys it by the annotation.
     */
    public static Pair<KClass<? extends Annotation>, HeaderProvider> createHolder(
            KClass<? extends Annotation> annotation, HeaderProvider headerProvider, String name) {
        return new Pair<>(annotation, headerProvider);
    }
}
