package cab.snapp.driver.auth.units.certificateinfo.api

/** What the certificate step tells the signup: back (its saved form moves the signup on by itself). */
enum class CertificateInfoActions { NAVIGATION_BACK }
