package app.core

/** What the offer shows about reaching its origin: the text and its icon (a drawable id). */
data class OfferEstimateEntity(val estimateText: String = "", val estimateIcon: Int? = null) {
    fun isVisible(): Boolean = estimateText.isNotEmpty()
}
