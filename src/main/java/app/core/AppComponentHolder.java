package app.core;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds at most one AppComponent for the whole process and hands it out to callers.
 */
@StabilityInferred(parameters = 0)
public final class AppComponentHolder {
    public static final int $stable = 8;
    public static volatile AppComponent component;
    public static final AppComponentHolder INSTANCE = new AppComponentHolder();

    private AppComponentHolder() {
    }

    public final void create(final Application application,
    final Function2<? super Throwable, ? super Continuation<? super Unit>, ? extends Object> onCrashCaught) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onCrashCaught, "onCrashCaught");
        // Builds a component only when none is held, so a repeat call keeps the first one and
        // ignores its new arguments.
        if (component == null) {
            AppComponentHolder.component = AppComponentFactories.factory().create(application, onCrashCaught);
        }
    }

    /**
     * Never returns null, because create has just built a component if none was held.
     */
    public final AppComponent createAndGet(final Application application,
    final Function2<? super Throwable, ? super Continuation<? super Unit>, ? extends Object> onCrashCaught) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onCrashCaught, "onCrashCaught");
        create(application, onCrashCaught);
        final AppComponent appComponent = component;
        Intrinsics.checkNotNull(appComponent);
        return appComponent;
    }

    /**
     * Throws NullPointerException when create has not run yet or the component has been destroyed.
     */
    public final AppComponent getComponentOrThrow() {
        if (component == null) {
            throw new NullPointerException("AppComponent must not be null.");
        } else {
            final AppComponent appComponent = component;
            Intrinsics.checkNotNull(appComponent);
            return appComponent;
        }
    }

    /**
     * Returns null instead of throwing when no component is held.
     */
    public final AppComponent getOrNull() {
        try {
            return getComponentOrThrow();
        } catch (final NullPointerException ignored) {
            return null;
        }
    }

    /**
     * A later create builds a fresh component from the arguments it is given.
     */
    public final void destroyComponent() {
        component = null;
    }
}
