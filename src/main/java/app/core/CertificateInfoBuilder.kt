package app.core

/** Builds the signup's certificate step, with the licence types of the promoter config. */
class CertificateInfoBuilder(parentDependency: SignupComponent) : CallBuilder<SignupComponent>(parentDependency) {
    override fun build(): CertificateInfoRouter = CertificateInfoUnitComponent(
        CertificateInfoController(),
        ConfirmUiState(licenseTypes = DialogItem.from(parentDependency.signupRepository().promoterConfig?.licenseTypes)),
        parentDependency,
    ).router
}
