/*
 * Captures RideHistoryInfo as a Gson type token for reflective deserialization.
 */
package app.core

import cab.snapp.driver.models.dataAccessLayer.entities.RideHistoryInfo
import com.google.gson.reflect.TypeToken

class RideHistoryInfoTypeToken : TypeToken<RideHistoryInfo>()
