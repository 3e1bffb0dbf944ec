/*
 * Flow collector that routes each login-screen LocaleEvent to the matching callback on a
 * LoggedOutFragment. For LocaleChanged it also passes the chosen index. It finishes synchronously
 * and returns Unit without suspending.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class LoginEventCollector<T> implements FlowCollector<LocaleEvent> {
    public final LoggedOutFragment fragment;

    public LoginEventCollector(LoggedOutFragment loggedOutFragment) {
        this.fragment = loggedOutFragment;
    }

    @Override
    public final Object emit(LocaleEvent localeEvent, Continuation3<? super Unit> continuation3) {
        if (localeEvent instanceof LocaleEvent.LoginCancelled) {
            this.fragment.loginCancelled();
        } else if (localeEvent instanceof LocaleEvent.SignUpCancelled) {
            this.fragment.signUpCancelled();
        } else if (localeEvent instanceof LocaleEvent.SignUpSuccess) {
            this.fragment.signUpSuccess();
        } else if (localeEvent instanceof LocaleEvent.MobileNumberClicked) {
            this.fragment.mobileNumberClicked();
        } else if (localeEvent instanceof LocaleEvent.LocaleChanged) {
            this.fragment.localeChanged(((LocaleEvent.LocaleChanged) localeEvent).getIndex());
        } else if (localeEvent instanceof LocaleEvent.SignupUrlClicked) {
            this.fragment.signupUrlClicks();
        } else {
            // Reached only by a LocaleEvent type not checked above, and it surfaces as an
            // exception thrown from emit.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
