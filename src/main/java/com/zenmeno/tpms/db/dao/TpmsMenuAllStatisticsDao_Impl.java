/*
 * Reads and writes rows of the TPMS_MENU_ALL_STATISTICS table as TpmsMenuAllStatistics objects
 * through a Room database. Writes go through three adapters built once in the constructor: a
 * replacing insert, a delete and an update. Each write runs inside its own transaction, which
 * rolls back if any statement throws. Three read methods return a Flow that runs its query again
 * whenever a watched table changes. One nine-argument query runs at once on the caller's thread
 * and returns a single row or null. All paths share the database handle and one Converters
 * instance, which turns UpdateDate between a Date and the stored string.
 */
package com.zenmeno.tpms.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmeno.tpms.db.Converters;
import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO over one RoomDatabase. Each write method binds an entity's fields to SQL parameters
 * by position, and each read method rebuilds objects from a cursor by column name, so changing the
 * entity's columns means changing both directions here together.
 */
@SuppressWarnings("unchecked")
public final class TpmsMenuAllStatisticsDao_Impl extends TpmsMenuAllStatisticsDao {
  /**
   * Database handle shared by every adapter, transaction and query in this class; it is also the
   * handle the flows watch for table invalidation.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE; used only by insert.
   */
  private final EntityInsertionAdapter<TpmsMenuAllStatistics> __insertionAdapterOfTpmsMenuAllStatistics;

  /**
   * Deletes one row per entity, matching it on the nine text columns Area through Token; Count and
   * UpdateDate play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<TpmsMenuAllStatistics> __deletionAdapterOfTpmsMenuAllStatistics;

  /**
   * Rewrites all eleven columns of the row whose nine text columns match the entity's current
   * values.
   */
  private final EntityDeletionOrUpdateAdapter<TpmsMenuAllStatistics> __updateAdapterOfTpmsMenuAllStatistics;

  /**
   * One converter shared by the insert and update bindings and by every read, so UpdateDate is
   * written and parsed the same way on all paths.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds the three write adapters against the given database; each adapter holds one SQL text
   * from createQuery and binds an entity into it on each use.
   */
  public TpmsMenuAllStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Eleven placeholders, filled in the same order as the column list in createQuery.
    this.__insertionAdapterOfTpmsMenuAllStatistics = new EntityInsertionAdapter<TpmsMenuAllStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing row on a unique or primary
        // key, SQLite deletes the old row and stores the new one, so inserting a statistics row
        // again overwrites its Count and UpdateDate instead of failing.
        return "INSERT OR REPLACE INTO `TPMS_MENU_ALL_STATISTICS` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Token`,`Count`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TpmsMenuAllStatistics value) {
        // Each nullable text field binds SQL NULL when it is null and its string otherwise;
        // parameter n here must match the nth column named in the INSERT above.
        if (value.getArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArea());
        }
        if (value.getMake() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMake());
        }
        if (value.getMake_cn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMake_cn());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getModel_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel_cn());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrequency());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        // Count is bound without a null check because getCount returns a value that is written
        // straight into an integer parameter.
        stmt.bindLong(10, value.getCount());
        final String _tmp;
        // The converter decides how the Date is stored; if it returns null, for example for a null
        // UpdateDate, the column gets NULL instead of a string.
        _tmp = __converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
      }
    };
    // Each entity passed to delete is bound here and run against the same compiled DELETE.
    this.__deletionAdapterOfTpmsMenuAllStatistics = new EntityDeletionOrUpdateAdapter<TpmsMenuAllStatistics>(__db) {
      @Override
      public String createQuery() {
        // Every key column is compared with =, and in SQL a comparison with NULL is never true. An
        // entity with any null key field binds NULL for that column and so matches no row.
        return "DELETE FROM `TPMS_MENU_ALL_STATISTICS` WHERE `Area` = ? AND `Make` = ? AND `Make(CN)` = ? AND `Model` = ? AND `Model(CN)` = ? AND `Year` = ? AND `Frequency` = ? AND `Type` = ? AND `Token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TpmsMenuAllStatistics value) {
        // Parameters 1 to 9 follow the WHERE clause order Area, Make, Make(CN), Model, Model(CN),
        // Year, Frequency, Type, Token.
        if (value.getArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArea());
        }
        if (value.getMake() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMake());
        }
        if (value.getMake_cn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMake_cn());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getModel_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel_cn());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrequency());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
      }
    };
    // Update adapter: parameters 1 to 11 feed SET and 12 to 20 feed WHERE, all read from the same
    // entity.
    this.__updateAdapterOfTpmsMenuAllStatistics = new EntityDeletionOrUpdateAdapter<TpmsMenuAllStatistics>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement with an error. The WHERE key
        // comes from the same object as the SET values, so the nine key columns are written back
        // unchanged and only Count and UpdateDate take new values; to change a key value, delete
        // the old row and insert a new one.
        return "UPDATE OR ABORT `TPMS_MENU_ALL_STATISTICS` SET `Area` = ?,`Make` = ?,`Make(CN)` = ?,`Model` = ?,`Model(CN)` = ?,`Year` = ?,`Frequency` = ?,`Type` = ?,`Token` = ?,`Count` = ?,`UpdateDate` = ? WHERE `Area` = ? AND `Make` = ? AND `Make(CN)` = ? AND `Model` = ? AND `Model(CN)` = ? AND `Year` = ? AND `Frequency` = ? AND `Type` = ? AND `Token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TpmsMenuAllStatistics value) {
        // Parameters 1 to 9 fill the SET list for the nine text columns in declaration order.
        if (value.getArea() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArea());
        }
        if (value.getMake() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMake());
        }
        if (value.getMake_cn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMake_cn());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getModel_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModel_cn());
        }
        if (value.getYear() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getYear());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFrequency());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToken());
        }
        // Parameters 10 and 11 are Count and the converted UpdateDate, the only fields not
        // repeated in the WHERE clause.
        stmt.bindLong(10, value.getCount());
        final String _tmp;
        _tmp = __converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        // Parameters 12 to 20 repeat the nine key fields for the WHERE clause; their order must
        // stay aligned with it, or the update targets the wrong row or none.
        if (value.getArea() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getArea());
        }
        if (value.getMake() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMake());
        }
        if (value.getMake_cn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMake_cn());
        }
        if (value.getModel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModel());
        }
        if (value.getModel_cn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModel_cn());
        }
        if (value.getYear() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getYear());
        }
        if (value.getFrequency() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFrequency());
        }
        if (value.getType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getToken());
        }
      }
    };
  }

  /**
   * Inserts or replaces every given entity in one transaction and returns the row id SQLite
   * reports for each, in argument order.
   */
  @Override
  public List<Long> insert(final TpmsMenuAllStatistics... tpmsMenuAllStatistics) {
    // Room's check that this blocking call is not being made inside a transaction held by a
    // suspending coroutine on another thread.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in a transaction makes it all-or-nothing: if the third of five entities
    // throws, the first two are rolled back as well.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTpmsMenuAllStatistics.insertAndReturnIdsList(tpmsMenuAllStatistics);
      // Marking success must come before endTransaction; if an exception skips this line,
      // endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the DELETE once per entity inside one transaction; the number of rows removed is not
   * reported to the caller. With no arguments nothing runs and an empty transaction commits.
   */
  @Override
  public void delete(final TpmsMenuAllStatistics... tpmsMenuAllStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the shared statement for each entity in turn, so one
      // failing entity throws and undoes the deletes already made in this call.
      __deletionAdapterOfTpmsMenuAllStatistics.handleMultiple(tpmsMenuAllStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE once per entity inside one transaction; an entity whose key matches no row
   * changes nothing and raises no error.
   */
  @Override
  public void update(final TpmsMenuAllStatistics... tpmsMenuAllStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict raised by OR ABORT throws out of handleMultiple, skipping
      // setTransactionSuccessful, so earlier updates in the same call roll back.
      __updateAdapterOfTpmsMenuAllStatistics.handleMultiple(tpmsMenuAllStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Flow of every statistics row whose Token equals the argument, newest UpdateDate
   * first, emitted again after each change to the table.
   */
  @Override
  public Flow<List<TpmsMenuAllStatistics>> queryAll(final String token) {
    // ORDER BY compares the stored UpdateDate values, which are whatever strings the converter
    // writes; rows with NULL UpdateDate sort last under DESC in SQLite.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Token = ? ORDER BY UpdateDate DESC";
    // Takes a pooled query object with room for one argument; the argument is bound once here and
    // reused by every run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds NULL, and Token = NULL is never true, so the flow then emits only empty
    // lists.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // The callable runs on each collection and again each time TPMS_MENU_ALL_STATISTICS is
    // invalidated; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TPMS_MENU_ALL_STATISTICS"}, new Callable<List<TpmsMenuAllStatistics>>() {
      @Override
      public List<TpmsMenuAllStatistics> call() throws Exception {
        // Runs the bound statement with no cursor copying and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read, so a renamed column fails loudly instead of yielding wrong fields.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
          final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // getCount gives the exact row total, so the list is sized once and does not grow while
          // rows are added.
          final List<TpmsMenuAllStatistics> _result = new ArrayList<TpmsMenuAllStatistics>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TpmsMenuAllStatistics _item;
            final String _tmpArea;
            // Each text column is checked for NULL first so a SQL NULL becomes a Java null instead
            // of whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpMake_cn;
            if (_cursor.isNull(_cursorIndexOfMakeCn)) {
              _tmpMake_cn = null;
            } else {
              _tmpMake_cn = _cursor.getString(_cursorIndexOfMakeCn);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpModel_cn;
            if (_cursor.isNull(_cursorIndexOfModelCn)) {
              _tmpModel_cn = null;
            } else {
              _tmpModel_cn = _cursor.getString(_cursorIndexOfModelCn);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            // Count has no NULL branch because the entity takes an int, not an Integer.
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Date _tmpUpdateDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            // The converter receives the stored string or null and returns the Date placed on the
            // entity.
            _tmpUpdateDate = __converters.fromTimestamp(_tmp);
            // Constructor arguments follow the entity's field order, not the cursor's column
            // order; keep them aligned when fields are added.
            _item = new TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound so the next invalidation can
          // run it again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is finalized, since the flow may
      // rerun the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a Flow of rows for one token whose Area contains the given text, newest UpdateDate
   * first.
   */
  @Override
  public Flow<List<TpmsMenuAllStatistics>> query(final String area, final String token) {
    // The area argument is wrapped in % on both sides, so "Asia" matches a stored "East Asia".
    // SQLite LIKE ignores ASCII case by default, and any % or _ inside the argument acts as a
    // wildcard.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || ? || '%' and Token = ? ORDER BY UpdateDate DESC";
    // Two arguments are reserved: area at index 1 and token at index 2, matching the order of the
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null area makes the pattern NULL, LIKE then yields NULL for every row, and the flow emits
    // empty lists.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 2;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Watches the same single table as queryAll, so any insert, update or delete on it triggers a
    // new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TPMS_MENU_ALL_STATISTICS"}, new Callable<List<TpmsMenuAllStatistics>>() {
      @Override
      public List<TpmsMenuAllStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
          final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // Rows are mapped exactly as in queryAll; a change to the entity's columns must be
          // applied to both blocks.
          final List<TpmsMenuAllStatistics> _result = new ArrayList<TpmsMenuAllStatistics>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TpmsMenuAllStatistics _item;
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpMake_cn;
            if (_cursor.isNull(_cursorIndexOfMakeCn)) {
              _tmpMake_cn = null;
            } else {
              _tmpMake_cn = _cursor.getString(_cursorIndexOfMakeCn);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpModel_cn;
            if (_cursor.isNull(_cursorIndexOfModelCn)) {
              _tmpModel_cn = null;
            } else {
              _tmpModel_cn = _cursor.getString(_cursorIndexOfModelCn);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Date _tmpUpdateDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUpdateDate);
            }
            _tmpUpdateDate = __converters.fromTimestamp(_tmp);
            _item = new TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run while the statement is kept for later runs and
          // released in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one statistics row by all nine text columns and returns it, or null if none matches.
   * Runs synchronously on the calling thread.
   */
  @Override
  public TpmsMenuAllStatistics query(final String area, final String make, final String make_cn,
      final String model, final String model_cn, final String year, final String frequency,
      final String type, final String token) {
    // Area is matched with LIKE on a substring while the other eight columns need exact equality,
    // so Area alone may widen the match to several rows.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL_STATISTICS WHERE Area LIKE '%' || ? || '%' and Make = ? and `Make(CN)` = ? and Model = ? and `Model(CN)` = ? and Year = ? and Frequency = ? and Type = ? and Token = ?";
    // Nine arguments are reserved, bound below at indices 1 to 9 in the order of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // As with the other lookups, any null argument binds NULL and that condition can never be
    // true, so the method returns null.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 2;
    if (make == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make);
    }
    _argIndex = 3;
    if (make_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make_cn);
    }
    _argIndex = 4;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 5;
    if (model_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model_cn);
    }
    _argIndex = 6;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 7;
    if (frequency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, frequency);
    }
    _argIndex = 8;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 9;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Checked after binding and before querying, because this call blocks the current thread until
    // the rows are read.
    __db.assertNotSuspendingTransaction();
    // No ORDER BY is given, so when several rows match, which one comes first is not fixed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
      final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
      final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final TpmsMenuAllStatistics _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpMake;
        if (_cursor.isNull(_cursorIndexOfMake)) {
          _tmpMake = null;
        } else {
          _tmpMake = _cursor.getString(_cursorIndexOfMake);
        }
        final String _tmpMake_cn;
        if (_cursor.isNull(_cursorIndexOfMakeCn)) {
          _tmpMake_cn = null;
        } else {
          _tmpMake_cn = _cursor.getString(_cursorIndexOfMakeCn);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpModel_cn;
        if (_cursor.isNull(_cursorIndexOfModelCn)) {
          _tmpModel_cn = null;
        } else {
          _tmpModel_cn = _cursor.getString(_cursorIndexOfModelCn);
        }
        final String _tmpYear;
        if (_cursor.isNull(_cursorIndexOfYear)) {
          _tmpYear = null;
        } else {
          _tmpYear = _cursor.getString(_cursorIndexOfYear);
        }
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpCount;
        // Count is read as a plain int with no NULL branch, matching the int the entity takes.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final Date _tmpUpdateDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        // Same Date conversion as in the flows, so the three read paths give equal dates for equal
        // stored strings.
        _tmpUpdateDate = __converters.fromTimestamp(_tmp);
        _result = new TpmsMenuAllStatistics(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpToken,_tmpCount,_tmpUpdateDate);
      } else {
        // No matching row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // This query is used once, so the statement goes back to the pool here, right after the
      // cursor closes.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow of TPMS_MENU_ALL rows that have a statistics row for the given token, ordered
   * by that statistics row's UpdateDate, newest first.
   */
  @Override
  public Flow<List<TpmsMenuAll>> queryStatistics(final String token) {
    // The join matches on the eight columns Area through Type; Token exists only in the statistics
    // table, where it is filtered. A menu row is returned once for each statistics row it joins,
    // so two matching statistics rows for the same token list it twice.
    final String _sql = "SELECT TPMS_MENU_ALL.* FROM TPMS_MENU_ALL INNER JOIN TPMS_MENU_ALL_STATISTICS ON TPMS_MENU_ALL.Area = TPMS_MENU_ALL_STATISTICS.Area and TPMS_MENU_ALL.Make = TPMS_MENU_ALL_STATISTICS.Make and TPMS_MENU_ALL.`Make(CN)` = TPMS_MENU_ALL_STATISTICS.`Make(CN)` and TPMS_MENU_ALL.Model = TPMS_MENU_ALL_STATISTICS.Model and TPMS_MENU_ALL.`Model(CN)` = TPMS_MENU_ALL_STATISTICS.`Model(CN)` and TPMS_MENU_ALL.Year = TPMS_MENU_ALL_STATISTICS.Year and TPMS_MENU_ALL.Frequency = TPMS_MENU_ALL_STATISTICS.Frequency and TPMS_MENU_ALL.Type = TPMS_MENU_ALL_STATISTICS.Type and TPMS_MENU_ALL_STATISTICS.Token = ? ORDER BY TPMS_MENU_ALL_STATISTICS.UpdateDate DESC";
    // Only one argument, the token, is bound here; the join conditions take no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Both tables are watched, so the flow emits again when either the menu data or the statistics
    // change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TPMS_MENU_ALL","TPMS_MENU_ALL_STATISTICS"}, new Callable<List<TpmsMenuAll>>() {
      @Override
      public List<TpmsMenuAll> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Selecting only TPMS_MENU_ALL.* keeps each column name unique in the result, so looking
          // up "Area" finds the menu's column and not the statistics one.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
          final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          // This column is read as a nullable integer and passed to the constructor in the system
          // id position.
          final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "Firmware ID");
          final int _cursorIndexOfActivatClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivatClass");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
          // "ID Byte" and, further down, "Wheel" are the other integer columns; the rest of the
          // menu columns are read as text.
          final int _cursorIndexOfIdByte = CursorUtil.getColumnIndexOrThrow(_cursor, "ID Byte");
          final int _cursorIndexOfManufactuer = CursorUtil.getColumnIndexOrThrow(_cursor, "Manufactuer");
          final int _cursorIndexOfOePartNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "OE Part Number");
          final int _cursorIndexOfNumberOnSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "Number On Sensor");
          final int _cursorIndexOfWheel = CursorUtil.getColumnIndexOrThrow(_cursor, "Wheel");
          final int _cursorIndexOfReadId = CursorUtil.getColumnIndexOrThrow(_cursor, "Read ID");
          final int _cursorIndexOfReadCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ReadCode");
          final int _cursorIndexOfEraseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "EraseCode");
          final int _cursorIndexOfRelearn = CursorUtil.getColumnIndexOrThrow(_cursor, "Relearn");
          final int _cursorIndexOfRouterRelearn = CursorUtil.getColumnIndexOrThrow(_cursor, "Router Relearn");
          final int _cursorIndexOfMoreRelearn = CursorUtil.getColumnIndexOrThrow(_cursor, "More Relearn");
          final int _cursorIndexOfRelearnStep = CursorUtil.getColumnIndexOrThrow(_cursor, "Relearn Step");
          final int _cursorIndexOfRelearnType = CursorUtil.getColumnIndexOrThrow(_cursor, "Relearn Type");
          final int _cursorIndexOfDiagEntry = CursorUtil.getColumnIndexOrThrow(_cursor, "DiagEntry");
          final int _cursorIndexOfDiagNote = CursorUtil.getColumnIndexOrThrow(_cursor, "DiagNote");
          // These four column names are not ASCII and must match the table definition exactly,
          // character for character, or getColumnIndexOrThrow throws.
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "是否开放菜单");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "是否是新能源");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "是否元征特有");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "替代关系");
          // The five columns _0 to _4 are read as nullable text like the others.
          final int _cursorIndexOf_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "_0");
          final int _cursorIndexOf_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_1");
          final int _cursorIndexOf_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_2");
          final int _cursorIndexOf_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_3");
          final int _cursorIndexOf_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_4");
          final List<TpmsMenuAll> _result = new ArrayList<TpmsMenuAll>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TpmsMenuAll _item;
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpMake_cn;
            if (_cursor.isNull(_cursorIndexOfMakeCn)) {
              _tmpMake_cn = null;
            } else {
              _tmpMake_cn = _cursor.getString(_cursorIndexOfMakeCn);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpModel_cn;
            if (_cursor.isNull(_cursorIndexOfModelCn)) {
              _tmpModel_cn = null;
            } else {
              _tmpModel_cn = _cursor.getString(_cursorIndexOfModelCn);
            }
            final String _tmpYear;
            if (_cursor.isNull(_cursorIndexOfYear)) {
              _tmpYear = null;
            } else {
              _tmpYear = _cursor.getString(_cursorIndexOfYear);
            }
            final String _tmpFrequency;
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Integer columns use the boxed type so a SQL NULL stays null instead of becoming 0.
            final Integer _tmpSystemId;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpSystemId = null;
            } else {
              _tmpSystemId = _cursor.getInt(_cursorIndexOfFirmwareId);
            }
            final String _tmpActivatClass;
            if (_cursor.isNull(_cursorIndexOfActivatClass)) {
              _tmpActivatClass = null;
            } else {
              _tmpActivatClass = _cursor.getString(_cursorIndexOfActivatClass);
            }
            final String _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            }
            final Integer _tmpIdByte;
            if (_cursor.isNull(_cursorIndexOfIdByte)) {
              _tmpIdByte = null;
            } else {
              _tmpIdByte = _cursor.getInt(_cursorIndexOfIdByte);
            }
            final String _tmpManufactuer;
            if (_cursor.isNull(_cursorIndexOfManufactuer)) {
              _tmpManufactuer = null;
            } else {
              _tmpManufactuer = _cursor.getString(_cursorIndexOfManufactuer);
            }
            final String _tmpOePartNumber;
            if (_cursor.isNull(_cursorIndexOfOePartNumber)) {
              _tmpOePartNumber = null;
            } else {
              _tmpOePartNumber = _cursor.getString(_cursorIndexOfOePartNumber);
            }
            final String _tmpNumberOnSensor;
            if (_cursor.isNull(_cursorIndexOfNumberOnSensor)) {
              _tmpNumberOnSensor = null;
            } else {
              _tmpNumberOnSensor = _cursor.getString(_cursorIndexOfNumberOnSensor);
            }
            final Integer _tmpWheel;
            if (_cursor.isNull(_cursorIndexOfWheel)) {
              _tmpWheel = null;
            } else {
              _tmpWheel = _cursor.getInt(_cursorIndexOfWheel);
            }
            final String _tmpReadId;
            if (_cursor.isNull(_cursorIndexOfReadId)) {
              _tmpReadId = null;
            } else {
              _tmpReadId = _cursor.getString(_cursorIndexOfReadId);
            }
            final String _tmpReadCode;
            if (_cursor.isNull(_cursorIndexOfReadCode)) {
              _tmpReadCode = null;
            } else {
              _tmpReadCode = _cursor.getString(_cursorIndexOfReadCode);
            }
            final String _tmpEraseCode;
            if (_cursor.isNull(_cursorIndexOfEraseCode)) {
              _tmpEraseCode = null;
            } else {
              _tmpEraseCode = _cursor.getString(_cursorIndexOfEraseCode);
            }
            final String _tmpRelearn;
            if (_cursor.isNull(_cursorIndexOfRelearn)) {
              _tmpRelearn = null;
            } else {
              _tmpRelearn = _cursor.getString(_cursorIndexOfRelearn);
            }
            final String _tmpRouterRelearn;
            if (_cursor.isNull(_cursorIndexOfRouterRelearn)) {
              _tmpRouterRelearn = null;
            } else {
              _tmpRouterRelearn = _cursor.getString(_cursorIndexOfRouterRelearn);
            }
            final String _tmpMoreRelearn;
            if (_cursor.isNull(_cursorIndexOfMoreRelearn)) {
              _tmpMoreRelearn = null;
            } else {
              _tmpMoreRelearn = _cursor.getString(_cursorIndexOfMoreRelearn);
            }
            final String _tmpRelearnStep;
            if (_cursor.isNull(_cursorIndexOfRelearnStep)) {
              _tmpRelearnStep = null;
            } else {
              _tmpRelearnStep = _cursor.getString(_cursorIndexOfRelearnStep);
            }
            final String _tmpRelearnType;
            if (_cursor.isNull(_cursorIndexOfRelearnType)) {
              _tmpRelearnType = null;
            } else {
              _tmpRelearnType = _cursor.getString(_cursorIndexOfRelearnType);
            }
            final String _tmpDiagEntry;
            if (_cursor.isNull(_cursorIndexOfDiagEntry)) {
              _tmpDiagEntry = null;
            } else {
              _tmpDiagEntry = _cursor.getString(_cursorIndexOfDiagEntry);
            }
            final String _tmpDiagNote;
            if (_cursor.isNull(_cursorIndexOfDiagNote)) {
              _tmpDiagNote = null;
            } else {
              _tmpDiagNote = _cursor.getString(_cursorIndexOfDiagNote);
            }
            final String _tmpIsOpenMenu;
            if (_cursor.isNull(_cursorIndexOfIsOpen)) {
              _tmpIsOpenMenu = null;
            } else {
              _tmpIsOpenMenu = _cursor.getString(_cursorIndexOfIsOpen);
            }
            final String _tmpIsNewEnergy;
            if (_cursor.isNull(_cursorIndexOfIsNew)) {
              _tmpIsNewEnergy = null;
            } else {
              _tmpIsNewEnergy = _cursor.getString(_cursorIndexOfIsNew);
            }
            final String _tmpIsMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpIsMeta = null;
            } else {
              _tmpIsMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final String _tmpReplaceRelation;
            if (_cursor.isNull(_cursorIndexOfReplace)) {
              _tmpReplaceRelation = null;
            } else {
              _tmpReplaceRelation = _cursor.getString(_cursorIndexOfReplace);
            }
            final String _tmp_0;
            if (_cursor.isNull(_cursorIndexOf_0)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndexOf_0);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOf_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOf_1);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOf_2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOf_2);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOf_3)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOf_3);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOf_4)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOf_4);
            }
            // Thirty-five arguments: the eight join columns, then the remaining menu columns in
            // entity field order; a reordered or missing argument silently puts values in the
            // wrong fields.
            _item = new TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpSystemId,_tmpActivatClass,_tmpCondition,_tmpIdByte,_tmpManufactuer,_tmpOePartNumber,_tmpNumberOnSensor,_tmpWheel,_tmpReadId,_tmpReadCode,_tmpEraseCode,_tmpRelearn,_tmpRouterRelearn,_tmpMoreRelearn,_tmpRelearnStep,_tmpRelearnType,_tmpDiagEntry,_tmpDiagNote,_tmpIsOpenMenu,_tmpIsNewEnergy,_tmpIsMeta,_tmpReplaceRelation,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in the other flows, only the cursor closes per run; the statement lives until
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
