package app.core

object WebEngageEvents {
    /**
     * The events Firebase takes, with "Technical" in place of its Firebase twin "D_Technical".
     */
    val supportedEvent: Map<String, String> =
        FirebaseEvents.supportedEvent - "D_Technical" + ("Technical" to "Technical")
}
