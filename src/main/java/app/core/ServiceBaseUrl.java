/*
 * Marker annotation, kept at runtime and usable on types and methods, that itself carries a
 * Service annotation.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@Service(baseUrl = "")
public @interface ServiceBaseUrl {
}
