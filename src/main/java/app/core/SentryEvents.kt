package app.core

object SentryEvents {
    /**
     * Sentry takes the technical events only.
     */
    val supportedEvent: Map<String, String> = listOf("Technical", "FaceTechnical").associateWith { it }
}
