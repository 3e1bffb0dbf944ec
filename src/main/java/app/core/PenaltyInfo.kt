package app.core

/** The penalty the ride events carry: the dashboard's OfferPenalty. */
typealias PenaltyInfo = OfferPenalty
