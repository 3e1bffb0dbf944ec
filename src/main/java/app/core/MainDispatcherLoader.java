/*
 * Picks the coroutine main dispatcher once, during class initialization. Every
 * MainDispatcherFactory is found through ServiceLoader, and the one with the highest load priority
 * is kept. MainDispatcherFactories then builds a dispatcher from it, with the full factory list
 * passed along. The result lands in the static dispatcher field. If no dispatcher can be built,
 * the static initializer throws, so loading this class itself fails.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();
    public static final MainCoroutineDispatcher dispatcher;

    static {

        // The flag is passed to systemProp together with the property name; the value systemProp
        // returns is not used here.
        boolean FAST_SERVICE_LOADER_ENABLED = true;
        SystemPropsKt__SystemProps_androidKt.systemProp(
                        "kotlinx.coroutines.fast.service.loader",
                        FAST_SERVICE_LOADER_ENABLED
        );

        Class<MainDispatcherFactory> serviceClass = MainDispatcherFactory.class;
        ClassLoader classLoader = serviceClass.getClassLoader();
        Iterator<MainDispatcherFactory> serviceIterator = ServiceLoader.load(serviceClass, classLoader).iterator();

        // Turning the iterator into a list lets the loop below walk the factories while the same
        // complete list is still available to pass to tryCreateDispatcher.
        List<MainDispatcherFactory> factories = SequenceLists.toList(IteratorSequences.asSequence(serviceIterator));

        // Pick the factory with the highest load priority.
        MainDispatcherFactory bestFactory = null;
        // Only a strictly greater priority replaces the current choice, so ties keep the earlier
        // factory; priorities 2, 5, 5 select the second one. An empty list leaves bestFactory
        // null, which leads to the throwing branch.
        Iterator<MainDispatcherFactory> it = factories.iterator();
        if (it.hasNext()) {
            bestFactory = it.next();
            if (it.hasNext()) {
                int maxPriority = bestFactory.getLoadPriority();
                while (it.hasNext()) {
                    MainDispatcherFactory factory = it.next();
                    int priority = factory.getLoadPriority();
                    if (maxPriority < priority) {
                        bestFactory = factory;
                        maxPriority = priority;
                    }
                }
            }
        }

        MainCoroutineDispatcher result = null;
        if (bestFactory != null) {
            result = MainDispatcherFactories.tryCreateDispatcher(
                    bestFactory,
                    factories
            );
        }
        if (result != null) {
            dispatcher = result;
        } else {
            // The KotlinNothingValueException after this call ends the branch in a throw. That way
            // the static final dispatcher is definitely assigned on every path that completes
            // normally.
            MainDispatcherFactories.throwMissingMainDispatcherException();
            throw new KotlinNothingValueException();
        }
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private MainDispatcherLoader() {}
}
