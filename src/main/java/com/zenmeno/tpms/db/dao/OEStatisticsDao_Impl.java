/*
 * Stores and reads OEStatistics rows in the OE_STATISTICS table through a RoomDatabase. The
 * constructor builds three statement adapters (insert-or-replace, delete, update) that bind an
 * entity's fields to SQL placeholders, and insert, delete and update each run one adapter inside a
 * transaction. Delete and update match rows on Area, MfrsCode, Code and Token. queryAll and the
 * two-argument query return Flows that re-run their SELECT whenever OE_STATISTICS changes, while
 * the four-argument query reads one row on the calling thread. A single Converters instance turns
 * UpdateDate into a string on every write and back into a Date on every read.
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
import com.zenmeno.tpms.db.bean.OEStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class OEStatisticsDao_Impl extends OEStatisticsDao {
  /**
   * Database that every statement and query here runs against; it also owns the transactions
   * opened by the write methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OEStatistics> __insertionAdapterOfOEStatistics;

  /**
   * One instance shared by all three adapters and all readers, so UpdateDate is written with
   * dateToTimestamp and read back with fromTimestamp.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<OEStatistics> __deletionAdapterOfOEStatistics;

  private final EntityDeletionOrUpdateAdapter<OEStatistics> __updateAdapterOfOEStatistics;

  public OEStatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a new row that clashes with an existing row on a unique or primary
    // key replaces that row instead of failing, so insert also acts as an overwrite.
    this.__insertionAdapterOfOEStatistics = new EntityInsertionAdapter<OEStatistics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OE_STATISTICS` (`Area`,`Index`,`MfrsCode`,`MfrsName`,`Code`,`Token`,`Count`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OEStatistics value) {
        // Placeholders are 1-based and follow the column list: Area is 1, Index 2, MfrsCode 3,
        // MfrsName 4, Code 5, Token 6, Count 7, UpdateDate 8; a null field binds SQL NULL.
        if (value.getArea() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArea());
        }
        if (value.getIndex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIndex());
        }
        if (value.getMfrsCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMfrsCode());
        }
        if (value.getMfrsName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMfrsName());
        }
        if (value.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCode());
        }
        if (value.getToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getToken());
        }
        // Count is bound as a long with no null check.
        statement.bindLong(7, value.getCount());
        // UpdateDate goes through the converter first; a null string from it stores NULL, which
        // fromTimestamp receives again on read.
        final String _tmp = __converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
      }
    };
    // Only the four match columns are bound; Index, MfrsName, Count and UpdateDate of the passed
    // object play no part. A null match field binds NULL, and since `= NULL` is never true in SQL,
    // such an object deletes nothing.
    this.__deletionAdapterOfOEStatistics = new EntityDeletionOrUpdateAdapter<OEStatistics>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OE_STATISTICS` WHERE `Area` = ? AND `MfrsCode` = ? AND `Code` = ? AND `Token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OEStatistics value) {
        if (value.getArea() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArea());
        }
        if (value.getMfrsCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMfrsCode());
        }
        if (value.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCode());
        }
        if (value.getToken() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getToken());
        }
      }
    };
    this.__updateAdapterOfOEStatistics = new EntityDeletionOrUpdateAdapter<OEStatistics>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 carry the new values and 9 to 12 repeat the match columns, both
        // taken from the same object, so the WHERE clause finds the row by the object's current
        // Area, MfrsCode, Code and Token. OR ABORT makes a constraint clash throw, which inside
        // update's transaction rolls back the whole batch.
        return "UPDATE OR ABORT `OE_STATISTICS` SET `Area` = ?,`Index` = ?,`MfrsCode` = ?,`MfrsName` = ?,`Code` = ?,`Token` = ?,`Count` = ?,`UpdateDate` = ? WHERE `Area` = ? AND `MfrsCode` = ? AND `Code` = ? AND `Token` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OEStatistics value) {
        if (value.getArea() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArea());
        }
        if (value.getIndex() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIndex());
        }
        if (value.getMfrsCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMfrsCode());
        }
        if (value.getMfrsName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMfrsName());
        }
        if (value.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCode());
        }
        if (value.getToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getToken());
        }
        statement.bindLong(7, value.getCount());
        final String _tmp = __converters.dateToTimestamp(value.getUpdateDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        // Second binding of the match columns, this time for the WHERE clause at placeholders 9 to
        // 12.
        if (value.getArea() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getArea());
        }
        if (value.getMfrsCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getMfrsCode());
        }
        if (value.getCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCode());
        }
        if (value.getToken() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getToken());
        }
      }
    };
  }

  /**
   * All entities are written in one transaction: if any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls every one back. assertNotSuspendingTransaction rejects calls
   * made from inside a coroutine-based Room transaction, where this blocking path isn't allowed.
   * The returned list holds one row id per entity.
   */
  @Override
  public List<Long> insert(final OEStatistics... OEStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOEStatistics.insertAndReturnIdsList(OEStatistics);
      // Reached only when no insert threw; without this call endTransaction would discard the
      // writes.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OEStatistics... OEStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity inside the same transaction;
      // entities that match no row are passed over without error, and the affected-row count it
      // returns is dropped.
      __deletionAdapterOfOEStatistics.handleMultiple(OEStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OEStatistics... OEStatistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete; an entity whose match columns find no row changes
      // nothing, and any throw rolls back the earlier updates in the batch.
      __updateAdapterOfOEStatistics.handleMultiple(OEStatistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every row for one token, sorted by the stored UpdateDate value as SQLite compares it,
   * highest first; a null token binds NULL, which matches no row, so the Flow emits empty lists.
   */
  @Override
  public Flow<List<OEStatistics>> queryAll(final String token) {
    final String _sql = "SELECT * FROM OE_STATISTICS WHERE Token = ? ORDER BY UpdateDate DESC";
    // acquire takes a pooled statement sized for one argument; it is not released after the first
    // run because the Flow re-runs the same statement on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // inTransaction is false and the watched table set is OE_STATISTICS only, so any write to that
    // table makes Room call call() again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OE_STATISTICS"}, new Callable<List<OEStatistics>>() {
      @Override
      public List<OEStatistics> call() throws Exception {
        // Runs the bound statement with no copying of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
          final int _cursorIndexOfMfrsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsCode");
          final int _cursorIndexOfMfrsName = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // Sized to the row count; no matching rows yields an empty list, never null.
          final List<OEStatistics> _result = new ArrayList<OEStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OEStatistics _item;
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            final String _tmpMfrsCode;
            if (_cursor.isNull(_cursorIndexOfMfrsCode)) {
              _tmpMfrsCode = null;
            } else {
              _tmpMfrsCode = _cursor.getString(_cursorIndexOfMfrsCode);
            }
            final String _tmpMfrsName;
            if (_cursor.isNull(_cursorIndexOfMfrsName)) {
              _tmpMfrsName = null;
            } else {
              _tmpMfrsName = _cursor.getString(_cursorIndexOfMfrsName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
            // fromTimestamp turns the stored string, or null, back into a Date, mirroring
            // dateToTimestamp on the write side.
            _tmpUpdateDate = __converters.fromTimestamp(_tmp);
            _item = new OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run while the statement stays bound for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this Callable is finalized, which
        // happens after the Flow holding it is no longer reachable.
        _statement.release();
      }
    });
  }

  /**
   * Same as queryAll with an added Area filter; area binds to placeholder 1 and token to 2, and a
   * null in either matches nothing.
   */
  @Override
  public Flow<List<OEStatistics>> query(final String area, final String token) {
    final String _sql = "SELECT * FROM OE_STATISTICS WHERE Area = ? and Token = ? ORDER BY UpdateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OE_STATISTICS"}, new Callable<List<OEStatistics>>() {
      @Override
      public List<OEStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
          final int _cursorIndexOfMfrsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsCode");
          final int _cursorIndexOfMfrsName = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsName");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          final List<OEStatistics> _result = new ArrayList<OEStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OEStatistics _item;
            final String _tmpArea;
            if (_cursor.isNull(_cursorIndexOfArea)) {
              _tmpArea = null;
            } else {
              _tmpArea = _cursor.getString(_cursorIndexOfArea);
            }
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            final String _tmpMfrsCode;
            if (_cursor.isNull(_cursorIndexOfMfrsCode)) {
              _tmpMfrsCode = null;
            } else {
              _tmpMfrsCode = _cursor.getString(_cursorIndexOfMfrsCode);
            }
            final String _tmpMfrsName;
            if (_cursor.isNull(_cursorIndexOfMfrsName)) {
              _tmpMfrsName = null;
            } else {
              _tmpMfrsName = _cursor.getString(_cursorIndexOfMfrsName);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
            _item = new OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate);
            _result.add(_item);
          }
          return _result;
        } finally {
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
   * Blocking lookup by the four match columns, run on the caller's thread. It returns null when no
   * row matches, including whenever any argument is null, and reads only the first row if several
   * match.
   */
  @Override
  public OEStatistics query(final String area, final String mfrsCode, final String code,
      final String token) {
    final String _sql = "SELECT * FROM OE_STATISTICS WHERE Area = ? and MfrsCode = ? and Code = ? and Token = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 2;
    if (mfrsCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mfrsCode);
    }
    _argIndex = 3;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 4;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Checked after binding but before the query, so calling this from inside a coroutine-based
    // Room transaction throws before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "Index");
      final int _cursorIndexOfMfrsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsCode");
      final int _cursorIndexOfMfrsName = CursorUtil.getColumnIndexOrThrow(_cursor, "MfrsName");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "Code");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "Token");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "Count");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final OEStatistics _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        final String _tmpMfrsCode;
        if (_cursor.isNull(_cursorIndexOfMfrsCode)) {
          _tmpMfrsCode = null;
        } else {
          _tmpMfrsCode = _cursor.getString(_cursorIndexOfMfrsCode);
        }
        final String _tmpMfrsName;
        if (_cursor.isNull(_cursorIndexOfMfrsName)) {
          _tmpMfrsName = null;
        } else {
          _tmpMfrsName = _cursor.getString(_cursorIndexOfMfrsName);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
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
        _result = new OEStatistics(_tmpArea,_tmpIndex,_tmpMfrsCode,_tmpMfrsName,_tmpCode,_tmpToken,_tmpCount,_tmpUpdateDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the Flow queries, the statement is released right after its single use, since
      // nothing runs it again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because the only converter used, Converters, is created inside this class rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
