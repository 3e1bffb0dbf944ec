/*
 * Gson-mapped count of ratings for each star level, one to five, each defaulting to 0 when absent.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class RatingDistributes(
    @SerializedName("five") val five : Int = 0,
    @SerializedName("four") val four : Int = 0,
    @SerializedName("three") val three : Int = 0,
    @SerializedName("two") val two : Int = 0,
    @SerializedName("one") val one : Int = 0)
