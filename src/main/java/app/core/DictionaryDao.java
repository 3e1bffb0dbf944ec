/*
 * Room DAO for Dictionary rows. The query returns rows whose module equals either given name and
 * whose locale equals language. insertAll writes a whole list with conflict strategy 1.
 */
package app.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.galdeto.dehkhoda.publics.model.Dictionary;

import java.util.List;

@Dao
public interface DictionaryDao {
    @Query("SELECT * FROM dictionary WHERE (module = :module OR module = :commonModule) AND locale = :language")
    List<Dictionary> getDictionariesByModuleName(String module, String commonModule, String language);

    @Insert(onConflict = 1)
    void insertAll(List<Dictionary> list);
}
