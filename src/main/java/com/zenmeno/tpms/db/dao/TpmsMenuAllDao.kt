/*
 * Imports a vehicle sensor menu table from an external SQLite file into the app's TPMS_MENU_ALL
 * table and exposes filtered views of it. createFromFile() opens the file read-only and copies
 * every source row into TpmsMenuAll objects held in memory. It then closes the source and replaces
 * the local table with deleteAll() followed by insertAll(). The two query methods return Room
 * Flows that filter by an area substring plus either exact vehicle fields or a part-number
 * substring. Because area is matched with LIKE, an argument of EU also matches a stored EU,US.
 */
package com.zenmeno.tpms.db.dao

import android.database.sqlite.SQLiteDatabase
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import kotlinx.coroutines.flow.Flow
import java.io.File

@Dao
interface TpmsMenuAllDao {

    /**
     * Room runs this whole method in one transaction, so deleteAll() and insertAll() commit
     * together; if the insert throws, the delete is rolled back and the previous rows stay.
     */
    @Transaction
    fun createFromFile(databaseFile: File) {
        // If the file cannot be opened, the exception propagates before the local table is
        // touched.
        val database = SQLiteDatabase.openDatabase(databaseFile.path, null, SQLiteDatabase.OPEN_READONLY)
        val queryList = mutableListOf<TpmsMenuAll>()
        // This try closes the source database if rawQuery throws, because the finally block below
        // only covers code that runs after the cursor exists.
        val cursor = try {
            database.rawQuery("select * from TPMS_MENU_ALL", null)
        } catch (e: Throwable) {
            database.close()
            throw e
        }
        try {
        // Column indexes are looked up by name once, outside the loop, so the source column order
        // does not matter; getColumnIndex returns -1 for a name the table lacks.
        val idx_AREA = cursor.getColumnIndex("Area")
        val idx_MAKE = cursor.getColumnIndex("Make")
        val idx_MAKE_CN = cursor.getColumnIndex("Make(CN)")
        val idx_MODEL = cursor.getColumnIndex("Model")
        val idx_MODEL_CN = cursor.getColumnIndex("Model(CN)")
        val idx_YEAR = cursor.getColumnIndex("Year")
        val idx_FREQUENCY = cursor.getColumnIndex("Frequency")
        val idx_TYPE = cursor.getColumnIndex("Type")
        val idx_FIRMWARE_ID = cursor.getColumnIndex("Firmware ID")
        val idx_ACTIVATE_CLASS = cursor.getColumnIndex("ActivatClass")
        val idx_CONDITION = cursor.getColumnIndex("Condition")
        val idx_ID_BYTE = cursor.getColumnIndex("ID Byte")
        val idx_MANUFACTUER = cursor.getColumnIndex("Manufactuer")
        val idx_OE_PART_NUMBER = cursor.getColumnIndex("OE Part Number")
        val idx_NUMBER_ON_SENSOR = cursor.getColumnIndex("Number On Sensor")
        val idx_WHEEL = cursor.getColumnIndex("Wheel")
        val idx_READ_ID = cursor.getColumnIndex("Read ID")
        val idx_READ_CODE = cursor.getColumnIndex("ReadCode")
        val idx_ERASE_CODE = cursor.getColumnIndex("EraseCode")
        val idx_RELEARN = cursor.getColumnIndex("Relearn")
        val idx_ROUTER_RELEARN = cursor.getColumnIndex("Router Relearn")
        val idx_MORE_RELEARN = cursor.getColumnIndex("More Relearn")
        val idx_RELEARN_STEP = cursor.getColumnIndex("Relearn Step")
        val idx_RELEARN_TYPE = cursor.getColumnIndex("Relearn Type")
        val idx_DIAG_ENTRY = cursor.getColumnIndex("DiagEntry")
        val idx_DIAG_NOTE = cursor.getColumnIndex("DiagNote")
        val idx_OPEN_MENU = cursor.getColumnIndex("是否开放菜单")
        val idx_NEW_ENERGY = cursor.getColumnIndex("是否是新能源")
        val idx_META_SPECIFIC = cursor.getColumnIndex("是否元征特有")
        val idx_REPLACEMENT = cursor.getColumnIndex("替代关系")
        val idx_0 = cursor.getColumnIndex("_0")
        val idx_1 = cursor.getColumnIndex("_1")
        val idx_2 = cursor.getColumnIndex("_2")
        val idx_3 = cursor.getColumnIndex("_3")
        val idx_4 = cursor.getColumnIndex("_4")
        // moveToFirst() is false for an empty source table, which leaves queryList empty, so the
        // steps below clear the local table and insert nothing.
        if (cursor.moveToFirst()) {
            do {
                // The first eight columns are read with getString directly. The rest are checked
                // with isNull first so that SQL NULL stays null, which matters most for the getInt
                // columns, where a NULL would otherwise read as 0. Arguments are positional and
                // must follow the TpmsMenuAll constructor order.
                queryList.add(TpmsMenuAll(
                    cursor.getString(idx_AREA),
                    cursor.getString(idx_MAKE),
                    cursor.getString(idx_MAKE_CN),
                    cursor.getString(idx_MODEL),
                    cursor.getString(idx_MODEL_CN),
                    cursor.getString(idx_YEAR),
                    cursor.getString(idx_FREQUENCY),
                    cursor.getString(idx_TYPE),
                    if (cursor.isNull(idx_FIRMWARE_ID)) { null } else { cursor.getInt(idx_FIRMWARE_ID) },
                    if (cursor.isNull(idx_ACTIVATE_CLASS)) { null } else { cursor.getString(idx_ACTIVATE_CLASS) },
                    if (cursor.isNull(idx_CONDITION)) { null } else { cursor.getString(idx_CONDITION) },
                    if (cursor.isNull(idx_ID_BYTE)) { null } else { cursor.getInt(idx_ID_BYTE) },
                    if (cursor.isNull(idx_MANUFACTUER)) { null } else { cursor.getString(idx_MANUFACTUER) },
                    if (cursor.isNull(idx_OE_PART_NUMBER)) { null } else { cursor.getString(idx_OE_PART_NUMBER) },
                    if (cursor.isNull(idx_NUMBER_ON_SENSOR)) { null } else { cursor.getString(idx_NUMBER_ON_SENSOR) },
                    if (cursor.isNull(idx_WHEEL)) { null } else { cursor.getInt(idx_WHEEL) },
                    if (cursor.isNull(idx_READ_ID)) { null } else { cursor.getString(idx_READ_ID) },
                    if (cursor.isNull(idx_READ_CODE)) { null } else { cursor.getString(idx_READ_CODE) },
                    if (cursor.isNull(idx_ERASE_CODE)) { null } else { cursor.getString(idx_ERASE_CODE) },
                    if (cursor.isNull(idx_RELEARN)) { null } else { cursor.getString(idx_RELEARN) },
                    if (cursor.isNull(idx_ROUTER_RELEARN)) { null } else { cursor.getString(idx_ROUTER_RELEARN) },
                    if (cursor.isNull(idx_MORE_RELEARN)) { null } else { cursor.getString(idx_MORE_RELEARN) },
                    if (cursor.isNull(idx_RELEARN_STEP)) { null } else { cursor.getString(idx_RELEARN_STEP) },
                    if (cursor.isNull(idx_RELEARN_TYPE)) { null } else { cursor.getString(idx_RELEARN_TYPE) },
                    if (cursor.isNull(idx_DIAG_ENTRY)) { null } else { cursor.getString(idx_DIAG_ENTRY) },
                    if (cursor.isNull(idx_DIAG_NOTE)) { null } else { cursor.getString(idx_DIAG_NOTE) },
                    if (cursor.isNull(idx_OPEN_MENU)) { null } else { cursor.getString(idx_OPEN_MENU) },
                    if (cursor.isNull(idx_NEW_ENERGY)) { null } else { cursor.getString(idx_NEW_ENERGY) },
                    if (cursor.isNull(idx_META_SPECIFIC)) { null } else { cursor.getString(idx_META_SPECIFIC) },
                    if (cursor.isNull(idx_REPLACEMENT)) { null } else { cursor.getString(idx_REPLACEMENT) },
                    if (cursor.isNull(idx_0)) { null } else { cursor.getString(idx_0) },
                    if (cursor.isNull(idx_1)) { null } else { cursor.getString(idx_1) },
                    if (cursor.isNull(idx_2)) { null } else { cursor.getString(idx_2) },
                    if (cursor.isNull(idx_3)) { null } else { cursor.getString(idx_3) },
                    if (cursor.isNull(idx_4)) { null } else { cursor.getString(idx_4) }
                ))
            } while (cursor.moveToNext())
        }
        } finally {
            // The cursor and source database are closed here whether or not reading succeeded,
            // before any write to the local table.
            cursor.close()
            database.close()
        }
        // Clearing before inserting makes the import a full replacement rather than a merge; rows
        // are written in source order.
        deleteAll()
        insertAll(queryList)
    }

    /**
     * A null argument leaves its column unfiltered. Writes to TPMS_MENU_ALL make the returned Flow
     * emit again.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL WHERE (:area is NULL or Area LIKE '%' || :area || '%') and (:make is NULL or Make = :make) and (:make_cn is NULL or `Make(CN)` = :make_cn) and (:model is NULL or Model = :model) and (:model_cn is NULL or `Model(CN)` = :model_cn) and (:year is NULL or Year = :year) and (:frequency is NULL or Frequency = :frequency) and (:type is NULL or Type = :type)")
    fun queryAll(area: String? = null, make: String? = null, make_cn: String? = null, model: String? = null, model_cn: String? = null, year: String? = null, frequency: String? = null, type: String? = null): Flow<List<TpmsMenuAll>>

    /**
     * Rows whose OE part number or number on the sensor contains oe. Writes to TPMS_MENU_ALL make
     * the returned Flow emit again.
     */
    @Query("SELECT * FROM TPMS_MENU_ALL WHERE (:area is NULL or Area LIKE '%' || :area || '%') and ((:oe is NULL or `OE Part Number` LIKE '%' || :oe || '%') or (:oe is NULL or `Number On Sensor` LIKE '%' || :oe || '%'))")
    fun queryAllForOE(area: String, oe: String): Flow<List<TpmsMenuAll>>

    /**
     * Unconditional delete of every row, used by createFromFile before the bulk insert.
     */
    @Transaction
    @Query("delete from TPMS_MENU_ALL")
    fun deleteAll()

    /**
     * Uses Room's default ABORT conflict strategy, so a row clashing with an existing key throws
     * and, inside createFromFile, also undoes the preceding delete.
     */
    @Transaction
    @Insert
    fun insertAll(tpmsMenuAllList: List<TpmsMenuAll>)
}
