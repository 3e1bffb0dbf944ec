/*
 * Fills two global registries keyed by annotation class: header providers go to
 * AnnotationHeaderRegistry.INSTANCE and URL path maps go to PathRegistry.INSTANCE.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class PathRegistryHelper {
    public final void setHeaderProvider(Pair<? extends KClass<? extends Annotation>, ? extends HeaderProvider>... annotationHeaderProviders) {
        Intrinsics.checkNotNullParameter(annotationHeaderProviders, "annotationHeaderProviders");
        for (Pair pair : annotationHeaderProviders) {
            // Pairs are handled in argument order, and each annotation class passes through
            // AnnotationUtils before its entry is stored, so a check that throws leaves the
            // earlier pairs registered.
            AnnotationUtils.checkAnnotation((KClass) pair.getFirst());
            AnnotationHeaderRegistry.INSTANCE.put((KClass) pair.getFirst(), (HeaderProvider) pair.getSecond());
        }
    }

    public final void setPaths(Pair<? extends KClass<? extends Annotation>, ? extends Map<String, String>>... annotationPaths) {
        Intrinsics.checkNotNullParameter(annotationPaths, "annotationPaths");
        for (Pair pair : annotationPaths) {
            AnnotationUtils.checkAnnotation((KClass) pair.getFirst());
            PathRegistry.INSTANCE.putAnnotationUrlPaths((KClass) pair.getFirst(), (Map) pair.getSecond());
        }
    }
}
