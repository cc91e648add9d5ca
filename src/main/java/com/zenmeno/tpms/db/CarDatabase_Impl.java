/*
 * Opens and maintains a SQLite database holding one table, TPMS_MENU_ALL, on top of the Room
 * runtime that CarDatabase extends. createOpenHelper gives a RoomOpenHelper a delegate at schema
 * version 3 whose hooks create, drop, validate and open that table, and each lifecycle hook
 * forwards the event to every callback in mCallbacks. onOpen records the live database and starts
 * the invalidation tracker that createInvalidationTracker sets up for TPMS_MENU_ALL. The DAO is
 * built lazily and shared as a single instance per database object, while clearAllTables empties
 * the table and then compacts the file.
 */
package com.zenmeno.tpms.db;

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

import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_CarDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarDatabase_Impl extends CarDatabase {
  // Declared volatile so the unsynchronized first check in tpmsMenuAllDao sees a fully constructed
  // DAO published by another thread.
  private volatile TpmsMenuAllDao _tpmsMenuAllDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 given to the delegate is the schema version, and the two hash strings after the
    // delegate are the identity and legacy hashes that RoomOpenHelper compares with
    // room_master_table to catch a changed schema whose version number was not raised.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The eight NOT NULL text columns form a composite primary key, so one row exists per
        // distinct Area/Make/Make(CN)/Model/Model(CN)/Year/Frequency/Type combination and every
        // other column may be null; IF NOT EXISTS lets this run again on an existing file without
        // error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Firmware ID` INTEGER, `ActivatClass` TEXT, `Condition` TEXT, `ID Byte` INTEGER, `Manufactuer` TEXT, `OE Part Number` TEXT, `Number On Sensor` TEXT, `Wheel` INTEGER, `Read ID` TEXT, `ReadCode` TEXT, `EraseCode` TEXT, `Relearn` TEXT, `Router Relearn` TEXT, `More Relearn` TEXT, `Relearn Step` TEXT, `Relearn Type` TEXT, `DiagEntry` TEXT, `DiagNote` TEXT, `是否开放菜单` TEXT, `是否是新能源` TEXT, `是否元征特有` TEXT, `替代关系` TEXT, `_0` TEXT, `_1` TEXT, `_2` TEXT, `_3` TEXT, `_4` TEXT, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here has to match the first hash passed to RoomOpenHelper; if the table
        // definition changes without both being updated, the identity check rejects the database
        // on open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7ad414fb690375f722d0a0e4a4c2560')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs during a destructive migration before createAllTables rebuilds the table, so every
        // stored row is lost; registered callbacks are then told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables, so callbacks can seed
        // the fresh empty table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialized before user onOpen callbacks run, so
        // those callbacks can already query and have their writes observed.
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
        // Removes any FTS content-sync triggers before migrations run so they cannot fire against
        // tables being rewritten.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected shape of the table: each column's type, not-null flag and primary key position,
        // where 1 to 8 follow the key order in the CREATE statement and 0 marks a column outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTpmsMenuAll = new HashMap<String, TableInfo.Column>(35);
        _columnsTpmsMenuAll.put("Area", new TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Make", new TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Make(CN)", new TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Model", new TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Model(CN)", new TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Year", new TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Frequency", new TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Type", new TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on every column is nullable and outside the key; only Firmware ID, ID Byte and
        // Wheel are INTEGER, the rest TEXT.
        _columnsTpmsMenuAll.put("Firmware ID", new TableInfo.Column("Firmware ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("ActivatClass", new TableInfo.Column("ActivatClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Condition", new TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("ID Byte", new TableInfo.Column("ID Byte", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Manufactuer", new TableInfo.Column("Manufactuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("OE Part Number", new TableInfo.Column("OE Part Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Number On Sensor", new TableInfo.Column("Number On Sensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Wheel", new TableInfo.Column("Wheel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Read ID", new TableInfo.Column("Read ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("ReadCode", new TableInfo.Column("ReadCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("EraseCode", new TableInfo.Column("EraseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Relearn", new TableInfo.Column("Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Router Relearn", new TableInfo.Column("Router Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("More Relearn", new TableInfo.Column("More Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Relearn Step", new TableInfo.Column("Relearn Step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("Relearn Type", new TableInfo.Column("Relearn Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("DiagEntry", new TableInfo.Column("DiagEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("DiagNote", new TableInfo.Column("DiagNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("是否开放菜单", new TableInfo.Column("是否开放菜单", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("是否是新能源", new TableInfo.Column("是否是新能源", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("是否元征特有", new TableInfo.Column("是否元征特有", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("替代关系", new TableInfo.Column("替代关系", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("_0", new TableInfo.Column("_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("_1", new TableInfo.Column("_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("_2", new TableInfo.Column("_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("_3", new TableInfo.Column("_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTpmsMenuAll.put("_4", new TableInfo.Column("_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because the table has no foreign keys and no indices; an index added to the
        // live table would therefore fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTpmsMenuAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTpmsMenuAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTpmsMenuAll = new TableInfo("TPMS_MENU_ALL", _columnsTpmsMenuAll, _foreignKeysTpmsMenuAll, _indicesTpmsMenuAll);
        // TableInfo.read takes the live schema from the file, and equals compares columns, foreign
        // keys and indices, so for example a Wheel column stored as TEXT makes the check fail.
        final TableInfo _existingTpmsMenuAll = TableInfo.read(db, "TPMS_MENU_ALL");
        if (!_infoTpmsMenuAll.equals(_existingTpmsMenuAll)) {
          // The message carries both the expected and the found schema, and RoomOpenHelper raises
          // it as an error, which makes a mismatch visible on open instead of surfacing later as
          // query failures.
          return new RoomOpenHelper.ValidationResult(false, "TPMS_MENU_ALL(com.zenmeno.tpms.db.bean.TpmsMenuAll).\n"
                  + " Expected:\n" + _infoTpmsMenuAll + "\n"
                  + " Found:\n" + _existingTpmsMenuAll);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d7ad414fb690375f722d0a0e4a4c2560", "7950f42a3a6aa2661db087e7876ee5f6");
    // The callback is attached here, so creation, migration and validation run only when the
    // returned helper actually opens the database, not when this method returns.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes only TPMS_MENU_ALL, with no shadow tables and no views, so invalidation listeners
    // fire only for changes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TPMS_MENU_ALL");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows and running VACUUM block, so the call is rejected on the main thread unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE clears the rows but keeps the table and its schema, so validation still passes on
      // the next open.
      _db.execSQL("DELETE FROM `TPMS_MENU_ALL`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended: a full WAL checkpoint writes logged pages back into
      // the main file so the VACUUM that follows can reclaim their space; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if the caller holds an outer transaction the
      // table is still cleared but compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converter classes the DAO needs, so Room can check them against the
    // converters supplied when the database was built.
    _typeConvertersMap.put(TpmsMenuAllDao.class, TpmsMenuAllDao_CarDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the schema defines no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Adds no automatic migrations; any upgrade to version 3 has to come from the migrations or
    // fallback settings in the database configuration.
    return Arrays.asList();
  }

  @Override
  public TpmsMenuAllDao tpmsMenuAllDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized stops two threads that both saw null from each building a
    // DAO.
    if (_tpmsMenuAllDao != null) {
      return _tpmsMenuAllDao;
    } else {
      synchronized(this) {
        if(_tpmsMenuAllDao == null) {
          _tpmsMenuAllDao = new TpmsMenuAllDao_CarDatabase_Impl(this);
        }
        return _tpmsMenuAllDao;
      }
    }
  }
}
