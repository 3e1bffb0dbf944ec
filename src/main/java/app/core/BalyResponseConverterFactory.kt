/*
 * Wraps another Retrofit converter factory and always delegates request conversion to it. For
 * responses, any type whose raw class is BalyNetworkResponseModel or a subtype gets a
 * BaseResponseBodyConverter built with typeReader. Every other type falls back to the wrapped
 * factory.
 */
package app.core

import java.lang.reflect.Type

import app.galdeto.network.model.BalyNetworkResponseModel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class BalyResponseConverterFactory(
    private val typeReader: BalyTypeReader,
    private val factory: Converter.Factory,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        return factory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit,
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val rawClass = getRawType(type)
        // isAssignableFrom also accepts subclasses, and getRawType erases generics first, so
        // List<X> is checked as List.
        return if (BalyNetworkResponseModel::class.java.isAssignableFrom(rawClass)) {
            BaseResponseBodyConverter(rawClass as Class<out BalyNetworkResponseModel>, typeReader)
        } else {
            factory.responseBodyConverter(
                type,
                annotations,
                retrofit,
            )
        }
    }
}
