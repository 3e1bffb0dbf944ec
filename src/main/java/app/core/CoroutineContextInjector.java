/*
 * Takes a PublisherSource and a CoroutineContext and returns a PublisherSource of the same element
 * type.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextInjector {
   <T> PublisherSource<T> injectCoroutineContext(PublisherSource<T> obervalue, CoroutineContext context);
}
