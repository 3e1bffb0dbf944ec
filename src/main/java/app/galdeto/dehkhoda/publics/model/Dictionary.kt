/*
 * Room entity for one dictionary row, identified by a generated id and scoped by locale and
 * module.
 */
package app.galdeto.dehkhoda.publics.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0, which lets Room assign a new key on insert.
 */
@Entity
data class Dictionary internal constructor(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "locale")
    val locale: String,
    @ColumnInfo(name = "module")
    val module: String,
    @ColumnInfo(name = "messages")
    val messages: List<Message>,
)
