/*
 * Gson model whose optional "turing" JSON array maps to TuringItem entries.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class TuringModel(
    @field:SerializedName("turing")
    val turing: List<TuringItem>? = null,
)
