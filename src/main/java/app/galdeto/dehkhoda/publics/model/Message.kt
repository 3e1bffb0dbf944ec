package app.galdeto.dehkhoda.publics.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * The id is not generated here; it must come from the source data.
 */
@Entity
data class Message(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "key") val key: String,
    @ColumnInfo(name = "value") val value: String,
    @ColumnInfo(name = "created_at") internal val createdAt: String,
    @ColumnInfo(name = "dictionary_id") internal val dictionaryId: Int,
    @ColumnInfo(name = "max_version") internal val maxVersion: Int,
    @ColumnInfo(name = "min_version") internal val minVersion: Int,
    @ColumnInfo(name = "updated_at") internal val updatedAt: String,
) {
    /**
     * Not stored; rebuilt from key on each construction, e.g. "a.b.c" gives [a, b, c], and a key
     * without dots gives a single element.
     */
    @Ignore
    internal val keySplit: List<String> = key.split(".")
}
