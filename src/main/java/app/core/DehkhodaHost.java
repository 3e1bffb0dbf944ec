/*
 * Describes a host that pulls texts from a DehkhodaProvider and receives them through
 * onDehkhodaTextNotify. DefaultImpls holds the shared method bodies as static helpers that take
 * the host as their first argument. initializeDehkhoda registers a callback under a tag, and on
 * each notify that callback resolves texts through getTextProvider and hands them back to the
 * host. releaseDehkhoda unregisters by tag, so a release removes the registration only when it
 * uses the same tag as the initialize call.
 */
package app.core;

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys;
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts;

import dagger.Lazy;

import kotlin.Unit;

public interface DehkhodaHost<T extends DehkhodaTexts, K extends DehkhodaKeys> {

    final class DefaultImpls {

        /**
         * Registers a callback that loads the texts and forwards them to onDehkhodaTextNotify;
         * failures are swallowed.
         */
        public static <T extends DehkhodaTexts, K extends DehkhodaKeys> void initializeDehkhoda(final DehkhodaHost<T, K> host, String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            // The callback captures the host and calls getTextProvider and getDehkhoda again on
            // every notify, not once at registration.
            final DehkhodaResourceCallback callback = new DehkhodaResourceCallback() {
                @Override
                public void onResourceNotify() {
                    DehkhodaHost<T, K> dehkhodaHost = host;
                    try {
                        // The text function is a reference to onDehkhodaTextNotify bound to this
                        // host, so resolved texts reach the host's own implementation.
                        Result.Companion companion = Result.Companion;
                        ((DehkhodaTextResolver) dehkhodaHost.getTextProvider().get())
                                .getTexts(dehkhodaHost.getDehkhoda(),
                                new DehkhodaTextFunction(1, dehkhodaHost, DehkhodaHost.class, "onDehkhodaTextNotify",
                                "onDehkhodaTextNotify(Lapp/galdeto/dehkhoda/publics/contract/DehkhodaTexts;)V", 0));
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.Companion companion = Result.Companion;
                        Result.constructor_impl(ResultKt.createFailure(th));
                    }
                }
            };
            try {
                Result.Companion companion = Result.Companion;
                // No texts are loaded at this point; loading waits until the provider calls
                // onResourceNotify on the registered callback.
                host.getDehkhoda().registerCallback(tag, callback);
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(th));
            }
        }

        /**
         * The default body only rejects a null texts value; any use of the texts must come from
         * the host's own implementation.
         */
        public static <T extends DehkhodaTexts, K extends DehkhodaKeys> void onDehkhodaTextNotify(DehkhodaHost<T, K> host, T texts) {
            Intrinsics.checkNotNullParameter(texts, "texts");
        }

        /**
         * Unregisters the callback registered under the given tag; failures are swallowed.
         */
        public static <T extends DehkhodaTexts, K extends DehkhodaKeys> void releaseDehkhoda(DehkhodaHost<T, K> host, String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                Result.Companion companion = Result.Companion;
                host.getDehkhoda().unregisterCallback(tag);
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                Result.constructor_impl(ResultKt.createFailure(th));
            }
        }
    }

    void initializeDehkhoda(String tag);

    void releaseDehkhoda(String tag);

    /**
     * The resolver is fetched through Lazy.get only inside the callback, so it is not obtained
     * during initialization.
     */
    Lazy<DehkhodaTextResolver<T, K>> getTextProvider();

    DehkhodaProvider getDehkhoda();

    void onDehkhodaTextNotify(T texts);
}
