/*
 * Opens the dictionary database through the configured SQLite open helper factory. On first
 * creation it makes the Dictionary and Message tables and stores the identity hash. On every open
 * it checks that both tables match their expected columns before they are used. RoomOpenHelper
 * drives the order: create or migrate, then validate, then open, where the database is recorded
 * and the invalidation tracker starts. The DAO is built lazily once and shared, and clearAllTables
 * empties both tables in a single transaction.
 */
package app.galdeto.dehkhoda.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.DictionaryDao;
import app.core.DictionaryDao2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor writes for Database (none runs in this build): the schema of
 * the Dictionary and Message entities, version 1, and the DAO.
 */
public final class Database_Impl extends Database {
    /**
     * Both statements use IF NOT EXISTS, so running createAllTables against tables that already
     * exist leaves them as they are.
     */
    private static final String CREATE_DICTIONARY = "CREATE TABLE IF NOT EXISTS `Dictionary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locale` TEXT NOT NULL, `module` TEXT NOT NULL, `messages` TEXT NOT NULL)";
    private static final String CREATE_MESSAGE = "CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `created_at` TEXT NOT NULL, `dictionary_id` INTEGER NOT NULL, `max_version` INTEGER NOT NULL, `min_version` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, PRIMARY KEY(`id`))";
    /**
     * Stored in room_master_table at creation and passed to RoomOpenHelper as both the identity
     * and the legacy hash. When an existing database is opened, the stored hash must equal it or
     * the open is refused.
     */
    private static final String IDENTITY_HASH = "1dbe94b4e0c8dec0c13c3017ab78d075";

    /**
     * volatile, so a DAO published by one thread in dehkhodaDao is seen fully built by another
     * that reads it without the lock.
     */
    private volatile DictionaryDao _dictionaryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; RoomOpenHelper compares it with the file's version to
        // choose between creating, migrating or just opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_DICTIONARY);
                db.execSQL(CREATE_MESSAGE);
                // Created alongside the entity tables so later opens can find the stored identity
                // hash of this schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used on a destructive migration: both tables are dropped first, and only then is
                // each registered callback told, with the emptied database.
                db.execSQL("DROP TABLE IF EXISTS `Dictionary`");
                db.execSQL("DROP TABLE IF EXISTS `Message`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only for a newly created file and after createAllTables, so callbacks
                // already see both tables.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Recorded first, so the invalidation tracker and the callbacks below find the
                // open database already set.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS content-sync triggers before a migration runs; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each column gives name, SQL type, not-null flag and its place in the primary key
                // (1 for id, 0 for every other column). The two empty sets mean no foreign keys
                // and no indices.
                final HashMap<String, TableInfo.Column> _columnsDictionary = new HashMap<>(4);
                _columnsDictionary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDictionary.put("locale", new TableInfo.Column("locale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDictionary.put("module", new TableInfo.Column("module", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDictionary.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _resultDictionary = validate(db, new TableInfo("Dictionary", _columnsDictionary, new HashSet<>(0), new HashSet<>(0)));
                // The first table that differs ends validation, so a Message mismatch is reported
                // only once Dictionary matches.
                if (!_resultDictionary.isValid) {
                    return _resultDictionary;
                }
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<>(8);
                _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("dictionary_id", new TableInfo.Column("dictionary_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("max_version", new TableInfo.Column("max_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("min_version", new TableInfo.Column("min_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(db, new TableInfo("Message", _columnsMessage, new HashSet<>(0), new HashSet<>(0)));
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // The table as the database holds it must equal the one the entity describes.
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, TableInfo expected) {
        // The table is described from the database itself and compared with the entity's
        // description. Example: if the stored locale column allowed nulls, the not-null flags
        // would differ and the result would carry both descriptions.
        final TableInfo existing = TableInfo.read(db, expected.name);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, expected.name + "\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps stay empty and the tracker watches only the
        // two named tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Dictionary", "Message");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Dictionary`");
            _db.execSQL("DELETE FROM `Message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed. The write-ahead log is checkpointed, and
            // VACUUM, which SQLite refuses inside a transaction, runs only when no outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Tells Room which type converters the DAO needs, taking the list from DictionaryDao2.
        _typeConvertersMap.put(DictionaryDao.class, DictionaryDao2.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DictionaryDao dehkhodaDao() {
        // The unlocked read serves every call after the first. The second check inside the lock
        // keeps two racing threads from building two DAOs.
        if (_dictionaryDao != null) {
            return _dictionaryDao;
        }
        synchronized (this) {
            if (_dictionaryDao == null) {
                _dictionaryDao = new DictionaryDao2(this);
            }
            return _dictionaryDao;
        }
    }
}
