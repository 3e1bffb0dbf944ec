/*
 * Declares version 1 of a Room database with Dictionary and Message tables, and exposes
 * DictionaryDao through dehkhodaDao.
 */
package app.galdeto.dehkhoda.internal.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.galdeto.dehkhoda.publics.model.Dictionary
import app.galdeto.dehkhoda.publics.model.Message

import app.core.DictionaryDao
import app.core.MessageListConverter

@androidx.room.Database(
    entities = [Dictionary::class, Message::class],
    version = 1
)
/**
 * This is the only converter registered, so Room relies on it to store Dictionary's List<Message>
 * column.
 */
@TypeConverters(MessageListConverter::class)
internal abstract class Database : RoomDatabase() {
    abstract fun dehkhodaDao(): DictionaryDao
}
