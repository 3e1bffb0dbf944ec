/*
 * Dagger members injector that sets the signupRepository field of a CertificateInfoDataProvider.
 * injectMembers reads one repository from the provider on each call and passes it to the static
 * injectSignupRepository, a plain field assignment that can also be called directly.
 */
package app.core;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupMembersInjector implements MembersInjector<CertificateInfoDataProvider> {
    public final Provider<SignupRepository> signupRepositoryProvider;

    public SignupMembersInjector(Provider<SignupRepository> provider) {
        this.signupRepositoryProvider = provider;
    }

    public static MembersInjector<CertificateInfoDataProvider> create(Provider<SignupRepository> provider) {
        return new SignupMembersInjector(provider);
    }

    public static void injectSignupRepository(CertificateInfoDataProvider certificateInfoDataProvider, SignupRepository signupRepository) {
        // This overwrites any repository already set on the object.
        certificateInfoDataProvider.signupRepository = signupRepository;
    }

    @Override
    public void injectMembers(CertificateInfoDataProvider certificateInfoDataProvider) {
        injectSignupRepository(certificateInfoDataProvider, this.signupRepositoryProvider.get());
    }
}
