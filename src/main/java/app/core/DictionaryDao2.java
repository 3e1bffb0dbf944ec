/*
 * Room data access for Dictionary rows. insertAll writes a batch through insertionAdapter inside
 * one transaction, and getDictionariesByModuleName reads matching rows back through a cursor. Both
 * paths share messageConverter: bind turns the message list into a string column, and the query
 * turns that string back into a list, so the two directions must agree on the stored format.
 */
package app.core;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.galdeto.dehkhoda.publics.model.Dictionary;
import app.galdeto.dehkhoda.publics.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DictionaryDao2 implements DictionaryDao {
   /**
    * Shared by the insert binding and the query mapping, so a change to its string form affects
    * rows in both directions.
    */
   public final MessageListConverter messageConverter = new MessageListConverter();
   public final RoomDatabase database;
   public final EntityInsertionAdapter<Dictionary> insertionAdapter;

   public DictionaryDao2(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<Dictionary>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL so SQLite assigns a new row id; any other id,
            // for example 5, replaces the existing row 5 because of OR REPLACE.
            return "INSERT OR REPLACE INTO `Dictionary` (`id`,`locale`,`module`,`messages`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Dictionary value) {
            statement.bindLong(1, value.getId());
            if (value.getLocale() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getLocale());
            }

            if (value.getModule() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getModule());
            }

            // The message list is stored as one string column; a null result from the converter is
            // stored as SQL NULL rather than an empty string.
            String _tmp = DictionaryDao2.this.messageConverter.from(value.getMessages());
            if (_tmp == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, _tmp);
            }

         }
      };
   }

   @Override
   public void insertAll(List<Dictionary> dictionaries) {
      // The whole batch runs in one transaction: if any insert throws, setTransactionSuccessful is
      // skipped, and endTransaction in finally leaves nothing committed.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(dictionaries);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public List<Dictionary> getDictionariesByModuleName(String module, String empty, String local) {
      // Matches rows whose module equals either of the first two arguments and whose locale equals
      // the third. A null argument binds NULL, and "= NULL" is never true in SQL, so a null module
      // or locale matches no rows.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM dictionary WHERE (module = ? OR module = ?) AND locale = ?", 3);
      if (module == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, module);
      }

      if (empty == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, empty);
      }

      if (local == null) {
         _statement.bindNull(3);
      } else {
         _statement.bindString(3, local);
      }

      this.database.assertNotSuspendingTransaction();
      // The query runs with no cancellation signal, and the cursor is consumed and closed before
      // this method returns.
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<Dictionary> resultList;
      try {
         // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if the
         // table lacks a column.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
         int _cursorIndexOfModule = CursorUtil.getColumnIndexOrThrow(_cursor, "module");
         int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
         // Presized to the row count so the list does not grow while rows are added.
         List<Dictionary> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            String _tmp = _cursor.isNull(_cursorIndexOfLocale) ? null : _cursor.getString(_cursorIndexOfLocale);
            String _tmp_1 = _cursor.isNull(_cursorIndexOfModule) ? null : _cursor.getString(_cursorIndexOfModule);
            String _tmp_2 = _cursor.isNull(_cursorIndexOfMessages) ? null : _cursor.getString(_cursorIndexOfMessages);
            // A null messages column is passed to the converter as null; what comes back is
            // whatever the converter returns for that value.
            List<Message> _tmpMessages = this.messageConverter.to(_tmp_2);
            long _cursorId = _cursor.getLong(_cursorIndexOfId);
            _result.add(new Dictionary(_cursorId, _tmp, _tmp_1, _tmpMessages));
         }

         resultList = _result;
      } finally {
         // Closing the cursor and releasing the statement back to Room's pool happen in finally,
         // so they also run when mapping a row throws.
         _cursor.close();
         _statement.release();
      }

      return resultList;
   }

   /**
    * Reports that this data access object declares no extra type converters to register.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
