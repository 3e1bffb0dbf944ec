package app.core;

/**
 * Sets the signupRepository field of a SignupDataProvider after it has been constructed.
 */
public final class SignupRepositoryMembersInjector {
    private SignupRepositoryMembersInjector() {
    }

    public static void injectSignupRepository(SignupDataProvider signupDataProvider, SignupRepository signupRepository) {
        signupDataProvider.signupRepository = signupRepository;
    }
}
