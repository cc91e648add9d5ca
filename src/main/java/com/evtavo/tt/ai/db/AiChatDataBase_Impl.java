/*
 * Backs the ai_chat_table store with Room. An open helper creates the table at schema version 1,
 * checks on each open that the table on disk has the expected columns, and passes create, open and
 * destructive-migration events to registered callbacks. An invalidation tracker watches the one
 * table so observers learn when it changes. clearAllTables empties the table in a transaction and
 * then compacts the file, and createAiChatDao hands out one DAO, built on first use and shared
 * after that.
 */
package com.evtavo.tt.ai.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtavo.tt.ai.db.dao.AiChatDao;
import com.evtavo.tt.ai.db.dao.AiChatDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiChatDataBase_Impl extends AiChatDataBase {
  // Volatile so that a DAO built under the lock in createAiChatDao is seen fully built by threads
  // that read it without the lock.
  private volatile AiChatDao _aiChatDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version; of the two hash strings passed after it, the first
    // is the same value createAllTables writes into room_master_table, which RoomOpenHelper checks
    // against on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sn` TEXT NOT NULL, `state` INTEGER NOT NULL, `chat_content` TEXT NOT NULL, `role` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `chat_time` INTEGER NOT NULL, `extra` TEXT NOT NULL, `paths` TEXT NOT NULL, `ending` INTEGER NOT NULL, `navigation` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `like_flag` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, so running this again overwrites the
        // stored hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '055c0f53b9d756a691d50a771046fbc2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ai_chat_table`");
        // Callbacks are told only after the table is dropped, so they see the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker started before user callbacks run, so a callback that
        // queries or observes sees a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Sized for the thirteen columns. In each Column, true means NOT NULL and the number is
        // the primary-key position: 1 for id, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsAiChatTable = new HashMap<String, TableInfo.Column>(13);
        _columnsAiChatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("sn", new TableInfo.Column("sn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("chat_content", new TableInfo.Column("chat_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("chat_time", new TableInfo.Column("chat_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("paths", new TableInfo.Column("paths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("ending", new TableInfo.Column("ending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("navigation", new TableInfo.Column("navigation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiChatTable.put("like_flag", new TableInfo.Column("like_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean no foreign keys or indices are expected; an index added to the table on
        // disk would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiChatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiChatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiChatTable = new TableInfo("ai_chat_table", _columnsAiChatTable, _foreignKeysAiChatTable, _indicesAiChatTable);
        final TableInfo _existingAiChatTable = TableInfo.read(db, "ai_chat_table");
        // TableInfo.equals compares columns, foreign keys and indices; on a mismatch the result
        // carries the expected and found schemas side by side, and RoomOpenHelper treats a false
        // result as an error.
        if (!_infoAiChatTable.equals(_existingAiChatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ai_chat_table(com.evtavo.tt.ai.entity.AiChatEntity).\n"
                  + " Expected:\n" + _infoAiChatTable + "\n"
                  + " Found:\n" + _existingAiChatTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "055c0f53b9d756a691d50a771046fbc2", "cd2514ce368a4f4d76c798f82880f046");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker maps changes only to ai_chat_table itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_chat_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ai_chat_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file; VACUUM then rebuilds the
      // file to release the deleted rows' pages, but SQLite rejects VACUUM inside a transaction,
      // so it is skipped while an outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its implementation reports it needs.
    _typeConvertersMap.put(AiChatDao.class, AiChatDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AiChatDao createAiChatDao() {
    // The first check is a lock-free fast path once the DAO exists; the second, under the lock,
    // stops two threads that both saw null from each building one.
    if (_aiChatDao != null) {
      return _aiChatDao;
    } else {
      synchronized(this) {
        if(_aiChatDao == null) {
          _aiChatDao = new AiChatDao_Impl(this);
        }
        return _aiChatDao;
      }
    }
  }
}
