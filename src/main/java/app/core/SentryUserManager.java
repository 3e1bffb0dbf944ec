package app.core;

import android.app.Application;

import io.sentry.android.core.SentryAndroidOptions;

public final class SentryUserManager implements SentryConfig<SentryUser> {
    public final Application application;
    public final SentryFacade.OptionsSetup<SentryAndroidOptions> options;
    /**
     * Volatile so a completed setup is visible to other threads.
     */
    public volatile boolean configured;

    public SentryUserManager(Application application, SentryFacade.OptionsSetup<SentryAndroidOptions> sentryAndroidOptions) {
        super();
        KotlinIntrinsics.checkNotNullParameter(application, "application");
        KotlinIntrinsics.checkNotNullParameter(sentryAndroidOptions, "sentryAndroidOptions");
        this.options = sentryAndroidOptions;
        this.application = application;
    }

    @Override
    public void clearUser() {
    }

    @Override
    public void configure() {
        // Setup is attempted until it succeeds once.
        if (!this.configured) {
            boolean configured = true;
            try {
                io.sentry.android.core.U.init(this.application, this.options);
            } catch (Throwable e) {
                // initialization failures only surface in debug builds
                if (BuildFlags.isDebugMode()) {
                    // Debug builds rethrow and leave the flag unset.
                    throw e;
                }
                // In release, a failure is swallowed and the next call retries.
                configured = false;
            }
            this.configured = configured;
        }
    }

    @Override
    public void setUser(SentryUser user) {
        KotlinIntrinsics.checkNotNullParameter(user, "user");
        // Setup is attempted first, and the user is still applied if setup failed.
        this.configure();
        io.sentry.protocol.z sentryUser = new io.sentry.protocol.z();
        String id = user.getUserId();
        sentryUser.setId(id);
        sentryUser.setEmail(user.getEmail());
        sentryUser.setName(user.getFullName());
        // Phone and birth date are sent as extra data converted with String.valueOf.
        sentryUser.setData(MapsKt.mapOf(TuplesKt.to("phone", String.valueOf(user.getPhoneNumber())), TuplesKt.to("birthDate", String.valueOf(user.getBirthDate()))));
        SentryFacade.setUser(sentryUser);
    }
}
