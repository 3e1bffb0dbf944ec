package app.core

/**
 * Each JsonKey name equals its property name; every field is non-nullable.
 */
data class AuthPublicKey(

	@field:JsonKey("rpId")
	val rpId: String,

	@field:JsonKey("challenge")
	val challenge: String,

	@field:JsonKey("userVerification")
	val userVerification: String,

	@field:JsonKey("allowCredentials")
	val allowCredentials: List<AllowCredential>,

	@field:JsonKey("timeout")
	val timeout: Long,

	@field:JsonKey("extensions")
	val extensions: Extensions
) : BaseResponse()
