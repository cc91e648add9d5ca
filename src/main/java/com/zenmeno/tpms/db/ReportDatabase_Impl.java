/*
 * Opens and checks the SQLite database that holds the single table REPORT_INFO, at schema version
 * 1. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema, and it forwards each event to the registered callbacks. The configured factory builds
 * the resulting helper. The invalidation tracker watches REPORT_INFO, clearAllTables empties it,
 * and reportInfoDao hands out one ReportInfoDao_Impl per database object, built on first use.
 */
package com.zenmeno.tpms.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenmeno.tpms.db.dao.ReportInfoDao;
import com.zenmeno.tpms.db.dao.ReportInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database over the REPORT_INFO table at schema version 1, the DAO is created lazily and kept
 * once per database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDatabase_Impl extends ReportDatabase {
  // This is volatile so that threads reading the field without the lock see a DAO built under the
  // lock in reportInfoDao whole.
  private volatile ReportInfoDao _reportInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version, and a stored version below it makes RoomOpenHelper look for
    // migrations. The two strings passed after the delegate are the hashes it compares with the
    // one written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column order is the one ReportInfoDao_Impl binds and reads. Text columns may hold
        // NULL, the numbers may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `REPORT_INFO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `strTime` TEXT, `title` TEXT, `reportName` TEXT, `pdfFileName` TEXT, `vehicleInfoString` TEXT, `activateResultsString` TEXT, `repairShopInfoString` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `address` TEXT, `province` TEXT, `ip` TEXT, `date` INTEGER NOT NULL, `phone` TEXT, `phoneModel` TEXT, `phoneBrand` TEXT, `userName` TEXT, `path` TEXT, `area` TEXT)");
        // room_master_table keeps the schema hash. INSERT OR REPLACE leaves one row with that id
        // whether or not the row existed before.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '501b0b56263834df478db9fdc01e20f2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs when data is thrown away for a version change. After the drop, callbacks hear
        // onDestructiveMigration and the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `REPORT_INFO`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // This runs after createAllTables on a newly created file, so callbacks see the empty table.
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
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries or observes already works.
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
        // This runs before any migration. The schema declares no FTS table, so there are no sync
        // triggers to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // This is the expected shape of REPORT_INFO, with one entry per column of createAllTables.
        // The capacity 20 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsREPORTINFO = new HashMap<String, TableInfo.Column>(20);
        _columnsREPORTINFO.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("strTime", new TableInfo.Column("strTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("reportName", new TableInfo.Column("reportName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("pdfFileName", new TableInfo.Column("pdfFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("vehicleInfoString", new TableInfo.Column("vehicleInfoString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("activateResultsString", new TableInfo.Column("activateResultsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("repairShopInfoString", new TableInfo.Column("repairShopInfoString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // latitude, longitude and date are the only non-text columns besides id. They are marked
        // notNull to match REAL NOT NULL and INTEGER NOT NULL above.
        _columnsREPORTINFO.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("phoneModel", new TableInfo.Column("phoneModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("phoneBrand", new TableInfo.Column("phoneBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsREPORTINFO.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysREPORTINFO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesREPORTINFO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoREPORTINFO = new TableInfo("REPORT_INFO", _columnsREPORTINFO, _foreignKeysREPORTINFO, _indicesREPORTINFO);
        // Reads the live table's columns, foreign keys and indices. The comparison below fails on
        // any difference, for example if latitude were nullable in the file.
        final TableInfo _existingREPORTINFO = TableInfo.read(_db, "REPORT_INFO");
        if (!_infoREPORTINFO.equals(_existingREPORTINFO)) {
          // A false result makes RoomOpenHelper refuse to open the database with this message,
          // which shows both shapes side by side.
          return new RoomOpenHelper.ValidationResult(false, "REPORT_INFO(com.zenmeno.tpms.entity.ReportInfo).\n"
                  + " Expected:\n" + _infoREPORTINFO + "\n"
                  + " Found:\n" + _existingREPORTINFO);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "501b0b56263834df478db9fdc01e20f2", "59860d842ab57ddd7d3d62aff7f4a7f5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, so a custom SQLite implementation
    // receives the same name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only REPORT_INFO is
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "REPORT_INFO");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction so the invalidation tracker can report the
      // change to observers when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `REPORT_INFO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it runs even after a failed delete. The checkpoint moves
      // write-ahead-log pages into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open, as when this is called inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter ReportInfoDao_Impl declares was supplied to the builder.
    _typeConvertersMap.put(ReportInfoDao.class, ReportInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ReportInfoDao reportInfoDao() {
    if (_reportInfoDao != null) {
      return _reportInfoDao;
    } else {
      // The second null check under the lock stops two threads that both saw null from each
      // building a DAO.
      synchronized(this) {
        if(_reportInfoDao == null) {
          _reportInfoDao = new ReportInfoDao_Impl(this);
        }
        return _reportInfoDao;
      }
    }
  }
}
