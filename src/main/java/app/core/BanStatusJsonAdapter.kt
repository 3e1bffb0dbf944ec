package app.core

import com.squareup.moshi.JsonReader
import kotlin.reflect.KClass

class BanStatusJsonAdapter : JsonEntityAdapterTemp<BanStatus> {
    override fun getEntityKClass(): KClass<BanStatus> = BanStatus::class
    override fun getJsonKeys(): MutableList<String> = mutableListOf("is_ban", "ban_msg")
    override fun fromJson(
        reader: JsonReader,
        currentKey: String,
        banStatus: BanStatus?,
    ): BanStatus {
        // Called once per key. Each call folds one field into the status built so far, starting
        // from defaults when none is given.
        var copyBanStatus = banStatus ?: BanStatus()
        // Any other key returns the status unchanged.
        when (currentKey) {
            "is_ban" -> copyBanStatus = copyBanStatus.copy(isBan = reader.nextBoolean())
            "ban_msg" -> copyBanStatus = copyBanStatus.copy(banMsg = reader.nextString())
        }
        return copyBanStatus
    }
}
