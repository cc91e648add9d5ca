/*
 * Stores and reads rows of the TPMS_MENU_ALL table through one shared RoomDatabase. insertAll,
 * deleteAll and createFromFile each write inside a transaction on that database. queryAll and
 * queryAllForOE return Flows that run a filtered SELECT on collection and again whenever Room
 * reports the table as changed. The insert adapter and the delete statement are built once in the
 * constructor and reused, while each query call acquires its own pooled statement. The INSERT
 * column list, the bind positions and the TpmsMenuAll constructor arguments all follow one
 * 35-column order.
 */
package com.zenmeno.tpms.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmeno.tpms.db.bean.TpmsMenuAll;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Both warning kinds are suppressed for the whole class, so code added here will not surface them
 * either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TpmsMenuAllDao_MyDatabase_Impl implements TpmsMenuAllDao {
  // Every write transaction and every Flow query goes through this one handle, so all methods see
  // the same connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Holds one compiled INSERT that insertAll reuses for every row of a list, rather than preparing
  // the SQL once per row.
  private final EntityInsertionAdapter<TpmsMenuAll> __insertionAdapterOfTpmsMenuAll;

  // Reusable DELETE statement; deleteAll acquires it before use and must release it afterwards so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Runs no SQL: the adapter and the delete statement only supply their SQL text, and Room
  // prepares it when the statement is first acquired.
  public TpmsMenuAllDao_MyDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTpmsMenuAll = new EntityInsertionAdapter<TpmsMenuAll>(__db) {
      @Override
      public String createQuery() {
        // Lists 35 columns and 35 placeholders, and the order here fixes the bind positions used
        // below. Backticks are needed because several names contain spaces, parentheses or
        // non-ASCII characters. OR ABORT makes a constraint violation throw, which lets insertAll
        // roll back the whole batch.
        return "INSERT OR ABORT INTO `TPMS_MENU_ALL` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Firmware ID`,`ActivatClass`,`Condition`,`ID Byte`,`Manufactuer`,`OE Part Number`,`Number On Sensor`,`Wheel`,`Read ID`,`ReadCode`,`EraseCode`,`Relearn`,`Router Relearn`,`More Relearn`,`Relearn Step`,`Relearn Type`,`DiagEntry`,`DiagNote`,`是否开放菜单`,`是否是新能源`,`是否元征特有`,`替代关系`,`_0`,`_1`,`_2`,`_3`,`_4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TpmsMenuAll value) {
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
        // Firmware ID, ID Byte and Wheel are the three integer fields, bound with bindLong so an
        // Integer value is widened to long. Every other column is bound as text.
        if (value.getFirmware_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFirmware_id());
        }
        if (value.getActivate_class() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActivate_class());
        }
        if (value.getCondition() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCondition());
        }
        // Position 12 is ID Byte, the second of the three integer columns.
        if (value.getId_byte() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId_byte());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getManufacturer());
        }
        if (value.getOe_part_number() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOe_part_number());
        }
        if (value.getNumber_on_sensor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNumber_on_sensor());
        }
        if (value.getWheel() == null) {
          stmt.bindNull(16);
        } else {
          // Wheel is bound as an integer, matching the getInt read in the query mappers.
          stmt.bindLong(16, value.getWheel());
        }
        if (value.getRead_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRead_id());
        }
        if (value.getRead_code() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRead_code());
        }
        if (value.getErase_code() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getErase_code());
        }
        if (value.getRelearn() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRelearn());
        }
        if (value.getRouter_relearn() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRouter_relearn());
        }
        if (value.getMore_relearn() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMore_relearn());
        }
        if (value.getRelearn_step() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRelearn_step());
        }
        if (value.getRelearn_type() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRelearn_type());
        }
        if (value.getDiag_entry() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDiag_entry());
        }
        if (value.getDiag_note() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDiag_note());
        }
        // Positions 27 to 30 hold the four columns with non-ASCII names, in the same order as in
        // the INSERT text; the getter names are used as they stand.
        if (value.getMenu_enable() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMenu_enable());
        }
        // This getter has no get prefix but is bound exactly like the others, as text or NULL.
        if (value.is_ev() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.is_ev());
        }
        if (value.is_launch() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.is_launch());
        }
        if (value.getSubstitution() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSubstitution());
        }
        // The last five positions, 31 to 35, carry the fields _0 through _4 into the columns of
        // the same names.
        if (value.get_0() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.get_0());
        }
        if (value.get_1() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.get_1());
        }
        if (value.get_2() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.get_2());
        }
        if (value.get_3() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.get_3());
        }
        if (value.get_4() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.get_4());
        }
      }
    };
    // Built once and shared by every deleteAll call through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of the table.
        final String _query = "DELETE FROM TPMS_MENU_ALL";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TpmsMenuAll> tpmsMenuAllList) {
    // Throws IllegalStateException if this thread carries a suspending-transaction context from a
    // coroutine but does not hold that transaction, rather than blocking on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the shared INSERT once per element, in list order; a constraint failure
      // here throws before the transaction is marked successful.
      __insertionAdapterOfTpmsMenuAll.insert(tpmsMenuAllList);
      // Reached only after every row went in; without this call, endTransaction rolls back all
      // rows of the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back and freeing the connection
      // for other callers.
      __db.endTransaction();
    }
  }

  @Override
  public void createFromFile(final File databaseFile) {
    __db.beginTransaction();
    try {
      // The default body lives in DefaultImpls, as Kotlin exposes it to Java. Passing this
      // instance as the receiver makes any DAO calls in that body dispatch back to the methods of
      // this class.
      TpmsMenuAllDao.DefaultImpls.createFromFile(TpmsMenuAllDao_MyDatabase_Impl.this, databaseFile);
      // Skipped if the default body throws, so a partial load from the file is rolled back by
      // endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, and released only in the finally block after
    // endTransaction, so the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows it returns is discarded; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after use: releasing early would let another caller acquire the same
      // statement while this delete still runs.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<TpmsMenuAll>> queryAll(final String area, final String make,
      final String make_cn, final String model, final String model_cn, final String year,
      final String frequency, final String type) {
    // Each filter takes two placeholders: the first tests whether the argument is NULL, which
    // makes its whole clause true, and the second is the value compared. SQLite LIKE ignores ASCII
    // case by default, so an area of "EU" matches a stored "Europe" through '%EU%'. A % or _
    // inside the area argument also acts as a wildcard.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and (? is NULL or Make = ?) and (? is NULL or `Make(CN)` = ?) and (? is NULL or Model = ?) and (? is NULL or `Model(CN)` = ?) and (? is NULL or Year = ?) and (? is NULL or Frequency = ?) and (? is NULL or Type = ?)";
    // Takes a pooled statement sized for the 16 placeholders in the SQL text; the count must
    // change together with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    // The two placeholders of each filter receive the same value: area fills 1 and 2, make 3 and
    // 4, make_cn 5 and 6, and so on up to type at 15 and 16.
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 2;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 3;
    if (make == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make);
    }
    _argIndex = 4;
    if (make == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make);
    }
    _argIndex = 5;
    if (make_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make_cn);
    }
    _argIndex = 6;
    if (make_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, make_cn);
    }
    _argIndex = 7;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 8;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 9;
    if (model_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model_cn);
    }
    _argIndex = 10;
    if (model_cn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model_cn);
    }
    _argIndex = 11;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 12;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 13;
    if (frequency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, frequency);
    }
    _argIndex = 14;
    if (frequency == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, frequency);
    }
    _argIndex = 15;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 16;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Nothing is queried yet: the Callable runs when the Flow is collected and again whenever the
    // TPMS_MENU_ALL table is invalidated, for example after insertAll or deleteAll commits. The
    // false argument means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TPMS_MENU_ALL"}, new Callable<List<TpmsMenuAll>>() {
      @Override
      public List<TpmsMenuAll> call() throws Exception {
        // The statement bound above is reused unchanged on every re-run, so the filters are fixed
        // for the life of this Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing name throws, which would point to a mismatch between the table and the entity.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
          final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "Firmware ID");
          final int _cursorIndexOfActivateClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivatClass");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
          final int _cursorIndexOfIdByte = CursorUtil.getColumnIndexOrThrow(_cursor, "ID Byte");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "Manufactuer");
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
          final int _cursorIndexOfMenuEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "是否开放菜单");
          final int _cursorIndexOfIsEv = CursorUtil.getColumnIndexOrThrow(_cursor, "是否是新能源");
          final int _cursorIndexOfIsLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "是否元征特有");
          final int _cursorIndexOfSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "替代关系");
          final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "_0");
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_1");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_2");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_3");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_4");
          // Presized from the row count; a query that matches nothing yields an empty list, never
          // null.
          final List<TpmsMenuAll> _result = new ArrayList<TpmsMenuAll>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TpmsMenuAll _item;
            final String _tmpArea;
            // Each column is null-checked before it is read, so SQL NULL becomes a Java null
            // rather than an empty string.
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
            // Read with getInt into an Integer; the null check matters most here, since getInt on
            // NULL would otherwise give a number instead of null.
            final Integer _tmpFirmware_id;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmware_id = null;
            } else {
              _tmpFirmware_id = _cursor.getInt(_cursorIndexOfFirmwareId);
            }
            final String _tmpActivate_class;
            if (_cursor.isNull(_cursorIndexOfActivateClass)) {
              _tmpActivate_class = null;
            } else {
              _tmpActivate_class = _cursor.getString(_cursorIndexOfActivateClass);
            }
            final String _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            }
            final Integer _tmpId_byte;
            if (_cursor.isNull(_cursorIndexOfIdByte)) {
              _tmpId_byte = null;
            } else {
              _tmpId_byte = _cursor.getInt(_cursorIndexOfIdByte);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpOe_part_number;
            if (_cursor.isNull(_cursorIndexOfOePartNumber)) {
              _tmpOe_part_number = null;
            } else {
              _tmpOe_part_number = _cursor.getString(_cursorIndexOfOePartNumber);
            }
            final String _tmpNumber_on_sensor;
            if (_cursor.isNull(_cursorIndexOfNumberOnSensor)) {
              _tmpNumber_on_sensor = null;
            } else {
              _tmpNumber_on_sensor = _cursor.getString(_cursorIndexOfNumberOnSensor);
            }
            final Integer _tmpWheel;
            if (_cursor.isNull(_cursorIndexOfWheel)) {
              _tmpWheel = null;
            } else {
              _tmpWheel = _cursor.getInt(_cursorIndexOfWheel);
            }
            final String _tmpRead_id;
            if (_cursor.isNull(_cursorIndexOfReadId)) {
              _tmpRead_id = null;
            } else {
              _tmpRead_id = _cursor.getString(_cursorIndexOfReadId);
            }
            final String _tmpRead_code;
            if (_cursor.isNull(_cursorIndexOfReadCode)) {
              _tmpRead_code = null;
            } else {
              _tmpRead_code = _cursor.getString(_cursorIndexOfReadCode);
            }
            final String _tmpErase_code;
            if (_cursor.isNull(_cursorIndexOfEraseCode)) {
              _tmpErase_code = null;
            } else {
              _tmpErase_code = _cursor.getString(_cursorIndexOfEraseCode);
            }
            final String _tmpRelearn;
            if (_cursor.isNull(_cursorIndexOfRelearn)) {
              _tmpRelearn = null;
            } else {
              _tmpRelearn = _cursor.getString(_cursorIndexOfRelearn);
            }
            final String _tmpRouter_relearn;
            if (_cursor.isNull(_cursorIndexOfRouterRelearn)) {
              _tmpRouter_relearn = null;
            } else {
              _tmpRouter_relearn = _cursor.getString(_cursorIndexOfRouterRelearn);
            }
            final String _tmpMore_relearn;
            if (_cursor.isNull(_cursorIndexOfMoreRelearn)) {
              _tmpMore_relearn = null;
            } else {
              _tmpMore_relearn = _cursor.getString(_cursorIndexOfMoreRelearn);
            }
            final String _tmpRelearn_step;
            if (_cursor.isNull(_cursorIndexOfRelearnStep)) {
              _tmpRelearn_step = null;
            } else {
              _tmpRelearn_step = _cursor.getString(_cursorIndexOfRelearnStep);
            }
            final String _tmpRelearn_type;
            if (_cursor.isNull(_cursorIndexOfRelearnType)) {
              _tmpRelearn_type = null;
            } else {
              _tmpRelearn_type = _cursor.getString(_cursorIndexOfRelearnType);
            }
            final String _tmpDiag_entry;
            if (_cursor.isNull(_cursorIndexOfDiagEntry)) {
              _tmpDiag_entry = null;
            } else {
              _tmpDiag_entry = _cursor.getString(_cursorIndexOfDiagEntry);
            }
            final String _tmpDiag_note;
            if (_cursor.isNull(_cursorIndexOfDiagNote)) {
              _tmpDiag_note = null;
            } else {
              _tmpDiag_note = _cursor.getString(_cursorIndexOfDiagNote);
            }
            final String _tmpMenu_enable;
            if (_cursor.isNull(_cursorIndexOfMenuEnable)) {
              _tmpMenu_enable = null;
            } else {
              _tmpMenu_enable = _cursor.getString(_cursorIndexOfMenuEnable);
            }
            final String _tmp_is_ev;
            if (_cursor.isNull(_cursorIndexOfIsEv)) {
              _tmp_is_ev = null;
            } else {
              _tmp_is_ev = _cursor.getString(_cursorIndexOfIsEv);
            }
            final String _tmp_is_launch;
            if (_cursor.isNull(_cursorIndexOfIsLaunch)) {
              _tmp_is_launch = null;
            } else {
              _tmp_is_launch = _cursor.getString(_cursorIndexOfIsLaunch);
            }
            final String _tmpSubstitution;
            if (_cursor.isNull(_cursorIndexOfSubstitution)) {
              _tmpSubstitution = null;
            } else {
              _tmpSubstitution = _cursor.getString(_cursorIndexOfSubstitution);
            }
            final String _tmp_0;
            if (_cursor.isNull(_cursorIndexOf0)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndexOf0);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOf1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOf1);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOf2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOf2);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOf3)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOf3);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOf4)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOf4);
            }
            // Arguments follow the same 35-column order as the INSERT, so a new column must be
            // added in the same place in both.
            _item = new TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4);
            _result.add(_item);
          }
          // The list is built fresh on each run, so every emission of the Flow is a separate list.
          return _result;
        } finally {
          // Closed after each run, whether mapping succeeds or throws, since the Flow may run this
          // Callable many times.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TpmsMenuAll>> queryAllForOE(final String area, final String oe) {
    // When oe is set and a row's OE Part Number is NULL, that LIKE yields NULL, and the row can
    // still match through the Number On Sensor clause of the OR.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and ((? is NULL or `OE Part Number` LIKE '%' || ? || '%') or (? is NULL or `Number On Sensor` LIKE '%' || ? || '%'))";
    // Six placeholders: two for area and four for oe, matching the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    _argIndex = 2;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // oe fills positions 3 to 6 because it appears in two clauses, each with a NULL test and a
    // LIKE value.
    _argIndex = 3;
    if (oe == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oe);
    }
    _argIndex = 4;
    if (oe == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oe);
    }
    _argIndex = 5;
    if (oe == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oe);
    }
    _argIndex = 6;
    if (oe == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oe);
    }
    // Works like the Flow in queryAll: it runs on collection and again after any change to
    // TPMS_MENU_ALL, always with the area and oe bound here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TPMS_MENU_ALL"}, new Callable<List<TpmsMenuAll>>() {
      @Override
      public List<TpmsMenuAll> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping below matches queryAll's exactly, since both queries select every
          // column of the same table.
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "Area");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "Make");
          final int _cursorIndexOfMakeCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Make(CN)");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "Model");
          final int _cursorIndexOfModelCn = CursorUtil.getColumnIndexOrThrow(_cursor, "Model(CN)");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "Frequency");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfFirmwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "Firmware ID");
          final int _cursorIndexOfActivateClass = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivatClass");
          final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "Condition");
          final int _cursorIndexOfIdByte = CursorUtil.getColumnIndexOrThrow(_cursor, "ID Byte");
          final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "Manufactuer");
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
          final int _cursorIndexOfMenuEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "是否开放菜单");
          final int _cursorIndexOfIsEv = CursorUtil.getColumnIndexOrThrow(_cursor, "是否是新能源");
          final int _cursorIndexOfIsLaunch = CursorUtil.getColumnIndexOrThrow(_cursor, "是否元征特有");
          final int _cursorIndexOfSubstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "替代关系");
          final int _cursorIndexOf0 = CursorUtil.getColumnIndexOrThrow(_cursor, "_0");
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_1");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_2");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_3");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_4");
          // Presized from the row count; no match yields an empty list.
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
            // Firmware ID is one of the three integer columns, kept null when the cell is NULL.
            final Integer _tmpFirmware_id;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmware_id = null;
            } else {
              _tmpFirmware_id = _cursor.getInt(_cursorIndexOfFirmwareId);
            }
            final String _tmpActivate_class;
            if (_cursor.isNull(_cursorIndexOfActivateClass)) {
              _tmpActivate_class = null;
            } else {
              _tmpActivate_class = _cursor.getString(_cursorIndexOfActivateClass);
            }
            final String _tmpCondition;
            if (_cursor.isNull(_cursorIndexOfCondition)) {
              _tmpCondition = null;
            } else {
              _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
            }
            final Integer _tmpId_byte;
            if (_cursor.isNull(_cursorIndexOfIdByte)) {
              _tmpId_byte = null;
            } else {
              _tmpId_byte = _cursor.getInt(_cursorIndexOfIdByte);
            }
            final String _tmpManufacturer;
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null;
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
            }
            final String _tmpOe_part_number;
            if (_cursor.isNull(_cursorIndexOfOePartNumber)) {
              _tmpOe_part_number = null;
            } else {
              _tmpOe_part_number = _cursor.getString(_cursorIndexOfOePartNumber);
            }
            final String _tmpNumber_on_sensor;
            if (_cursor.isNull(_cursorIndexOfNumberOnSensor)) {
              _tmpNumber_on_sensor = null;
            } else {
              _tmpNumber_on_sensor = _cursor.getString(_cursorIndexOfNumberOnSensor);
            }
            final Integer _tmpWheel;
            if (_cursor.isNull(_cursorIndexOfWheel)) {
              _tmpWheel = null;
            } else {
              _tmpWheel = _cursor.getInt(_cursorIndexOfWheel);
            }
            final String _tmpRead_id;
            if (_cursor.isNull(_cursorIndexOfReadId)) {
              _tmpRead_id = null;
            } else {
              _tmpRead_id = _cursor.getString(_cursorIndexOfReadId);
            }
            final String _tmpRead_code;
            if (_cursor.isNull(_cursorIndexOfReadCode)) {
              _tmpRead_code = null;
            } else {
              _tmpRead_code = _cursor.getString(_cursorIndexOfReadCode);
            }
            final String _tmpErase_code;
            if (_cursor.isNull(_cursorIndexOfEraseCode)) {
              _tmpErase_code = null;
            } else {
              _tmpErase_code = _cursor.getString(_cursorIndexOfEraseCode);
            }
            final String _tmpRelearn;
            if (_cursor.isNull(_cursorIndexOfRelearn)) {
              _tmpRelearn = null;
            } else {
              _tmpRelearn = _cursor.getString(_cursorIndexOfRelearn);
            }
            final String _tmpRouter_relearn;
            if (_cursor.isNull(_cursorIndexOfRouterRelearn)) {
              _tmpRouter_relearn = null;
            } else {
              _tmpRouter_relearn = _cursor.getString(_cursorIndexOfRouterRelearn);
            }
            final String _tmpMore_relearn;
            if (_cursor.isNull(_cursorIndexOfMoreRelearn)) {
              _tmpMore_relearn = null;
            } else {
              _tmpMore_relearn = _cursor.getString(_cursorIndexOfMoreRelearn);
            }
            final String _tmpRelearn_step;
            if (_cursor.isNull(_cursorIndexOfRelearnStep)) {
              _tmpRelearn_step = null;
            } else {
              _tmpRelearn_step = _cursor.getString(_cursorIndexOfRelearnStep);
            }
            final String _tmpRelearn_type;
            if (_cursor.isNull(_cursorIndexOfRelearnType)) {
              _tmpRelearn_type = null;
            } else {
              _tmpRelearn_type = _cursor.getString(_cursorIndexOfRelearnType);
            }
            final String _tmpDiag_entry;
            if (_cursor.isNull(_cursorIndexOfDiagEntry)) {
              _tmpDiag_entry = null;
            } else {
              _tmpDiag_entry = _cursor.getString(_cursorIndexOfDiagEntry);
            }
            final String _tmpDiag_note;
            if (_cursor.isNull(_cursorIndexOfDiagNote)) {
              _tmpDiag_note = null;
            } else {
              _tmpDiag_note = _cursor.getString(_cursorIndexOfDiagNote);
            }
            final String _tmpMenu_enable;
            if (_cursor.isNull(_cursorIndexOfMenuEnable)) {
              _tmpMenu_enable = null;
            } else {
              _tmpMenu_enable = _cursor.getString(_cursorIndexOfMenuEnable);
            }
            final String _tmp_is_ev;
            if (_cursor.isNull(_cursorIndexOfIsEv)) {
              _tmp_is_ev = null;
            } else {
              _tmp_is_ev = _cursor.getString(_cursorIndexOfIsEv);
            }
            final String _tmp_is_launch;
            if (_cursor.isNull(_cursorIndexOfIsLaunch)) {
              _tmp_is_launch = null;
            } else {
              _tmp_is_launch = _cursor.getString(_cursorIndexOfIsLaunch);
            }
            final String _tmpSubstitution;
            if (_cursor.isNull(_cursorIndexOfSubstitution)) {
              _tmpSubstitution = null;
            } else {
              _tmpSubstitution = _cursor.getString(_cursorIndexOfSubstitution);
            }
            final String _tmp_0;
            if (_cursor.isNull(_cursorIndexOf0)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndexOf0);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOf1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOf1);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOf2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOf2);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOf3)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOf3);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOf4)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOf4);
            }
            // Arguments follow the INSERT column order, as in queryAll.
            _item = new TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run, including runs that throw during mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection for the same reason as in queryAll: later runs of
        // the Flow still need the bound statement.
        _statement.release();
      }
    });
  }

  // Returns an empty list, as every column here is read and bound directly as text or integer
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
