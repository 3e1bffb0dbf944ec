package cab.snapp.driver.network.models

import app.core.BalyTypeReader
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.IOException
import java.io.StringReader
import retrofit2.HttpException

/**
 * A failed network call as the app's layers see it. errorStatus is NO_CONNECTION (-5) when no
 * answer came; for an error answer, the status of its envelope {"status": 1035, "data":
 * {"message": "..."}} (1035: the driver is blocked) or else the HTTP status; UNKNOWN (-1) for any
 * other failure. message is the answer's data.message, and dataLayerErrorData its data read as the
 * errorType the caller asked for.
 */
class DataLayerError(
    val errorStatus: Int,
    override val message: String?,
    val dataLayerErrorData: Any? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    private class ErrorData(val message: String?)

    companion object {
        const val NO_CONNECTION = -5
        const val UNKNOWN = -1

        private val typeReader = BalyTypeReader(Gson())

        @JvmStatic
        @JvmOverloads
        fun fromNetworkThrowable(throwable: Throwable, errorType: Class<*>? = null): DataLayerError = when (throwable) {
            is DataLayerError -> throwable
            is HttpException -> fromErrorAnswer(throwable, errorType)
            is IOException -> DataLayerError(NO_CONNECTION, throwable.message, cause = throwable)
            else -> DataLayerError(UNKNOWN, throwable.message, cause = throwable)
        }

        private fun fromErrorAnswer(exception: HttpException, errorType: Class<*>?): DataLayerError {
            val body = runCatching { exception.response()?.errorBody()?.string() }.getOrNull().orEmpty()
            fun read(type: Class<*>) = runCatching { typeReader.read(JsonReader(StringReader(body)), type) }.getOrNull()
            val answer = read(ErrorData::class.java)
            return DataLayerError(
                answer?.apiStatus ?: exception.code(),
                (answer?.responseModel as ErrorData?)?.message ?: exception.message(),
                errorType?.let { read(it)?.responseModel },
                exception,
            )
        }
    }
}
