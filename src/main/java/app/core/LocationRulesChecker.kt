package app.core

import com.google.gson.JsonObject

/** Reads a whole offer from its JSON: the ride part, then the offer's own fields. */
class LocationRulesChecker(private val rideParser: LocationRulesParser, private val offerParser: AreaCalculator) {
    fun parse(json: JsonObject): OfferEntity = offerParser.parse(json, rideParser.parse(json))
}
