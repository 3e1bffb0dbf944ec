package app.core

import app.galdeto.dehkhoda.publics.contract.DehkhodaKeys
import app.galdeto.dehkhoda.publics.contract.DehkhodaTexts
import java.lang.reflect.Field
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.full.valueParameters
import kotlin.reflect.javaType

class DehkhodaTextResolver<T : DehkhodaTexts, K : DehkhodaKeys>(
    resourceProvider: ResourceProvider,
    private val keys: K,
    private val texts: KClass<T>,
) {
    private val androidResourceProvider = resourceProvider

    // Reads the key string held by the keys object's field of the given name
    private fun readKeyValue(name: String): String {
        // Every constructor parameter name must match a field or getter on the keys object, or this
        // throws.
        // A keys class that declares its keys as getters has no such field: the getter answers.
        val value = runCatching { keys::class.java.getDeclaredField(name).apply { isAccessible = true }.get(keys) }
            .getOrElse { keys::class.java.getMethod("get" + name.replaceFirstChar(Char::uppercaseChar)).invoke(keys) }
        // A non-String field fails with IllegalArgumentException.
        require(value is String) { "The field in a keys must be of type string." }
        return value
    }


    // Builds the texts object by resolving every primary constructor parameter through its key
    @OptIn(ExperimentalStdlibApi::class)
    fun getTexts(
        dehkhoda: DehkhodaProvider,
        result: (T) -> Unit,
    ) {
        val primaryConstructor: KFunction<T> =
            checkNotNull(texts.primaryConstructor) {
                "No primary constructor found"
            }

        val params: List<KParameter> = primaryConstructor.valueParameters

        val args: Map<KParameter, Any?> = params.associate { parameter ->
            when {
                // Only String and List or array parameters are accepted; any other type fails with
                // IllegalStateException.
                parameter.type.javaType == String::class.java -> {
                    val parameterName = parameter.name!!
                    val key = readKeyValue(parameterName)
                    // The dehkhoda text wins; the Android string resource is used only when
                    // getText returns null.
                    parameter to (dehkhoda.getText(key) ?: androidResourceProvider.getStringResourceByKey(key))
                }

                (parameter.type.classifier as KClass<*>).javaObjectType.isAssignableFrom(List::class.java) ||
                        (parameter.type.classifier as KClass<*>).javaObjectType.isArray -> {
                    val parameterName = parameter.name!!
                    val key = readKeyValue(parameterName)
                    // An empty array counts as missing and falls back to the resource array.
                    parameter to (dehkhoda.getTextArray(key)
                        .takeIf { list -> list.isNotEmpty() }
                        ?: androidResourceProvider.getStringArrayResourceByKey(key))
                }

                else -> error("The parameter type is not allowed")
            }
        }

        // Every parameter has an argument, and result is called synchronously, once.
        result(primaryConstructor.callBy(args))
    }
}
