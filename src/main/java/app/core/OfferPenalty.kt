package app.core

import com.google.gson.annotations.SerializedName

/** A penalty for refused offers, as the ride events carry it: how many were refused and remain. */
data class OfferPenalty(
    @SerializedName("rejected_offers") val rejectedOffers: Int = 0,
    @SerializedName("remained_offers") val remainedOffers: Int = 0,
)
