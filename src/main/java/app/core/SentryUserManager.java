/*
 * Starts Sentry on demand and attaches the user's identity. setUser always calls configure first,
 * so initialization comes before the user is set. The configured flag keeps init from running
 * again after one success.
 */
package app.core;

import android.app.Application;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.protocol.User;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SentryUserManager implements AnalyticsConfig<SentryConfigUser> {
    public final Application application;
    public final Sentry.OptionsConfiguration<SentryAndroidOptions> options;
    /**
     * Set true only after init returns without throwing; a non-debug init failure leaves it false,
     * so the next configure retries.
     */
    public volatile boolean configured;

    public SentryUserManager(Application application, Sentry.OptionsConfiguration<SentryAndroidOptions> sentryAndroidOptions) {
        super();
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(sentryAndroidOptions, "sentryAndroidOptions");
        this.options = sentryAndroidOptions;
        this.application = application;
    }

    @Override
    public void clearUser() {
    }

    @Override
    public void configure() {
        // After one successful init, every later call skips straight to the end.
        if (!this.configured) {
            boolean configured = true;
            try {
                SentryAndroid.init(this.application, this.options);
            } catch (Throwable e) {
                // initialization failures only surface in debug builds
                if (MapBundleUtils.isDebugMode()) {
                    throw e;
                }
                // A swallowed failure keeps the flag false, so the next call tries init again.
                configured = false;
            }
            this.configured = configured;
        }
    }

    @Override
    public void setUser(SentryConfigUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // If init failed and was swallowed, setUser still goes on to call Sentry.setUser.
        this.configure();
        User sentryUser = new User();
        String id = user.getUserId();
        sentryUser.setId(id);
        sentryUser.setEmail(user.getEmail());
        sentryUser.setName(user.getFullName());
        // If these getters return null objects, String.valueOf stores the text "null" under the
        // phone or birthDate key.
        sentryUser.setData(MapsKt.mapOf(TuplesKt.to("phone", String.valueOf(user.getPhoneNumber())), TuplesKt.to("birthDate", String.valueOf(user.getBirthDate()))));
        Sentry.setUser(sentryUser);
    }
}
