/*
 * Implements ReportInfoDao by storing ReportInfo objects as rows of the REPORT_INFO table through
 * one RoomDatabase. The constructor builds three statement adapters, for insert-or-replace,
 * delete-by-id and full-row update. insert, delete and update each wrap their adapter in a
 * transaction on that database, so a call with several entities either applies all of them or
 * none. queryAll and query read rows newest date first and rebuild each ReportInfo column by
 * column. The column order in each SQL string must match the numeric bind indices in its adapter,
 * while the readers look columns up by name.
 */
package com.zenmeno.tpms.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenmeno.tpms.entity.ReportInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportInfoDao_Impl extends ReportInfoDao {
  // The single database that every adapter and query runs against; transactions are begun and
  // ended on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement text and binder used by insert.
  private final EntityInsertionAdapter<ReportInfo> __insertionAdapterOfReportInfo;

  // Holds the delete-by-id statement; only the id of each entity matters to it.
  private final EntityDeletionOrUpdateAdapter<ReportInfo> __deletionAdapterOfReportInfo;

  // Holds the full-row UPDATE statement; it binds every column plus the id again for its WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<ReportInfo> __updateAdapterOfReportInfo;

  // Only the database reference comes from the caller; the three adapters are built here once and
  // reused by every later call.
  public ReportInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportInfo = new EntityInsertionAdapter<ReportInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 for the id, so an entity that was never saved (id
        // 0) does not replace a row keyed 0; an integer primary key column then receives a new row
        // id. OR REPLACE means that a row already holding the same non-zero id is removed and
        // replaced rather than causing a conflict error.
        return "INSERT OR REPLACE INTO `REPORT_INFO` (`id`,`strTime`,`title`,`reportName`,`pdfFileName`,`vehicleInfoString`,`activateResultsString`,`repairShopInfoString`,`latitude`,`longitude`,`address`,`province`,`ip`,`date`,`phone`,`phoneModel`,`phoneBrand`,`userName`,`path`,`area`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
        // Parameter 1 pairs with nullif in the SQL: id 0 becomes a new row, while id 7 overwrites
        // the existing row 7 with these values.
        stmt.bindLong(1, value.getId());
        // The statement API rejects a null String in bindString, so every nullable text field goes
        // through bindNull instead; the same pattern repeats for each String column below.
        if (value.getStrTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStrTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getReportName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportName());
        }
        if (value.getPdfFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPdfFileName());
        }
        if (value.getVehicleInfoString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleInfoString());
        }
        if (value.getActivateResultsString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivateResultsString());
        }
        if (value.getRepairShopInfoString() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRepairShopInfoString());
        }
        // Latitude and longitude are primitive doubles, so they are always bound as numbers and
        // are never stored as NULL.
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvince());
        }
        if (value.getIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIp());
        }
        // date is a primitive long and is always bound; both queries sort on this column.
        stmt.bindLong(14, value.getDate());
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneModel());
        }
        if (value.getPhoneBrand() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneBrand());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPath());
        }
        // area is the 20th and last placeholder, matching the last column listed in createQuery;
        // adding a column means extending the SQL list and these indices together.
        if (value.getArea() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getArea());
        }
      }
    };
    // The deletion adapter is invoked once for each entity passed to delete.
    this.__deletionAdapterOfReportInfo = new EntityDeletionOrUpdateAdapter<ReportInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by primary key; an entity whose id has no row deletes nothing and
        // raises no error.
        return "DELETE FROM `REPORT_INFO` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
        // Only the id is read from the entity, so the other fields can hold any values.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter rewrites every column of the row whose id matches the entity.
    this.__updateAdapterOfReportInfo = new EntityDeletionOrUpdateAdapter<ReportInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, and that exception then rolls
        // back the enclosing transaction in update. The SET list includes id, but it is bound to
        // the same value as the WHERE id, so the key never changes.
        return "UPDATE OR ABORT `REPORT_INFO` SET `id` = ?,`strTime` = ?,`title` = ?,`reportName` = ?,`pdfFileName` = ?,`vehicleInfoString` = ?,`activateResultsString` = ?,`repairShopInfoString` = ?,`latitude` = ?,`longitude` = ?,`address` = ?,`province` = ?,`ip` = ?,`date` = ?,`phone` = ?,`phoneModel` = ?,`phoneBrand` = ?,`userName` = ?,`path` = ?,`area` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportInfo value) {
        // Parameters 1 to 20 follow the same order and null handling as the insert binder.
        stmt.bindLong(1, value.getId());
        if (value.getStrTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStrTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getReportName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportName());
        }
        if (value.getPdfFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPdfFileName());
        }
        if (value.getVehicleInfoString() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVehicleInfoString());
        }
        if (value.getActivateResultsString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivateResultsString());
        }
        if (value.getRepairShopInfoString() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRepairShopInfoString());
        }
        // The coordinates are written unconditionally, so an update always overwrites any stored
        // latitude and longitude, even when the entity holds 0.0.
        stmt.bindDouble(9, value.getLatitude());
        stmt.bindDouble(10, value.getLongitude());
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProvince());
        }
        if (value.getIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIp());
        }
        stmt.bindLong(14, value.getDate());
        if (value.getPhone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhone());
        }
        if (value.getPhoneModel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhoneModel());
        }
        if (value.getPhoneBrand() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneBrand());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUserName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPath());
        }
        if (value.getArea() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getArea());
        }
        // Parameter 21 feeds WHERE `id` = ?; if no row has this id, the update changes nothing and
        // does not insert one.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  // Returns one row id per argument, in argument order; for example, insert(a, b) yields [rowid of
  // a, rowid of b].
  @Override
  public List<Long> insert(final ReportInfo... reportInfo) {
    // Room's check that this blocking call is not made while a suspending transaction is active on
    // the database.
    __db.assertNotSuspendingTransaction();
    // A single transaction covers every entity in the call, so a failure on the second of three
    // entities also undoes the first.
    __db.beginTransaction();
    try {
      // With OR REPLACE, an entity whose id already exists returns that row's id rather than a new
      // one.
      List<Long> _result = __insertionAdapterOfReportInfo.insertAndReturnIdsList(reportInfo);
      // This is reached only if every insert succeeded; if an exception skips it, the finally
      // block rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits when the transaction was marked successful and rolls back
      // otherwise; it must run on every path, or the database stays inside the transaction.
      __db.endTransaction();
    }
  }

  // Each entity is deleted by its id inside one transaction; an empty argument list runs an empty
  // transaction and changes nothing.
  @Override
  public void delete(final ReportInfo... reportInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each element.
      __deletionAdapterOfReportInfo.handleMultiple(reportInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all columns of each given entity's row inside one transaction; entities with no
  // matching id are skipped silently.
  @Override
  public void update(final ReportInfo... reportInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any OR ABORT failure propagates out of this call before setTransactionSuccessful, so the
      // earlier updates in the same call are rolled back.
      __updateAdapterOfReportInfo.handleMultiple(reportInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored report, newest date first, as a new list; if the table is empty, the list
  // is empty rather than null.
  @Override
  public List<ReportInfo> queryAll() {
    final String _sql = "SELECT * FROM REPORT_INFO ORDER BY date DESC";
    // The query has zero bind arguments; the statement comes from Room's pool and is handed back
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop, so SELECT * column order does
      // not matter; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "strTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
      final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
      final int _cursorIndexOfVehicleInfoString = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleInfoString");
      final int _cursorIndexOfActivateResultsString = CursorUtil.getColumnIndexOrThrow(_cursor, "activateResultsString");
      final int _cursorIndexOfRepairShopInfoString = CursorUtil.getColumnIndexOrThrow(_cursor, "repairShopInfoString");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfPhoneBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneBrand");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      // The list is pre-sized from the cursor's row count, so a call that returns many reports
      // does not resize the list while filling it.
      final List<ReportInfo> _result = new ArrayList<ReportInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportInfo _item;
        final int _tmpId;
        // id is read as an int, the type the ReportInfo setter receives here.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpStrTime;
        // NULL columns are checked first so a stored NULL comes back as a Java null; each String
        // field below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfStrTime)) {
          _tmpStrTime = null;
        } else {
          _tmpStrTime = _cursor.getString(_cursorIndexOfStrTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpReportName;
        if (_cursor.isNull(_cursorIndexOfReportName)) {
          _tmpReportName = null;
        } else {
          _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
        }
        final String _tmpPdfFileName;
        if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
          _tmpPdfFileName = null;
        } else {
          _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
        }
        final String _tmpVehicleInfoString;
        if (_cursor.isNull(_cursorIndexOfVehicleInfoString)) {
          _tmpVehicleInfoString = null;
        } else {
          _tmpVehicleInfoString = _cursor.getString(_cursorIndexOfVehicleInfoString);
        }
        final String _tmpActivateResultsString;
        if (_cursor.isNull(_cursorIndexOfActivateResultsString)) {
          _tmpActivateResultsString = null;
        } else {
          _tmpActivateResultsString = _cursor.getString(_cursorIndexOfActivateResultsString);
        }
        final String _tmpRepairShopInfoString;
        if (_cursor.isNull(_cursorIndexOfRepairShopInfoString)) {
          _tmpRepairShopInfoString = null;
        } else {
          _tmpRepairShopInfoString = _cursor.getString(_cursorIndexOfRepairShopInfoString);
        }
        // The entity is built with its no-argument constructor and filled through setters, so
        // ReportInfo needs a public no-argument constructor and a setter for every column.
        _item = new ReportInfo();
        _item.setId(_tmpId);
        _item.setStrTime(_tmpStrTime);
        _item.setTitle(_tmpTitle);
        _item.setReportName(_tmpReportName);
        _item.setPdfFileName(_tmpPdfFileName);
        _item.setVehicleInfoString(_tmpVehicleInfoString);
        _item.setActivateResultsString(_tmpActivateResultsString);
        _item.setRepairShopInfoString(_tmpRepairShopInfoString);
        // The coordinates have no null check; a NULL stored value comes back as whatever getDouble
        // returns for it, which is 0.0 on an SQLite cursor.
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        _item.setProvince(_tmpProvince);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final long _tmpDate;
        // date is read as a long, the same type that insert and update bind for it.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        _item.setPhoneModel(_tmpPhoneModel);
        final String _tmpPhoneBrand;
        if (_cursor.isNull(_cursorIndexOfPhoneBrand)) {
          _tmpPhoneBrand = null;
        } else {
          _tmpPhoneBrand = _cursor.getString(_cursorIndexOfPhoneBrand);
        }
        _item.setPhoneBrand(_tmpPhoneBrand);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        // Rows are appended in cursor order, which preserves the ORDER BY date DESC ordering in
        // the returned list.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if mapping a row throws,
      // so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the reports whose area and phone both equal the arguments exactly, newest date first.
  @Override
  public List<ReportInfo> query(final String area, final String phone) {
    // Both conditions use =, so matching is exact and, for text values, case-sensitive; a report
    // with either field different is excluded.
    final String _sql = "SELECT * FROM REPORT_INFO WHERE area = ? and phone = ? ORDER BY date DESC";
    // 2 is the number of ? placeholders that follow in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, but area = NULL is never true in SQL, so a null area
    // or phone returns an empty list.
    if (area == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, area);
    }
    // The index is set to 2 explicitly so that phone binds to the second placeholder.
    _argIndex = 2;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    // The same suspending-transaction check as the write methods; no transaction is opened for
    // this read.
    __db.assertNotSuspendingTransaction();
    // The cursor comes straight from the database without copying; it must be closed, and the
    // finally block below does this.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping from here on matches queryAll: indices are looked up by name once, then each row
      // becomes a new ReportInfo.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStrTime = CursorUtil.getColumnIndexOrThrow(_cursor, "strTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReportName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportName");
      final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdfFileName");
      final int _cursorIndexOfVehicleInfoString = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleInfoString");
      final int _cursorIndexOfActivateResultsString = CursorUtil.getColumnIndexOrThrow(_cursor, "activateResultsString");
      final int _cursorIndexOfRepairShopInfoString = CursorUtil.getColumnIndexOrThrow(_cursor, "repairShopInfoString");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPhoneModel = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneModel");
      final int _cursorIndexOfPhoneBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneBrand");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final List<ReportInfo> _result = new ArrayList<ReportInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportInfo _item;
        final int _tmpId;
        // id is read as an int, as in queryAll.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpStrTime;
        if (_cursor.isNull(_cursorIndexOfStrTime)) {
          _tmpStrTime = null;
        } else {
          _tmpStrTime = _cursor.getString(_cursorIndexOfStrTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpReportName;
        if (_cursor.isNull(_cursorIndexOfReportName)) {
          _tmpReportName = null;
        } else {
          _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
        }
        final String _tmpPdfFileName;
        if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
          _tmpPdfFileName = null;
        } else {
          _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
        }
        final String _tmpVehicleInfoString;
        if (_cursor.isNull(_cursorIndexOfVehicleInfoString)) {
          _tmpVehicleInfoString = null;
        } else {
          _tmpVehicleInfoString = _cursor.getString(_cursorIndexOfVehicleInfoString);
        }
        final String _tmpActivateResultsString;
        if (_cursor.isNull(_cursorIndexOfActivateResultsString)) {
          _tmpActivateResultsString = null;
        } else {
          _tmpActivateResultsString = _cursor.getString(_cursorIndexOfActivateResultsString);
        }
        final String _tmpRepairShopInfoString;
        if (_cursor.isNull(_cursorIndexOfRepairShopInfoString)) {
          _tmpRepairShopInfoString = null;
        } else {
          _tmpRepairShopInfoString = _cursor.getString(_cursorIndexOfRepairShopInfoString);
        }
        _item = new ReportInfo();
        _item.setId(_tmpId);
        _item.setStrTime(_tmpStrTime);
        _item.setTitle(_tmpTitle);
        _item.setReportName(_tmpReportName);
        _item.setPdfFileName(_tmpPdfFileName);
        _item.setVehicleInfoString(_tmpVehicleInfoString);
        _item.setActivateResultsString(_tmpActivateResultsString);
        _item.setRepairShopInfoString(_tmpRepairShopInfoString);
        // The coordinates are copied without a null check, the same as in queryAll.
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        _item.setProvince(_tmpProvince);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _item.setIp(_tmpIp);
        final long _tmpDate;
        // date, the sort key, is read as a long with no null check.
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpPhoneModel;
        if (_cursor.isNull(_cursorIndexOfPhoneModel)) {
          _tmpPhoneModel = null;
        } else {
          _tmpPhoneModel = _cursor.getString(_cursorIndexOfPhoneModel);
        }
        _item.setPhoneModel(_tmpPhoneModel);
        final String _tmpPhoneBrand;
        if (_cursor.isNull(_cursorIndexOfPhoneBrand)) {
          _tmpPhoneBrand = null;
        } else {
          _tmpPhoneBrand = _cursor.getString(_cursorIndexOfPhoneBrand);
        }
        _item.setPhoneBrand(_tmpPhoneBrand);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.setPath(_tmpPath);
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        _item.setArea(_tmpArea);
        // Each matching row is appended in cursor order, keeping the newest-first ordering of the
        // SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path, including a failed
      // column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column is a primitive or a String, so no type converters are needed and this returns an
  // empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
