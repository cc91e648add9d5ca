/*
 * Stores and reads rows of the TPMS_MENU_ALL table through Room, mapping each row to a TpmsMenuAll
 * with 35 nullable fields. The constructor prepares two reusable statements on the shared
 * RoomDatabase: a 35-column insert used by insertAll and a delete-everything statement used by
 * deleteAll, each run inside its own transaction. createFromFile also opens a transaction and
 * hands the work to the interface's default implementation, which runs against this same object.
 * The two query methods bind their optional filters, then return a Flow that reruns the select and
 * rebuilds the whole list each time Room reports a write to TPMS_MENU_ALL.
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
 * All fields are set once in the constructor and shared by every call, so one instance serves the
 * whole database and its compiled statements are reused rather than rebuilt on each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TpmsMenuAllDao_CarDatabase_Impl implements TpmsMenuAllDao {
  // Database that every statement, transaction and change notification in this class goes through;
  // the insertion adapter and the shared delete statement are tied to it as well.
  private final RoomDatabase __db;

  // Caches the compiled insert statement; bind fills its 35 placeholders from one entity, and
  // insert(List) repeats bind and execute for each element.
  private final EntityInsertionAdapter<TpmsMenuAll> __insertionAdapterOfTpmsMenuAll;

  // Pooled DELETE statement; callers acquire it and must release it afterwards so the next
  // deleteAll can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two statement helpers once per DAO; their SQL is compiled only when a statement is
  // first acquired, so constructing the DAO does not touch the database.
  public TpmsMenuAllDao_CarDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTpmsMenuAll = new EntityInsertionAdapter<TpmsMenuAll>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint violation fail the statement with an error instead of
        // replacing or skipping the row; inside insertAll that exception escapes before
        // setTransactionSuccessful, so the whole batch is rolled back. Column names contain
        // spaces, parentheses and non-ASCII text, hence the backtick quoting, and they must match
        // the table's column names exactly as written here or the statement fails to prepare.
        return "INSERT OR ABORT INTO `TPMS_MENU_ALL` (`Area`,`Make`,`Make(CN)`,`Model`,`Model(CN)`,`Year`,`Frequency`,`Type`,`Firmware ID`,`ActivatClass`,`Condition`,`ID Byte`,`Manufactuer`,`OE Part Number`,`Number On Sensor`,`Wheel`,`Read ID`,`ReadCode`,`EraseCode`,`Relearn`,`Router Relearn`,`More Relearn`,`Relearn Step`,`Relearn Type`,`DiagEntry`,`DiagNote`,`是否开放菜单`,`是否是新能源`,`是否元征特有`,`替代关系`,`_0`,`_1`,`_2`,`_3`,`_4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TpmsMenuAll value) {
        // Placeholders are 1-based and follow the column list order: 1 is Area, 2 is Make and so
        // on up to 35 for _4. Every getter is tested for null first because a null reference has
        // to be bound with bindNull; reordering these blocks without the same change in
        // createQuery would store values in the wrong columns without any error.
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
        if (value.getFirmware_id() == null) {
          stmt.bindNull(9);
        } else {
          // Firmware ID is one of three Integer fields, with ID Byte and Wheel, that are stored
          // through bindLong; the Integer unboxes and widens to long, so 7 binds as the SQLite
          // integer 7. Every other field is bound as text.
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
        // Placeholders 27 to 30 feed the four columns with non-ASCII names, read from
        // getMenu_enable, is_ev, is_launch and getSubstitution; their string values are stored as
        // given.
        if (value.getMenu_enable() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMenu_enable());
        }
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
        // _0 to _4 fill the last five placeholders, 31 to 35, bringing the count to the 35
        // question marks in createQuery, which bind must keep in step with.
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, with no WHERE clause and no arguments, so the same compiled statement
        // can be handed out again unchanged.
        final String _query = "DELETE FROM TPMS_MENU_ALL";
        return _query;
      }
    };
  }

  // Inserts every entity in the list inside one transaction, so either all rows are written or, if
  // any insert throws, none are. assertNotSuspendingTransaction guards against running this
  // blocking call while a suspending Room transaction is in progress on the database. An empty
  // list begins and commits a transaction that writes nothing.
  @Override
  public void insertAll(final List<TpmsMenuAll> tpmsMenuAllList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, binds and executes it for each entity in list
      // order, then releases it; the first failing row stops the loop and the exception
      // propagates.
      __insertionAdapterOfTpmsMenuAll.insert(tpmsMenuAllList);
      // Reached only when every insert succeeded; endTransaction in finally commits when this flag
      // is set and rolls back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default createFromFile body with this DAO as the receiver, so that body's
  // calls land on the methods of this class, all within one outer transaction. If that body calls
  // deleteAll or insertAll, their transactions nest inside this one, and a failure in any of them
  // rolls back everything written here. Unlike the other writers it does not call
  // assertNotSuspendingTransaction itself.
  @Override
  public void createFromFile(final File databaseFile) {
    __db.beginTransaction();
    try {
      TpmsMenuAllDao.DefaultImpls.createFromFile(TpmsMenuAllDao_CarDatabase_Impl.this, databaseFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction. The statement is acquired before the transaction
  // starts and released in finally after endTransaction, so it goes back to the pool even when
  // execution throws; otherwise the next caller would get a freshly compiled statement instead of
  // the cached one.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards; on an
      // already empty table it simply deletes 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a Flow of rows matching every non-null filter, where a null argument switches its
  // filter off. Each filter takes two placeholders in the pattern (? is NULL or column = ?), so
  // each argument is bound twice: once for the null test and once for the comparison. Example:
  // area "EU", make "ABC" and the rest null bind 1-2 to EU, 3-4 to ABC and 5-16 to NULL, selecting
  // rows whose Area contains EU and whose Make equals ABC.
  @Override
  public Flow<List<TpmsMenuAll>> queryAll(final String area, final String make,
      final String make_cn, final String model, final String model_cn, final String year,
      final String frequency, final String type) {
    // Only Area is matched as a substring through LIKE '%' || ? || '%', so area "EU" also matches
    // "EUR" or "NA,EU"; SQLite LIKE ignores case for ASCII letters, and % or _ inside the argument
    // act as wildcards. The other seven columns need an exact equality.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and (? is NULL or Make = ?) and (? is NULL or `Make(CN)` = ?) and (? is NULL or Model = ?) and (? is NULL or `Model(CN)` = ?) and (? is NULL or Year = ?) and (? is NULL or Frequency = ?) and (? is NULL or Type = ?)";
    // 16 is the placeholder count, two for each of the eight filters, and must match the question
    // marks in _sql; the pooled query taken here is returned by release in the callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 16);
    int _argIndex = 1;
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // _argIndex is reassigned to a fixed value before each bind instead of being incremented, so
    // each filter owns a fixed pair: area 1-2, make 3-4, make_cn 5-6, model 7-8, model_cn 9-10,
    // year 11-12, frequency 13-14, type 15-16.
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
    // createFlow runs the callable when the Flow is collected and again whenever Room's
    // invalidation tracker sees a write to TPMS_MENU_ALL, emitting a fresh list each time; false
    // means the query is not wrapped in a transaction. The same bound statement serves every
    // rerun, so the filters stay fixed for the life of the returned Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TPMS_MENU_ALL"}, new Callable<List<TpmsMenuAll>>() {
      @Override
      public List<TpmsMenuAll> call() throws Exception {
        // false skips copying the cursor into memory first and null supplies no cancellation
        // signal; the cursor is closed in finally whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run rather than assumed from position;
          // getColumnIndexOrThrow throws if a name is absent, which happens if the table's columns
          // are renamed without updating these strings.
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
          final int _cursorIndex_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "_0");
          final int _cursorIndex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_1");
          final int _cursorIndex_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_2");
          final int _cursorIndex_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_3");
          final int _cursorIndex_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_4");
          // The cursor's row count only sizes the list up front; when no rows match, the result is
          // an empty list, never null.
          final List<TpmsMenuAll> _result = new ArrayList<TpmsMenuAll>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each result row once and
          // stops when it returns false.
          while(_cursor.moveToNext()) {
            final TpmsMenuAll _item;
            final String _tmpArea;
            // Each column is tested with isNull before reading so that SQL NULL stays null in the
            // entity; this matters most for the three Integer columns, where getInt would
            // otherwise yield 0.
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
            final Integer _tmpFirmware_id;
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmware_id = null;
            } else {
              // Firmware ID, ID Byte and Wheel are read with getInt into Integer fields, matching
              // the bindLong used for them on insert; all other columns are read as strings.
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
            if (_cursor.isNull(_cursorIndex_0)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndex_0);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndex_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndex_1);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndex_2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndex_2);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndex_3)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndex_3);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndex_4)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndex_4);
            }
            // Constructor arguments follow the same 35-column order as the insert, Area first and
            // _4 last; the entity's constructor must take them in this order, and since all but
            // three are Strings a swapped pair would still compile.
            _item = new TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4);
            _result.add(_item);
          }
          // Each run returns a new list, so a collector never sees an earlier emission change
          // under it.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws, before
          // the exception reaches the Flow collector.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after each
      // run, because the Flow may rerun the same bound statement on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of rows whose Area contains area and whose OE Part Number or Number On Sensor
  // contains oe, dropping each filter whose argument is null. area fills placeholders 1-2 and oe
  // fills 3-6, since it appears in two LIKE pairs. Example: area null and oe "123" binds 1-2 to
  // NULL and 3-6 to 123, returning rows where either column contains 123; with oe null both inner
  // tests are true and only the area filter applies.
  @Override
  public Flow<List<TpmsMenuAll>> queryAllForOE(final String area, final String oe) {
    // The two OE tests are joined by OR inside their own parentheses, so a row matches when the
    // text appears in either column, while the outer AND still requires the area condition; all
    // three comparisons are substring LIKE matches.
    final String _sql = "SELECT * FROM TPMS_MENU_ALL WHERE (? is NULL or Area LIKE '%' || ? || '%') and ((? is NULL or `OE Part Number` LIKE '%' || ? || '%') or (? is NULL or `Number On Sensor` LIKE '%' || ? || '%'))";
    // 6 must equal the number of question marks in _sql: two for area and four for oe.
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
    // Same observe-and-remap pipeline as queryAll: the callable reruns on any write to
    // TPMS_MENU_ALL and reuses the arguments bound above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TPMS_MENU_ALL"}, new Callable<List<TpmsMenuAll>>() {
      @Override
      public List<TpmsMenuAll> call() throws Exception {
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
          final int _cursorIndex_0 = CursorUtil.getColumnIndexOrThrow(_cursor, "_0");
          final int _cursorIndex_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_1");
          final int _cursorIndex_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "_2");
          final int _cursorIndex_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "_3");
          final int _cursorIndex_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "_4");
          // The row mapping below repeats queryAll's column by column, so a column added to the
          // table needs the same change in both callables and in the insert statement and bind.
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
            if (_cursor.isNull(_cursorIndex_0)) {
              _tmp_0 = null;
            } else {
              _tmp_0 = _cursor.getString(_cursorIndex_0);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndex_1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndex_1);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndex_2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndex_2);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndex_3)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndex_3);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndex_4)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndex_4);
            }
            _item = new TpmsMenuAll(_tmpArea,_tmpMake,_tmpMake_cn,_tmpModel,_tmpModel_cn,_tmpYear,_tmpFrequency,_tmpType,_tmpFirmware_id,_tmpActivate_class,_tmpCondition,_tmpId_byte,_tmpManufacturer,_tmpOe_part_number,_tmpNumber_on_sensor,_tmpWheel,_tmpRead_id,_tmpRead_code,_tmpErase_code,_tmpRelearn,_tmpRouter_relearn,_tmpMore_relearn,_tmpRelearn_step,_tmpRelearn_type,_tmpDiag_entry,_tmpDiag_note,_tmpMenu_enable,_tmp_is_ev,_tmp_is_launch,_tmpSubstitution,_tmp_0,_tmp_1,_tmp_2,_tmp_3,_tmp_4);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is collected, keeping the bound area and
      // oe available for every rerun of the Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed: every field maps directly to TEXT or INTEGER
  // through bindString, bindLong, getString and getInt.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
