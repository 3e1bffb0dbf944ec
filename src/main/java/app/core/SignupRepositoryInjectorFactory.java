/*
 * Dagger factory that creates a SignupDataProvider and fills its repository field before returning
 * it.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupRepositoryInjectorFactory implements Factory<SignupDataProvider> {
    public final Provider<SignupRepository> repositoryProvider;

    public SignupRepositoryInjectorFactory(Provider<SignupRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SignupRepositoryInjectorFactory create(Provider<SignupRepository> provider) {
        return new SignupRepositoryInjectorFactory(provider);
    }

    /**
     * Returns an instance with no repository set; only get() injects one, so calling this directly
     * leaves that field empty.
     */
    public static SignupDataProvider newInstance() {
        return new SignupDataProvider();
    }

    @Override
    public SignupDataProvider get() {
        // Construction comes first, then injection; the repository provider is queried once per
        // get().
        SignupDataProvider signupDataProviderNewInstance = newInstance();
        SignupRepositoryMembersInjector.injectSignupRepository(signupDataProviderNewInstance, this.repositoryProvider.get());
        return signupDataProviderNewInstance;
    }
}
