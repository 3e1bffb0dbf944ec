package app.core

import kotlin.reflect.KClass

object AnnotationUtils {
    /**
     * Runs block on the network layer's settings; what it sets holds for every later request.
     */
    @JvmStatic
    fun balyNetworkConfigModifier(block: AnnotationConfigBuilder.() -> Unit) = NetworkConfigStore.config.block()

    /**
     * Throws IllegalArgumentException unless annotation is an annotation class.
     */
    @JvmStatic
    fun checkAnnotation(annotation: KClass<*>) =
        require(annotation.java.isAnnotation) { "${annotation.qualifiedName} is not an annotation" }
}
