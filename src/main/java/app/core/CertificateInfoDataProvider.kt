package app.core

/** The certificate step's data provider (the signup's, under its own name). */
class CertificateInfoDataProvider : SignupDataProvider()
