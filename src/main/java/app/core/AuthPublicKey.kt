package app.core

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its property name; every field is non-nullable.
 */
data class AuthPublicKey(

	@field:SerializedName("rpId")
	val rpId: String,

	@field:SerializedName("challenge")
	val challenge: String,

	@field:SerializedName("userVerification")
	val userVerification: String,

	@field:SerializedName("allowCredentials")
	val allowCredentials: List<AllowCredential>,

	@field:SerializedName("timeout")
	val timeout: Long,

	@field:SerializedName("extensions")
	val extensions: Extensions
) : BaseResponse()
