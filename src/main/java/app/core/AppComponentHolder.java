/*
 * Holds two process-wide dependency graphs in static volatile fields: an app component built from
 * the Application and a crash callback, and a network component built from eleven network parts.
 * Each create builds its graph only while the field is still null, so the first caller's arguments
 * win. The getters read the field and throw NullPointerException if the matching create has not
 * run yet. getOrNull turns that failure into null. destroyComponent clears only the app component,
 * so the next create builds a fresh one while the network component stays in place.
 */
package app.core;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chuckerteam.chucker.api.ChuckerCollector;

import com.jakewharton.rxrelay2.BehaviorRelay;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class AppComponentHolder {
    public static final int $stable = 8;
    /**
     * Written by create and destroyComponent and read by the getters; volatile makes a write from
     * one thread visible to readers on other threads.
     */
    public static volatile AppComponent component;
    public static final AppComponentHolder INSTANCE = new AppComponentHolder();

    /**
     * The network component, built by the 11-argument create.
     */
    public static volatile AppComponent7 networkComponent;

    private AppComponentHolder() {
    }

    /**
     * Builds the network component unless one is held, as App.onCreate does with its network
     * parts; a repeat call keeps the first one.
     */
    public static void create(final Application application, final UidHelper uidHelper, final AppInfo appInfo,
            final BehaviorRelay<NetworkChoiceEvent> networkChoiceEvents,
            final RefreshTokenRequestBuilder refreshTokenRequestBuilder, final NetworkLogger networkLogger,
            final NetworkLocaleProvider networkLocaleProvider, final ChuckerCollector chuckerCollector,
            final AnalyticsProvider analyticsProvider, final CrashReporter crashReporter,
            final ReportConfig reportConfig) {
        if (networkComponent == null) {
            networkComponent = AppComponent7Factory.factory().create(application, uidHelper, appInfo,
                    networkChoiceEvents, refreshTokenRequestBuilder, networkLogger, networkLocaleProvider,
                    chuckerCollector, analyticsProvider, crashReporter, reportConfig);
        }
    }

    /**
     * The network component; throws NullPointerException before the 11-argument create.
     */
    public static AppComponent7 getNetworkComponentOrThrow() {
        final AppComponent7 held = networkComponent;
        if (held == null) {
            throw new NullPointerException("AppComponent7 must not be null.");
        }
        return held;
    }

    public final void create(final Application application,
    final Function2<? super Throwable, ? super Continuation<? super Unit>, ? extends Object> onCrashCaught) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onCrashCaught, "onCrashCaught");
        // A second call while a component is held is ignored, even if it passes a different
        // application or onCrashCaught.
        if (component == null) {
            AppComponentHolder.component = AppComponentFactories.factory().create(application, onCrashCaught);
        }
    }

    public final AppComponent createAndGet(final Application application,
    final Function2<? super Throwable, ? super Continuation<? super Unit>, ? extends Object> onCrashCaught) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onCrashCaught, "onCrashCaught");
        // After create the field is expected to be set. The not-null check guards against
        // destroyComponent running on another thread in between.
        create(application, onCrashCaught);
        final AppComponent appComponent = component;
        Intrinsics.checkNotNull(appComponent);
        return appComponent;
    }

    public final AppComponent getComponentOrThrow() {
        // Reading the field first lets this report a plain "must not be null" message instead of
        // failing on the later check.
        if (component == null) {
            throw new NullPointerException("AppComponent must not be null.");
        } else {
            final AppComponent appComponent = component;
            Intrinsics.checkNotNull(appComponent);
            return appComponent;
        }
    }

    public final AppComponent getOrNull() {
        try {
            // Used by callers that may run before create or after destroyComponent. They get null
            // rather than an exception.
            return getComponentOrThrow();
        } catch (final NullPointerException ignored) {
            return null;
        }
    }

    /**
     * Leaves networkComponent untouched. A later create(application, onCrashCaught) will see null
     * and build a new graph.
     */
    public final void destroyComponent() {
        component = null;
    }
}
