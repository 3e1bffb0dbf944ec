/*
 * Holds an injected SignupRepository and forwards every signup operation to it: the signal flow,
 * posting signup data, fetching the signup config and storing a city list. The repository field is
 * public and is set by injection after the no-argument constructor runs.
 */
package app.core;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class SignupViewModel extends DataSourceHolder {

    public static final int $stable = 8;

    @Inject
    public SignupRepository signupRepository;

    @Inject
    public SignupViewModel() {
        super();
    }

    public final MutableSharedFlow<String> getSignupSignals() {
        return getSignupRepository().getSignupSignals();
    }
    /**
     * Returns the field, or throws UninitializedPropertyAccessException if it was never set; the
     * final return null is not reached.
     */
    public final SignupRepository getSignupRepository() {
        SignupRepository signupRepository = this.signupRepository;
        if (signupRepository != null) {
            return signupRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signupRepository");
        return null;
    }

    public final void setSignupRepository(SignupRepository signupRepository) {
        Intrinsics.checkNotNullParameter(signupRepository, "<set-?>");
        this.signupRepository = signupRepository;
    }

    /**
     * The caller's Continuation goes straight to the repository, so the result is the repository's
     * value or the coroutine suspension marker.
     */
    public final Object postSignupData(Continuation<Object> continuation) {
        return getSignupRepository().postSignUpData(continuation);
    }

    public final Object fetchSignupConfig(Continuation<? super PromoterConfig> continuation) {
        return getSignupRepository().fetchSignupConfig(continuation);
    }

    public final void addCitiesToSignupRepository(List<DialogItem> readCitiesJsonFromAssets) {
        // A null list throws here, before the repository is touched.
        Intrinsics.checkNotNullParameter(readCitiesJsonFromAssets, "readCitiesJsonFromAssets");
        getSignupRepository().setCities(readCitiesJsonFromAssets);
    }
}
