/*
 * Flow collector that turns each LoginAction into a call on the captured OtpInteractor. Singleton
 * actions are matched by equality and data-carrying actions by instanceof; fields such as the
 * phone number or OTP code are taken out before delegating. Branches that await suspending work
 * return the coroutine-suspended marker when that work suspends, so the caller resumes through the
 * continuation. Every other branch finishes at once with Unit, and an action matching no branch
 * throws NoWhenBranchMatchedException.
 */
package app.core;

import androidx.activity.result.ActivityResult;

import cab.snapp.driver.auth.units.loggedout.publics.LoggedOutActions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class LoginEventHandler<T> implements FlowCollector {
    public final OtpInteractor presenter;

    public LoginEventHandler(OtpInteractor otpInteractor) {
        this.presenter = otpInteractor;
    }

    @Override
    public Object emit(Object obj, Continuation3 continuation) {
        // Untyped entry point from the flow. It casts to LoginAction, so an element of any other
        // type fails with a ClassCastException.
        return emit((LoginAction) obj, continuation);
    }

    public final Object emit(LoginAction loginAction, Continuation3<? super Unit> continuation) {
        Object obj;
        LoginAction loginAction2 = loginAction;
        // The checks run in order and the first match wins, so each action is handled by exactly
        // one branch.
        if (Intrinsics.areEqual(loginAction2, LoginAction.ChangeNumberClick.INSTANCE)) {
            OtpInteractor._access$handleChangeNumberClick(this.presenter);
        } else if (loginAction2 instanceof LoginAction.CloseClick) {
            this.presenter.handleCloseClick(((LoginAction.CloseClick) loginAction2).getCurrentState());
        } else if (loginAction2 instanceof LoginAction.ContinueClick) {
            OtpInteractor._access$handleContinueClick(this.presenter, ((LoginAction.ContinueClick) loginAction2).getPhoneNumber());
        } else if (Intrinsics.areEqual(loginAction2, LoginAction.ResetState.INSTANCE)) {
            // ResetState replaces the presenter state through a UiStateReducer2 built with the
            // argument 20.
            this.presenter.getState().update(new UiStateReducer2(20));
        } else {
            if (loginAction2 instanceof LoginAction.FillOtp) {
                LoginAction.FillOtp fillOtp = (LoginAction.FillOtp) loginAction2;
                obj = OtpInteractor._access$handleFillOtp(this.presenter, fillOtp.getOtpCode(), fillOtp.getPhoneNumber(), continuation);
                // The result is compared by identity with the suspended marker. If the handler
                // suspended, the marker is passed up unchanged; otherwise the result is dropped
                // and Unit is returned.
                if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
            if (loginAction2 instanceof LoginAction.FillPhoneNumber) {
                OtpInteractor._access$handleFillPhoneNumber(this.presenter, ((LoginAction.FillPhoneNumber) loginAction2).getPhoneNumber());
            } else if (loginAction2 instanceof LoginAction.LoginClick) {
                LoginAction.LoginClick loginClick = (LoginAction.LoginClick) loginAction2;
                obj = OtpInteractor._access$handleLoginClick(this.presenter, loginClick.getPhoneNumber(), loginClick.getCode(), continuation);
                if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return obj;
                }
                return Unit.INSTANCE;
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.FocusChangePhoneNumber.INSTANCE)) {
                OtpInteractor.access$handleOnFocusChangePhoneNumber(this.presenter);
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.SignupClick.INSTANCE)) {
                // SignupClick is forwarded as WANTS_TO_SIGNUP to the presenter's logged-out
                // actions. Like the other awaited branches, this emit may suspend.
                obj = this.presenter.getLoggedOutActions().emit(LoggedOutActions.WANTS_TO_SIGNUP, continuation);
                if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return obj;
                }
                return Unit.INSTANCE;
            } else if (loginAction2 instanceof LoginAction.ResendCodeClick) {
                obj = OtpInteractor._access$handleResendCodeClick(this.presenter, ((LoginAction.ResendCodeClick) loginAction2).getPhoneNumber(), continuation);
                if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return obj;
                }
                return Unit.INSTANCE;
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.EditNumberClick.INSTANCE)) {
                OtpInteractor._access$editNumberClicked(this.presenter);
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.SubmitPhoneNumber.INSTANCE)) {
                String str = this.presenter.phoneNumber;
                // phoneNumber is read directly as a field. While it is null,
                // throwUninitializedPropertyAccessException throws, so the null assignment after
                // it never runs and requestOtp never receives null.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
                    str = null;
                }
                // Requests an OTP for the stored number, with the two flags set to false and true.
                obj = this.presenter.requestOtp(str, false, true, continuation);
                if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    return obj;
                }
                return Unit.INSTANCE;
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.PasskeyClick.INSTANCE)) {
                OtpInteractor._access$passkeyClicked(this.presenter);
            } else if (loginAction2 instanceof LoginAction.SignInResult) {
                ActivityResult activityResult = ((LoginAction.SignInResult) loginAction2).getActivityResult();
                // A SignInResult without an activity result fails here with a NullPointerException
                // before the presenter is called.
                Intrinsics.checkNotNull(activityResult);
                OtpInteractor._access$handleSinInResult(this.presenter, activityResult);
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.ToastShown.INSTANCE)) {
                OtpInteractor._access$onToastShown(this.presenter);
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.ToastActionClick.INSTANCE)) {
                OtpInteractor._access$onToastActionClick(this.presenter);
            } else if (Intrinsics.areEqual(loginAction2, LoginAction.OpenSecurityClick.INSTANCE)) {
                OtpInteractor._access$onOpenSecurityClick(this.presenter);
            } else {
                // Reached for any LoginAction that none of the branches above matched.
                throw new NoWhenBranchMatchedException();
            }
        }
        // Shared exit for every branch that does not await a suspending call.
        return Unit.INSTANCE;
    }
}
