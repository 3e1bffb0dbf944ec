package app.core

import cab.snapp.driver.ride.models.entities.ride.BaseRideEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

/** Reads the ride part of an offer's JSON: the fields a [BaseRideEntity] names. */
class LocationRulesParser(private val gson: Gson = Gson()) {
    fun parse(json: JsonObject): BaseRideEntity = gson.fromJson(json, BaseRideEntity::class.java)
}
