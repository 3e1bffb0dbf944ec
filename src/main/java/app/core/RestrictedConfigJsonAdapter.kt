/*
 * Builds a RestrictedAppsConfig one JSON key at a time with Moshi. Each call gets a reader
 * positioned at the value of currentKey and the entity built so far. It returns a copy in which
 * only the field for that key is replaced. jsonKeys lists the keys handled. The two list keys read
 * arrays element by element through the injected adapters.
 */
package app.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException
import kotlin.reflect.KClass

class RestrictedConfigJsonAdapter(
    private val restrictedAppParser: JsonAdapter<RideRecord> = NamePackageJsonAdapter.getINSTANCE(),
    private val restrictedAppLayoutParser: JsonAdapter<RestrictedAppLayout> = RideDetailsRecordAdapters.INSTANCE!!
) : JsonEntityAdapter2<RestrictedAppsConfig> {

    override val jsonKeys: List<String>
        get() = mutableListOf(
            "restricted_apps",
            "restricted_apps_layouts",
            "turing",
            "revise_turing",
            "turing_interval",
            "restricted_apps_msg"
        )

    override val entityKClass: KClass<RestrictedAppsConfig>
        get() = RestrictedAppsConfig::class

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, currentKey: String, entity: RestrictedAppsConfig?): RestrictedAppsConfig {
        // With a null entity, parsing starts from a default config. Passing each result back in
        // lets the fields build up across calls.
        var jent = entity ?: RestrictedAppsConfig()

        when (currentKey) {
            "restricted_apps" -> {
                jent = jent.copy(
                    restrictedApps = buildList {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // If the element parser returns null, continue skips the add, so that
                            // element is left out of the list.
                            add(restrictedAppParser.fromJson(reader) ?: continue)
                        }
                        reader.endArray()
                    }
                )
            }
            "restricted_apps_layouts" -> {
                jent = jent.copy(
                    restrictedAppLayout = buildList {
                        reader.beginArray()
                        while (reader.hasNext()) {
                            add(restrictedAppLayoutParser.fromJson(reader) ?: continue)
                        }
                        reader.endArray()
                    }
                )
            }
            "restricted_apps_msg" ->
                jent = jent.copy(restrictedAppsMessage = reader.nextString())
            "turing" ->
                jent = jent.copy(turing = reader.nextLong())
            "revise_turing" ->
                jent = jent.copy(shouldReviseTuring = (reader.nextInt() == 1))
            "turing_interval" ->
                jent = jent.copy(turingInterval = reader.nextInt())
            else -> {}
        }

        return jent
    }
}
