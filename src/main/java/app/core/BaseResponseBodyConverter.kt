package app.core

import app.galdeto.network.model.BalyNetworkResponseModel
import com.google.gson.stream.JsonReader
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Unwraps the data of the driver API's envelope into a model of type.
 */
class BaseResponseBodyConverter(
    private val type: Class<out BalyNetworkResponseModel>,
    private val typeReader: BalyTypeReader,
) : Converter<ResponseBody, BalyNetworkResponseModel> {
    override fun convert(value: ResponseBody): BalyNetworkResponseModel? = value.use {
        typeReader.read(JsonReader(it.charStream()), type).responseModel as BalyNetworkResponseModel?
    }
}
