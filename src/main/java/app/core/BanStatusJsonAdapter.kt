/*
 * Folds JSON fields into a BanStatus one key per call, copying the status passed in, or a default
 * one, and setting the matching field.
 */
package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

class BanStatusJsonAdapter : JsonEntityAdapter2<BanStatus> {
    override val entityKClass: KClass<BanStatus> = BanStatus::class
    override val jsonKeys: MutableList<String> = mutableListOf("is_ban", "ban_msg")
    override fun fromJson(
        reader: JsonReader,
        currentKey: String,
        banStatus: BanStatus?,
    ): BanStatus {
        var copyBanStatus = banStatus ?: BanStatus()
        // Any other key reads nothing from the reader and returns the status unchanged.
        when (currentKey) {
            "is_ban" -> copyBanStatus = copyBanStatus.copy(isBanned = reader.nextBoolean())
            "ban_msg" -> copyBanStatus = copyBanStatus.copy(banningReason = reader.nextString())
        }
        return copyBanStatus
    }
}
