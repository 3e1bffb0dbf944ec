/*
 * Keeps one process-wide map from annotation class to HeaderProvider and answers default-header
 * lookups from it. put registers a provider, or removes the entry when given null.
 * getDefaultHeaders looks up the annotation, asks its provider for a map and strips the ignored
 * keys, returning an empty map when no provider or map exists.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class AnnotationHeaderRegistry implements DefaultHeaderProvider {
   public static final AnnotationHeaderRegistry INSTANCE = new AnnotationHeaderRegistry();
   public static final LinkedHashMap registry = new LinkedHashMap<>();

   private AnnotationHeaderRegistry() {
   }

   @Override
   public Map<String, String> getDefaultHeaders(KClass<? extends Annotation> annotation, String... ignores) {
      Intrinsics.checkNotNullParameter(annotation, "annotation");
      Intrinsics.checkNotNullParameter(ignores, "ignores");
      // The raw map is cast on read, so only values stored through put are expected here.
      HeaderProvider headerProvider = (HeaderProvider) registry.get(annotation);
      if (headerProvider != null) {
         Map<String, String> headers = headerProvider.defaultHeaderMap();
         if (headers != null) {
            // Each ignored name is removed from the returned map itself, and names it does not
            // contain are passed over.
            for (String ignore : ignores) {
               headers.remove(ignore);
            }

            return headers;
         }
      }

      return new LinkedHashMap<>();
   }

   public final void put(KClass<? extends Annotation> annotation, HeaderProvider headerProvider) {
      Intrinsics.checkNotNullParameter(annotation, "annotation");
      // Null is never stored as a value: it removes the annotation's entry, so later lookups fall
      // back to an empty map.
      if (headerProvider != null) {
         registry.put(annotation, headerProvider);
      } else {
         registry.remove(annotation);
      }

   }
}
