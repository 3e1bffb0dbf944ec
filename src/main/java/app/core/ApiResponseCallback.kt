package app.core

import com.google.gson.stream.JsonReader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that reads unsuccessful responses into a [BalyErrorModel].
 */
abstract class ApiResponseCallback<T : BaseResponse>(private val errorReader: BalyTypeReader) : Callback<T> {

    /**
     * Defines callback to run when request has successful response.
     *
     * @param response Successful response.
     */
    abstract fun onSuccess(response: T)

    /**
     * Defines callback to run when response is not successful, or request fails from networks issue.
     *
     * @param error the error model.
     * @param errorCause kind of error.
     */
    abstract fun onFailure(error: BalyErrorModel, errorCause: ErrorCause)

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Covers network errors and cancellation; t.message may be null.
        onFailure(BalyErrorModel(message = t.message), ErrorCause.Thrown(t))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseCode = response.code()
        try {
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                onSuccess(response.body() as T)
            } else {
                val responseErrorBody = errorReader.read(JsonReader(response.errorBody()!!.charStream()), BalyErrorModel::class.java)
                val errorModel = responseErrorBody.responseModel as BalyErrorModel
                // A status from the error body wins; otherwise the HTTP code is used, e.g. 404.
                errorModel.status = responseErrorBody.apiStatus ?: responseCode
                onFailure(errorModel, ErrorCause.Http(responseCode))
            }
        } catch (error: Exception) {
            onFailure(BalyErrorModel(message = error.message), ErrorCause.Thrown(error))
        }
    }
}
