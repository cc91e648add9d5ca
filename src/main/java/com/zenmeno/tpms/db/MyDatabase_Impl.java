/*
 * Implements the Room database over three tables. It builds the open helper whose callback
 * creates, drops and validates the tables, sets up change tracking for them, empties them on
 * request, and hands out one lazily built DAO per table. When the file is opened, RoomOpenHelper
 * either calls createAllTables for a new file or checks the schema with onValidateSchema. onOpen
 * then stores the connection and starts the invalidation tracker. The schema version, the identity
 * hash written to room_master_table, and the column lists in createAllTables and onValidateSchema
 * must stay in step, or opening the file fails.
 */
package com.zenmeno.tpms.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenmeno.tpms.db.dao.OEStatisticsDao;
import com.zenmeno.tpms.db.dao.OEStatisticsDao_Impl;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao_MyDatabase_Impl;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Cached DAO, null until tpmsMenuAllDao first runs. It is volatile so that the unlocked null
   * check in the getter sees an instance that another thread has fully built.
   */
  private volatile TpmsMenuAllDao _tpmsMenuAllDao;

  /**
   * Cached statistics DAO, created on the first call to tpmsMenuAllStatisticsDao under the
   * instance lock.
   */
  private volatile TpmsMenuAllStatisticsDao _tpmsMenuAllStatisticsDao;

  /**
   * Cached OE statistics DAO, created on the first call to oeStatisticsDao under the instance
   * lock.
   */
  private volatile OEStatisticsDao _oEStatisticsDao;

  /**
   * Builds the SQLite open helper. It wraps the schema delegate in a RoomOpenHelper callback, then
   * asks the configured factory for a helper bound to the configured context and file name.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares the two hash strings passed
    // after the delegate with the one stored in room_master_table to detect a schema that does not
    // match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is eight NOT NULL text columns and every other column is nullable.
        // Backtick quoting is needed because some names contain spaces, parentheses or non-Latin
        // characters.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Firmware ID` INTEGER, `ActivatClass` TEXT, `Condition` TEXT, `ID Byte` INTEGER, `Manufactuer` TEXT, `OE Part Number` TEXT, `Number On Sensor` TEXT, `Wheel` INTEGER, `Read ID` TEXT, `ReadCode` TEXT, `EraseCode` TEXT, `Relearn` TEXT, `Router Relearn` TEXT, `More Relearn` TEXT, `Relearn Step` TEXT, `Relearn Type` TEXT, `DiagEntry` TEXT, `DiagNote` TEXT, `是否开放菜单` TEXT, `是否是新能源` TEXT, `是否元征特有` TEXT, `替代关系` TEXT, `_0` TEXT, `_1` TEXT, `_2` TEXT, `_3` TEXT, `_4` TEXT, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`))");
        // Uses the same eight key columns as TPMS_MENU_ALL plus Token, so each vehicle key can
        // hold one row per Token. Count and UpdateDate are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TPMS_MENU_ALL_STATISTICS` (`Area` TEXT NOT NULL, `Make` TEXT NOT NULL, `Make(CN)` TEXT NOT NULL, `Model` TEXT NOT NULL, `Model(CN)` TEXT NOT NULL, `Year` TEXT NOT NULL, `Frequency` TEXT NOT NULL, `Type` TEXT NOT NULL, `Token` TEXT NOT NULL, `Count` INTEGER NOT NULL, `UpdateDate` TEXT NOT NULL, PRIMARY KEY(`Area`, `Make`, `Make(CN)`, `Model`, `Model(CN)`, `Year`, `Frequency`, `Type`, `Token`))");
        // The key is Area, MfrsCode, Code and Token in that order. Index and MfrsName are required
        // but are not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OE_STATISTICS` (`Area` TEXT NOT NULL, `Index` TEXT NOT NULL, `MfrsCode` TEXT NOT NULL, `MfrsName` TEXT NOT NULL, `Code` TEXT NOT NULL, `Token` TEXT NOT NULL, `Count` INTEGER NOT NULL, `UpdateDate` TEXT NOT NULL, PRIMARY KEY(`Area`, `MfrsCode`, `Code`, `Token`))");
        // Room's bookkeeping table, which holds the identity hash that later opens compare
        // against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one hash row and overwrites it instead
        // of failing if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f269a65c3cf5ae8aaf4de63aee4cb5a')");
      }

      // Drops only the three entity tables, leaving room_master_table in place, then reports the
      // destructive migration to each registered callback. The null check skips notification when
      // no callback list is set.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL`");
        _db.execSQL("DROP TABLE IF EXISTS `TPMS_MENU_ALL_STATISTICS`");
        _db.execSQL("DROP TABLE IF EXISTS `OE_STATISTICS`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created, and only forwards the event to the registered
      // callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker attached before the registered
        // callbacks run, so a callback that touches the tables works through a fully set-up
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers before migrating. None of the three tables here is
        // declared as an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because no FTS triggers or views are declared that would need rebuilding after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables one at a time by comparing an expected TableInfo with what
      // TableInfo.read finds in the file. The first mismatch returns a failed result that names
      // the table and shows both descriptions. Only when all three match is the result valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 35 matches the number of columns put below. A column added to createAllTables
        // must also be added here, or validation reports a mismatch.
        final HashMap<String, TableInfo.Column> _columnsTPMSMENUALL = new HashMap<String, TableInfo.Column>(35);
        // In each Column, the boolean means NOT NULL and the int is the 1-based position in the
        // primary key, with 0 meaning outside the key. For example, Area is key column 1, Type is
        // 8, and Firmware ID is 0.
        _columnsTPMSMENUALL.put("Area", new TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Make", new TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Make(CN)", new TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Model", new TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Model(CN)", new TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Year", new TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Frequency", new TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Type", new TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, every column is nullable and outside the key, matching the columns without
        // NOT NULL in createAllTables.
        _columnsTPMSMENUALL.put("Firmware ID", new TableInfo.Column("Firmware ID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("ActivatClass", new TableInfo.Column("ActivatClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Condition", new TableInfo.Column("Condition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("ID Byte", new TableInfo.Column("ID Byte", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Manufactuer", new TableInfo.Column("Manufactuer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("OE Part Number", new TableInfo.Column("OE Part Number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Number On Sensor", new TableInfo.Column("Number On Sensor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Wheel", new TableInfo.Column("Wheel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Read ID", new TableInfo.Column("Read ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("ReadCode", new TableInfo.Column("ReadCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("EraseCode", new TableInfo.Column("EraseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Relearn", new TableInfo.Column("Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Router Relearn", new TableInfo.Column("Router Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("More Relearn", new TableInfo.Column("More Relearn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Relearn Step", new TableInfo.Column("Relearn Step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("Relearn Type", new TableInfo.Column("Relearn Type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("DiagEntry", new TableInfo.Column("DiagEntry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("DiagNote", new TableInfo.Column("DiagNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("是否开放菜单", new TableInfo.Column("是否开放菜单", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("是否是新能源", new TableInfo.Column("是否是新能源", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("是否元征特有", new TableInfo.Column("是否元征特有", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("替代关系", new TableInfo.Column("替代关系", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("_0", new TableInfo.Column("_0", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("_1", new TableInfo.Column("_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("_2", new TableInfo.Column("_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("_3", new TableInfo.Column("_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALL.put("_4", new TableInfo.Column("_4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPMSMENUALL = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPMSMENUALL = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPMSMENUALL = new TableInfo("TPMS_MENU_ALL", _columnsTPMSMENUALL, _foreignKeysTPMSMENUALL, _indicesTPMSMENUALL);
        // Reads the table's actual columns, keys and indices from the open file for the
        // comparison.
        final TableInfo _existingTPMSMENUALL = TableInfo.read(_db, "TPMS_MENU_ALL");
        if (!_infoTPMSMENUALL.equals(_existingTPMSMENUALL)) {
          // The message gives the table, the entity class it maps to, and the expected and found
          // descriptions, so schema drift can be traced.
          return new RoomOpenHelper.ValidationResult(false, "TPMS_MENU_ALL(com.zenmeno.tpms.db.bean.TpmsMenuAll).\n"
                  + " Expected:\n" + _infoTPMSMENUALL + "\n"
                  + " Found:\n" + _existingTPMSMENUALL);
        }
        // Capacity 11 matches the column count of this table.
        final HashMap<String, TableInfo.Column> _columnsTPMSMENUALLSTATISTICS = new HashMap<String, TableInfo.Column>(11);
        _columnsTPMSMENUALLSTATISTICS.put("Area", new TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Make", new TableInfo.Column("Make", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Make(CN)", new TableInfo.Column("Make(CN)", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Model", new TableInfo.Column("Model", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Model(CN)", new TableInfo.Column("Model(CN)", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Year", new TableInfo.Column("Year", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Frequency", new TableInfo.Column("Frequency", "TEXT", true, 7, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("Type", new TableInfo.Column("Type", "TEXT", true, 8, null, TableInfo.CREATED_FROM_ENTITY));
        // Token is key position 9, which extends the eight vehicle key columns shared with
        // TPMS_MENU_ALL.
        _columnsTPMSMENUALLSTATISTICS.put("Token", new TableInfo.Column("Token", "TEXT", true, 9, null, TableInfo.CREATED_FROM_ENTITY));
        // Count and UpdateDate are NOT NULL but outside the key (position 0).
        _columnsTPMSMENUALLSTATISTICS.put("Count", new TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPMSMENUALLSTATISTICS.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPMSMENUALLSTATISTICS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPMSMENUALLSTATISTICS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPMSMENUALLSTATISTICS = new TableInfo("TPMS_MENU_ALL_STATISTICS", _columnsTPMSMENUALLSTATISTICS, _foreignKeysTPMSMENUALLSTATISTICS, _indicesTPMSMENUALLSTATISTICS);
        final TableInfo _existingTPMSMENUALLSTATISTICS = TableInfo.read(_db, "TPMS_MENU_ALL_STATISTICS");
        if (!_infoTPMSMENUALLSTATISTICS.equals(_existingTPMSMENUALLSTATISTICS)) {
          return new RoomOpenHelper.ValidationResult(false, "TPMS_MENU_ALL_STATISTICS(com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics).\n"
                  + " Expected:\n" + _infoTPMSMENUALLSTATISTICS + "\n"
                  + " Found:\n" + _existingTPMSMENUALLSTATISTICS);
        }
        // Key positions 1 to 4 run Area, MfrsCode, Code, Token, the same order as PRIMARY KEY in
        // createAllTables. Index and MfrsName are position 0.
        final HashMap<String, TableInfo.Column> _columnsOESTATISTICS = new HashMap<String, TableInfo.Column>(8);
        _columnsOESTATISTICS.put("Area", new TableInfo.Column("Area", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("Index", new TableInfo.Column("Index", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("MfrsCode", new TableInfo.Column("MfrsCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("MfrsName", new TableInfo.Column("MfrsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("Code", new TableInfo.Column("Code", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("Token", new TableInfo.Column("Token", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("Count", new TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOESTATISTICS.put("UpdateDate", new TableInfo.Column("UpdateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOESTATISTICS = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOESTATISTICS = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOESTATISTICS = new TableInfo("OE_STATISTICS", _columnsOESTATISTICS, _foreignKeysOESTATISTICS, _indicesOESTATISTICS);
        final TableInfo _existingOESTATISTICS = TableInfo.read(_db, "OE_STATISTICS");
        if (!_infoOESTATISTICS.equals(_existingOESTATISTICS)) {
          return new RoomOpenHelper.ValidationResult(false, "OE_STATISTICS(com.zenmeno.tpms.db.bean.OEStatistics).\n"
                  + " Expected:\n" + _infoOESTATISTICS + "\n"
                  + " Found:\n" + _existingOESTATISTICS);
        }
        // Reached only when all three tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f269a65c3cf5ae8aaf4de63aee4cb5a", "b6c8c7ad1ad7bbb87efd9db4aa75a0d8");
    // Binds the callback to the configured context and database name. The concrete helper type
    // comes from configuration.sqliteOpenHelperFactory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the three tables for change tracking. The empty maps mean there are no FTS shadow
   * tables and no views whose underlying tables need mapping.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TPMS_MENU_ALL","TPMS_MENU_ALL_STATISTICS","OE_STATISTICS");
  }

  /**
   * Deletes every row from the three tables but keeps their schema. assertNotMainThread stops it
   * running on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction. If one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TPMS_MENU_ALL`");
      _db.execSQL("DELETE FROM `TPMS_MENU_ALL_STATISTICS`");
      _db.execSQL("DELETE FROM `OE_STATISTICS`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, so the full WAL checkpoint copies committed log pages
      // into the main file. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for, which lets Room
   * check that the required type converters were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TpmsMenuAllDao.class, TpmsMenuAllDao_MyDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(TpmsMenuAllStatisticsDao.class, TpmsMenuAllStatisticsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OEStatisticsDao.class, OEStatisticsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so an empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are defined. Arrays.asList() with no arguments gives an empty fixed-size
   * list.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unsynchronised read avoids locking once the DAO exists. The
   * second check under the instance lock makes two racing threads build only one instance, which
   * the volatile field then publishes.
   */
  @Override
  public TpmsMenuAllDao tpmsMenuAllDao() {
    if (_tpmsMenuAllDao != null) {
      return _tpmsMenuAllDao;
    } else {
      synchronized(this) {
        if(_tpmsMenuAllDao == null) {
          _tpmsMenuAllDao = new TpmsMenuAllDao_MyDatabase_Impl(this);
        }
        return _tpmsMenuAllDao;
      }
    }
  }

  /**
   * Same double-checked pattern as tpmsMenuAllDao, guarded by the same lock on this.
   */
  @Override
  public TpmsMenuAllStatisticsDao tpmsMenuAllStatisticsDao() {
    if (_tpmsMenuAllStatisticsDao != null) {
      return _tpmsMenuAllStatisticsDao;
    } else {
      synchronized(this) {
        if(_tpmsMenuAllStatisticsDao == null) {
          _tpmsMenuAllStatisticsDao = new TpmsMenuAllStatisticsDao_Impl(this);
        }
        return _tpmsMenuAllStatisticsDao;
      }
    }
  }

  /**
   * Same double-checked pattern, sharing the instance lock with the other two getters.
   */
  @Override
  public OEStatisticsDao oeStatisticsDao() {
    if (_oEStatisticsDao != null) {
      return _oEStatisticsDao;
    } else {
      synchronized(this) {
        if(_oEStatisticsDao == null) {
          _oEStatisticsDao = new OEStatisticsDao_Impl(this);
        }
        return _oEStatisticsDao;
      }
    }
  }
}
