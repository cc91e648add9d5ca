package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import kotlinx.parcelize.Parcelize

/**
 * One row of the vehicle menu (table TPMS_MENU_ALL of car.db): make, model, year, frequency and
 * type form the key; the rest tells how the sensor is activated, programmed and relearned.
 * pinyin, pinyinModel and firstLetter are filled for sorting and search only, isSelected marks
 * the row chosen in a list; they are not columns and are not parcelled.
 */
@Parcelize
@Entity(
    tableName = "TPMS_MENU_ALL",
    primaryKeys = ["Area", "Make", "Make(CN)", "Model", "Model(CN)", "Year", "Frequency", "Type"]
)
data class TpmsMenuAll(
    @ColumnInfo(name = "Area") var area: String = "",
    @ColumnInfo(name = "Make") var make: String = "",
    @ColumnInfo(name = "Make(CN)") var make_cn: String = "",
    @ColumnInfo(name = "Model") var model: String = "",
    @ColumnInfo(name = "Model(CN)") var model_cn: String = "",
    @ColumnInfo(name = "Year") var year: String = "",
    @ColumnInfo(name = "Frequency") var frequency: String = "",
    @ColumnInfo(name = "Type") var type: String = "",
    @ColumnInfo(name = "Firmware ID") var firmware_id: Int? = null,
    @ColumnInfo(name = "ActivatClass") var activate_class: String? = null,
    @ColumnInfo(name = "Condition") var condition: String? = null,
    @ColumnInfo(name = "ID Byte") var id_byte: Int? = null,
    @ColumnInfo(name = "Manufactuer") var manufacturer: String? = null,
    @ColumnInfo(name = "OE Part Number") var oe_part_number: String? = null,
    @ColumnInfo(name = "Number On Sensor") var number_on_sensor: String? = null,
    @ColumnInfo(name = "Wheel") var wheel: Int? = null,
    @ColumnInfo(name = "Read ID") var read_id: String? = null,
    @ColumnInfo(name = "ReadCode") var read_code: String? = null,
    @ColumnInfo(name = "EraseCode") var erase_code: String? = null,
    @ColumnInfo(name = "Relearn") var relearn: String? = null,
    @ColumnInfo(name = "Router Relearn") var router_relearn: String? = null,
    @ColumnInfo(name = "More Relearn") var more_relearn: String? = null,
    @ColumnInfo(name = "Relearn Step") var relearn_step: String? = null,
    @ColumnInfo(name = "Relearn Type") var relearn_type: String? = null,
    @ColumnInfo(name = "DiagEntry") var diag_entry: String? = null,
    @ColumnInfo(name = "DiagNote") var diag_note: String? = null,
    @ColumnInfo(name = "是否开放菜单") var menu_enable: String? = null,
    @ColumnInfo(name = "是否是新能源") var is_ev: String? = null,
    @ColumnInfo(name = "是否元征特有") var is_launch: String? = null,
    @ColumnInfo(name = "替代关系") var substitution: String? = null,
    @ColumnInfo(name = "_0") var _0: String? = null,
    @ColumnInfo(name = "_1") var _1: String? = null,
    @ColumnInfo(name = "_2") var _2: String? = null,
    @ColumnInfo(name = "_3") var _3: String? = null,
    @ColumnInfo(name = "_4") var _4: String? = null,
) : Parcelable {
    @Ignore
    var pinyin = ""
    @Ignore
    var pinyinModel = ""
    @Ignore
    var firstLetter = ""
    @Ignore
    var isSelected = false
}
