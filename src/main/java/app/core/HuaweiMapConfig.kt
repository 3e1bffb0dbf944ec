package app.core

/** The settings of the Huawei map: the API key and the raw resource of its style. */
class HuaweiMapConfig(
    val token: String,
    val mapStyleResource: Int,
) : MapOptions()
