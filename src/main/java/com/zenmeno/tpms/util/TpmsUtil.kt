/*
 * Switches the TPMS module's power through board sysfs files and loads activation-config lines
 * into a map keyed by a hex field. It routes the user to a Bluetooth or USB programming screen,
 * and it builds and stores unit, language and vehicle-area choices in MMKV. It also sorts vehicle
 * entries by cached pinyin, names tire positions, generates random sensor IDs, keeps one open USB
 * serial provider, and formats pressure, temperature, voltage and sensor-ID readings. Shared state
 * sits in the lazily created companion instance. activateMap is filled once and reused until
 * clearActivateMap, the area listener is a single slot, and the provider is opened on first
 * request and dropped by closeMyUsbComConnectProvider.
 */
package com.zenmeno.tpms.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.iInterface.AreaChangedListener
import com.sjl.deviceconnector.entity.SerialPortConfig
import com.sjl.deviceconnector.device.usb.UsbHelper
import com.sjl.deviceconnector.listener.UsbPermissionListener
import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.checkUs
import com.evtavo.baseres.util.logEvent
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.venu.tpms.R
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Locale
import kotlin.random.Random

/**
 * Callers reach this class through the companion's lazy instance, so activateMap, the area-change
 * listener and the cached USB provider are shared across the app. The constructor is public, and
 * any other instance would hold its own separate copies of that state.
 */
class TpmsUtil {

    companion object {
        /**
         * tpmsPowerOn and tpmsPowerOff write "1" or "0" to one of these files. Boards reporting
         * version 550 or higher use BSK_TPMS, and lower versions use BSK_OBD.
         */
        const val BSK_OBD = "/sys/devices/platform/soc/soc:bsk_misc/bsk_obd"
        const val BSK_TPMS = "/sys/devices/platform/soc/soc:bsk_misc/bsk_tpms"
        /**
         * Read only on boards below version 550. A first line of "0" makes the power methods
         * return without writing anything. getLineTxt also returns "0" when this file is missing
         * or unreadable, so that case skips the write too.
         */
        const val BSK_OBD_DETEC = "/sys/devices/platform/soc/soc:bsk_misc/bsk_obd_detec"

        /**
         * Renaming the JVM getter keeps it from clashing with the explicit getInstance() below,
         * which would otherwise compile to the same signature. lazy with no mode argument is
         * synchronized, so concurrent first calls still get one object.
         */
        @get:JvmName("instance")
        val instance: TpmsUtil by lazy { TpmsUtil() }

        var isActivated = false

        fun getInstance(): TpmsUtil = instance

        /**
         * Marks an entry whose uppercase pinyin does not start with A–Z; sortAndPinyinList puts
         * these after all lettered entries.
         */
        const val NOT_LETTER = "#"
    }

    /**
     * The key is the decimal value of the four characters at indices 6–9 of a space-stripped
     * config line, and the value is that whole stripped line. Both loaders fill this same map only
     * while it is empty, so whichever runs first decides the contents until clearActivateMap.
     */
    @JvmField
    val activateMap = hashMapOf<Int, String>()

    /**
     * The board version is read from sysfs. An unreadable file yields "0", which toInt turns into
     * 0 and sends the call down the old-board branch. Non-numeric text throws
     * NumberFormatException out of this method.
     */
    fun tpmsPowerOn() {
        val board_version = getLineTxt("/sys/devices/platform/soc/soc:bsk_misc/board_ver").toInt()
        // Example: version "560" writes "1" to BSK_TPMS. Version "540" with a detection value of
        // "1" writes to BSK_OBD. Version "540" with detection "0" returns and leaves the power
        // state unchanged.
        val path = if (board_version >= 550) {
            BSK_TPMS
        } else {
            if ("0".equals(getLineTxt(BSK_OBD_DETEC), true)) {
                return
            }
            BSK_OBD
        }
        Log.i(javaClass.javaClass.name, "BOARD_VERSION = $board_version, path = $path")
        writeLineTxt(path, "1")
    }

    /**
     * Chooses the path the same way as tpmsPowerOn. On an old board whose detection file reads
     * "0", neither method writes, so the module is never switched.
     */
    fun tpmsPowerOff() {
        val board_version = getLineTxt("/sys/devices/platform/soc/soc:bsk_misc/board_ver").toInt()
        val path = if (board_version >= 550) {
            BSK_TPMS
        } else {
            if ("0".equals(getLineTxt(BSK_OBD_DETEC), true)) {
                return
            }
            BSK_OBD
        }
        Log.i(javaClass.javaClass.name, "BOARD_VERSION = $board_version, path = $path")
        writeLineTxt(path, "0")
    }

    /**
     * FileWriter opens without append, so the file is replaced with exactly value. Any failure is
     * only logged, and the caller gets no signal that the write did not happen.
     */
    private fun writeLineTxt(path: String, value: String) {
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(path))
            bw.write(value)
            bw.flush()
            bw.close()
            Log.d(javaClass.javaClass.name, "写入成功! Path = $path, value = $value")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e(javaClass.javaClass.name, "写入失败! Path = $path, value = $value")
            if (bw != null) {
                try {
                    bw.close()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 读取指定路径文件的第一行，失败时返回"0"
     */
    private fun getLineTxt(path: String): String {
        var read: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        return try {
            val file = File(path)
            if (file.isFile && file.exists()) {//判断文件是否存在
                read = InputStreamReader(
                    FileInputStream(file), "UTF-8"
                )//考虑到编码格式
                bufferedReader = BufferedReader(read)
                // Only the first line is returned, without its line terminator. Surrounding spaces
                // are kept, so a value such as " 550" would make the caller's toInt fail.
                val lineText = bufferedReader.readLine()
                read.close()
                bufferedReader.close()
                Log.d(javaClass.javaClass.name, "读取成功! path=$path lineTxt=$lineText")
                lineText
            } else {
                Log.d(javaClass.javaClass.name, "读取失败2!")
                "0"
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            if (read != null) {
                try {
                    read.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            Log.d(javaClass.javaClass.name, "读取失败!")
            "0"
        }
    }

    /**
     * Reads ActiveConfig.txt from the app's ActivateAndProgramme directory instead of assets, and
     * parses lines the same way as getActivateMap. An unreadable file surfaces as the declared
     * IOException from readLines, while a missing file just leaves the map empty.
     */
    @Throws(IOException::class)
    fun getActivateMap2(): HashMap<Int, String> {
        // A non-empty map counts as already loaded, so the file is not reread even if it changed;
        // call clearActivateMap first to force a reload.
        if (activateMap.isNullOrEmpty()) {
            val file = File("${FileUtil.getAppPath("ActivateAndProgramme")}/ActiveConfig.txt")
            if (file.exists() && !file.isDirectory) {
                Log.e("读取激活文件", "成功：文件存在")
                val readLines = file.readLines()
                readLines.forEach {
                    // Example: "AB CD EF 1234 99" becomes "ABCDEF123499". It is longer than 10
                    // characters, so "1234" (indices 6–9) goes to ByteHexHelper.hexStringToDec to
                    // become the key. Lines of 10 characters or fewer are logged and skipped, and
                    // a later line with the same key replaces an earlier one.
                    val item = it.replace(" ", "").trim()
                    if (item.length > 10) {
                        val substring = item.substring(6, 10)
                        try {
                            val hexStringToDec = ByteHexHelper.hexStringToDec(substring).toInt()
                            activateMap[hexStringToDec] = item
                        } catch (e: Exception) {
                            Log.e("读取激活文件", "失败：读取ID失败:ID字符串:$substring")
                        }
                    } else {
                        Log.e("读取激活文件", "失败：字符串:$item")
                    }
                }
            } else {
                Log.e("读取激活文件", "失败：文件不存在")
            }
        }
        return activateMap
    }

    /**
     * Empties the cache so the next getActivateMap or getActivateMap2 call reloads from its
     * source.
     */
    fun clearActivateMap() {
        activateMap.clear()
    }

    /**
     * Loads ActiveConfig.txt from the app's assets with the same parsing as getActivateMap2. Any
     * exception is logged and swallowed, so the returned map may be empty or may hold only the
     * lines parsed before the failure.
     */
    fun getActivateMap(): HashMap<Int, String> {
        if (activateMap.isNullOrEmpty()) {
            try {
                val assets = TpmsApplication.context.resources.assets
                val open = assets.open("ActiveConfig.txt")
                val reader = InputStreamReader(open, "UTF-8")
                val readLines = reader.readLines()
                readLines.forEach {
                    val item = it.replace(" ", "").trim()
                    if (item.length > 10) {
                        val substring = item.substring(6, 10)
                        try {
                            val hexStringToDec = ByteHexHelper.hexStringToDec(substring).toInt()
                            activateMap[hexStringToDec] = item
                        } catch (e: Exception) {
                            Log.e("读取激活文件", "失败：读取ID失败:ID字符串:$substring")
                        }
                    } else {
                        Log.e("读取激活文件", "失败：字符串:$item")
                    }
                }
                open.close()
                reader.close()
                Log.e("读取激活文件", "成功：文件存在")
            } catch (e: Exception) {
                Log.e("读取激活文件", "失败：" + e.message)
            }
        }
        return activateMap
    }

    /**
     * Opens the programming screen for entity, passing it as Gson JSON under "TpmsOrOEData" plus
     * entity.isOE under "isOE". A connected Bluetooth device wins over USB. With neither
     * available, the user is offered the Bluetooth search screen.
     */
    fun jumpToActivateAndProgrammeActivity(
        context: Context,
        entity: TpmsOrOE,
        isOE: Boolean = false,
        launch: (() -> Unit)? = null
    ) {
        // Bluetooth route to ProgrammeActivity; the analytics event is logged only inside checkUs.
        val jumpFun: () -> Unit = {
            checkUs {
                logEvent("select_item", "1", "Bluetooth")
            }
            context.startActivity(
                Intent(
                    context, ProgrammeActivity::class.java
                ).putExtra("TpmsOrOEData", Gson().toJson(entity))
                    .putExtra("isOE", entity.isOE)
            )
        }
        // USB route to ActivateAndProgrammeActivity; it runs only after checkUsb has confirmed
        // permission for the device.
        val jumpFunUsb: () -> Unit = {
            checkUs {
                logEvent("select_item", "2", "Usb")
            }
            context.startActivity(
                Intent(
                    context, ActivateAndProgrammeActivity::class.java
                ).putExtra("TpmsOrOEData", Gson().toJson(entity))
                    .putExtra("isOE", entity.isOE)
            )
        }
        // Cases: device 1027/24577 present and Bluetooth connected goes to jumpFun. Device present
        // without Bluetooth goes to jumpFunUsb after the permission check. No device but Bluetooth
        // connected goes to jumpFun, and neither shows the dialog. The let block always yields
        // Unit, never null, so the elvis branch runs only when getDevice finds no device.
        UsbHelper.getDevice(1027, 24577)
            ?.let {
                if (BleInstance.checkIsConnected()) {
                    jumpFun()
                } else {
                    checkUsb(jumpFunUsb)
                }
            } ?: kotlin.run {
            if (BleInstance.checkIsConnected()) {
                jumpFun()
            } else {
                // Choosing yes only opens BleSearchActivity; nothing here resumes the jump once a
                // connection is made.
                val dialog = ThemeColorDialog(context)
                dialog.setNoBtnVisible(View.VISIBLE)
                    .setTitle(context.getString(R.string.device_un_connected))
                    .setContentText(context.getString(R.string.goto_connect))
                    .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            context.startActivity(
                                Intent(
                                    context, BleSearchActivity::class.java
                                )
                            )
                        }
                    })
                // The dialog was just built, so isShowing is false and the real gate is the
                // context. From a non-Activity context or a finishing Activity, nothing is shown
                // at all.
                if (!dialog.isShowing) {
                    if (context is Activity && !context.isFinishing) {
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Runs func at once when permission is already held, or later from onGranted after the system
     * prompt. Denial shows a toast. If device 1027/24577 is not attached, func is never called and
     * nothing is shown.
     */
    fun checkUsb(func: () -> Unit) {
        UsbHelper.getDevice(1027, 24577)
            ?.let { usbDevice ->
                if (UsbHelper.getInstance().hasPermission(usbDevice)) {
                    func()
                } else {
                    UsbHelper.getInstance().requestPermission(
                        usbDevice, object : UsbPermissionListener {

                            override fun onGranted(usbDevice: UsbDevice) {
                                func()
                            }

                            override fun onDenied(usbDevice: UsbDevice) {
                                ToastUtil.show(R.string.usb_no_authorization)
                            }

                        })
                }
            }
    }

    /**
     * Returns a flat list in which each header row (isGroup) is followed by its options. type is
     * the value stored in MMKV and read by the format methods: sensor ID 0 hex / 1 decimal,
     * temperature 0 °C / 1 °F, pressure 0 kPa / 1 psi / 2 bar. An option is selected when its type
     * equals the stored style, so an unknown stored value selects none in that group.
     */
    fun getUnitChooseList(context: Context): ArrayList<UnitChooseEntity> {
        val list = ArrayList<UnitChooseEntity>()

        val groupEntity1 = UnitChooseEntity()
        groupEntity1.groupName = context.getString(R.string.sensor_id)
        groupEntity1.isGroup = true
        list.add(groupEntity1)

        val itemEntity11 = UnitChooseEntity()
        itemEntity11.groupName = context.getString(R.string.sensor_id)
        itemEntity11.name = context.getString(R.string.hexadecimal)
        itemEntity11.type = 0
        itemEntity11.isSelected =
            MmkvUtils.getInstance().sensorIdShowStyle == itemEntity11.type
        list.add(itemEntity11)

        val itemEntity12 = UnitChooseEntity()
        itemEntity12.groupName = context.getString(R.string.sensor_id)
        itemEntity12.name = context.getString(R.string.decimal)
        itemEntity12.type = 1
        itemEntity12.isSelected =
            MmkvUtils.getInstance().sensorIdShowStyle == itemEntity12.type
        list.add(itemEntity12)

        val groupEntity2 = UnitChooseEntity()
        groupEntity2.groupName = context.getString(R.string.temperature)
        groupEntity2.isGroup = true
        list.add(groupEntity2)

        val itemEntity21 = UnitChooseEntity()
        itemEntity21.groupName = context.getString(R.string.temperature)
        itemEntity21.name = context.getString(R.string.centigrade)
        itemEntity21.type = 0
        itemEntity21.isSelected =
            MmkvUtils.getInstance().temperatureShowStyle == itemEntity21.type
        list.add(itemEntity21)

        val itemEntity22 = UnitChooseEntity()
        itemEntity22.groupName = context.getString(R.string.temperature)
        itemEntity22.name = context.getString(R.string.fahrenheit)
        itemEntity22.type = 1
        itemEntity22.isSelected =
            MmkvUtils.getInstance().temperatureShowStyle == itemEntity22.type
        list.add(itemEntity22)

        val groupEntity3 = UnitChooseEntity()
        groupEntity3.groupName = context.getString(R.string.pressure)
        groupEntity3.isGroup = true
        list.add(groupEntity3)

        val itemEntity31 = UnitChooseEntity()
        itemEntity31.groupName = context.getString(R.string.pressure)
        itemEntity31.name = context.getString(R.string.kpa)
        itemEntity31.type = 0
        itemEntity31.isSelected = MmkvUtils.getInstance().pressureShowStyle == itemEntity31.type
        list.add(itemEntity31)

        val itemEntity32 = UnitChooseEntity()
        itemEntity32.groupName = context.getString(R.string.pressure)
        itemEntity32.name = context.getString(R.string.psi)
        itemEntity32.type = 1
        itemEntity32.isSelected = MmkvUtils.getInstance().pressureShowStyle == itemEntity32.type
        list.add(itemEntity32)

        val itemEntity33 = UnitChooseEntity()
        itemEntity33.groupName = context.getString(R.string.pressure)
        itemEntity33.name = context.getString(R.string.bar)
        itemEntity33.type = 2
        itemEntity33.isSelected = MmkvUtils.getInstance().pressureShowStyle == itemEntity33.type
        list.add(itemEntity33)
        return list
    }

    /**
     * Groups are matched by their localized title, so the list must come from getUnitChooseList
     * under the same language. Headers and unselected rows are skipped, and if several rows of one
     * group are selected the last one is saved.
     */
    fun saveUnitChooseValue(unitChooseList: ArrayList<UnitChooseEntity>) {
        val context: Context = TpmsApplication.context
        for (item in unitChooseList) {
            if (!item.isGroup && item.isSelected) {
                if (item.groupName == context.getString(R.string.sensor_id))
                    MmkvUtils.getInstance().sensorIdShowStyle = item.type
                else if (item.groupName == context.getString(R.string.temperature))
                    MmkvUtils.getInstance().temperatureShowStyle = item.type
                else if (item.groupName == context.getString(R.string.pressure))
                    MmkvUtils.getInstance().pressureShowStyle = item.type
            }
        }
    }

    /**
     * China is listed first only when CommonUtils.isCN() is true; every other entry is always
     * present. A row is selected when the stored locale string equals its area, and the Hong Kong
     * row stores the TW locale string.
     */
    fun getLocaleChooseList(): ArrayList<AreaChooseEntity> {
        val list = ArrayList<AreaChooseEntity>()
        val context: Context = TpmsApplication.context
        val chooseLocale: String = MmkvUtils.getInstance().locale
        if (CommonUtils.isCN()) {
            val itemEntity1 = AreaChooseEntity()
            itemEntity1.name = context.getString(R.string.china)
            itemEntity1.isSelected = chooseLocale == EnumLocale.CN.localeString
            itemEntity1.area = EnumLocale.CN.localeString
            list.add(itemEntity1)
        }

        val itemEntityEU = AreaChooseEntity()
        itemEntityEU.name = context.getString(R.string.europe)
        itemEntityEU.isSelected = chooseLocale == EnumLocale.EN.localeString
        itemEntityEU.area = EnumLocale.EN.localeString
        list.add(itemEntityEU)

        val itemEntityIT = AreaChooseEntity()
        itemEntityIT.name = context.getString(R.string.italiano)
        itemEntityIT.isSelected = chooseLocale == EnumLocale.IT.localeString
        itemEntityIT.area = EnumLocale.IT.localeString
        list.add(itemEntityIT)

        val arabicEntity = AreaChooseEntity()
        arabicEntity.name = context.getString(R.string.arabic)
        arabicEntity.isSelected = chooseLocale == EnumLocale.ARABIC.localeString
        arabicEntity.area = EnumLocale.ARABIC.localeString
        list.add(arabicEntity)

        val frEntity = AreaChooseEntity()
        frEntity.name = context.getString(R.string.franch)
        frEntity.isSelected = chooseLocale == EnumLocale.FR.localeString
        frEntity.area = EnumLocale.FR.localeString
        list.add(frEntity)

        val itemEntityRU = AreaChooseEntity()
        itemEntityRU.name = context.getString(R.string.Russian)
        itemEntityRU.isSelected = chooseLocale == EnumLocale.RU.localeString
        itemEntityRU.area = EnumLocale.RU.localeString
        list.add(itemEntityRU)

        val itemEntitySP = AreaChooseEntity()
        itemEntitySP.name = context.getString(R.string.spanish)
        itemEntitySP.isSelected = chooseLocale == EnumLocale.SP.localeString
        itemEntitySP.area = EnumLocale.SP.localeString
        list.add(itemEntitySP)

        val itemEntityGR = AreaChooseEntity()
        itemEntityGR.name = context.getString(R.string.German)
        itemEntityGR.isSelected = chooseLocale == EnumLocale.GR.localeString
        itemEntityGR.area = EnumLocale.GR.localeString
        list.add(itemEntityGR)

        val itemEntityPT = AreaChooseEntity()
        itemEntityPT.name = context.getString(R.string.Portuguese)
        itemEntityPT.isSelected = chooseLocale == EnumLocale.PT.localeString
        itemEntityPT.area = EnumLocale.PT.localeString
        list.add(itemEntityPT)

        val polishEntity = AreaChooseEntity()
        polishEntity.name = context.getString(R.string.polish)
        polishEntity.isSelected = chooseLocale == EnumLocale.PL.localeString
        polishEntity.area = EnumLocale.PL.localeString
        list.add(polishEntity)

        val itemEntityKO = AreaChooseEntity()
        itemEntityKO.name = context.getString(R.string.korea)
        itemEntityKO.isSelected = chooseLocale == EnumLocale.KO.localeString
        itemEntityKO.area = EnumLocale.KO.localeString
        list.add(itemEntityKO)

        val itemEntityJP = AreaChooseEntity()
        itemEntityJP.name = context.getString(R.string.japanese)
        itemEntityJP.isSelected = chooseLocale == EnumLocale.JP.localeString
        itemEntityJP.area = EnumLocale.JP.localeString
        list.add(itemEntityJP)

        val itemEntityHK = AreaChooseEntity()
        itemEntityHK.name = context.getString(R.string.china_hk)
        itemEntityHK.isSelected = chooseLocale == EnumLocale.TW.localeString
        itemEntityHK.area = EnumLocale.TW.localeString
        list.add(itemEntityHK)
        return list
    }


    /**
     * When the stored locale equals the CN locale string, only the China area is offered;
     * otherwise the list is US, EU and AP. A stored area that is not in the list leaves every row
     * unselected.
     */
    fun getAreaChooseList(context: Context = TpmsApplication.context): ArrayList<AreaChooseEntity> {
        val list = ArrayList<AreaChooseEntity>()
        val chooseArea: String = MmkvUtils.getInstance().areaCar
        if (MmkvUtils.getInstance().locale == EnumLocale.CN.localeString) {
            val itemEntity1 = AreaChooseEntity()
            itemEntity1.name = context.getString(R.string.area_china)
            itemEntity1.isSelected = chooseArea == EnumArea.CN.area
            itemEntity1.areaCar = EnumArea.CN.area
            list.add(itemEntity1)
        } else {
            val itemEntity1 = AreaChooseEntity()
            itemEntity1.name = context.getString(R.string.area_us)
            itemEntity1.isSelected = chooseArea == EnumArea.US.area
            itemEntity1.areaCar = EnumArea.US.area
            list.add(itemEntity1)

            val itemEntity2 = AreaChooseEntity()
            itemEntity2.name = context.getString(R.string.area_eu)
            itemEntity2.isSelected = chooseArea == EnumArea.EU.area
            itemEntity2.areaCar = EnumArea.EU.area
            list.add(itemEntity2)

            val itemEntity3 = AreaChooseEntity()
            itemEntity3.name = context.getString(R.string.area_ap)
            itemEntity3.isSelected = chooseArea == EnumArea.AP.area
            itemEntity3.areaCar = EnumArea.AP.area
            list.add(itemEntity3)
        }
        return list
    }

    /**
     * For each selected row, the locale is stored and the app language applied. An area matching
     * no EnumLocale falls back to CN or EN according to isCN. Unlike the String overload, this one
     * does not notify the area listener.
     */
    fun saveLocaleChooseValue(chooseList: ArrayList<AreaChooseEntity>) {
        for (item in chooseList) {
            if (item.isSelected) {
                MmkvUtils.getInstance().locale = item.area
                val currentLoc = if (CommonUtils.isCN()) {
                    EnumLocale.CN
                } else {
                    EnumLocale.EN
                }
                var locale: String = currentLoc.localeString
                for (temp in EnumLocale.values()) {
                    if (temp.localeString == item.area) {
                        locale = temp.localeString
                        break
                    }
                }
                // The TW entry is applied as language zh with the TW locale string as country;
                // every other value is used as the language alone.
                if (locale == EnumLocale.TW.localeString) {
                    LanguageUtils.applyLanguage(Locale("zh", locale))
                } else {
                    LanguageUtils.applyLanguage(Locale(locale))
                }
            }
        }
    }

    /**
     * Stores the locale and notifies the registered listener, but does not apply the language as
     * the list overload does.
     */
    fun saveLocaleChooseValue(area: String) {
        MmkvUtils.getInstance().locale = area
        localeChangedListener?.onAreaChanged()
    }

    /**
     * The last selected row wins; with none selected, the stored area is left unchanged.
     */
    fun saveAreaChooseValue(chooseList: ArrayList<AreaChooseEntity>) {
        for (item in chooseList) {
            if (item.isSelected) {
                MmkvUtils.getInstance().areaCar = item.areaCar
            }
        }
    }

    /**
     * A single slot shared through the instance: setting a new listener replaces the old one, and
     * null clears it.
     */
    private var localeChangedListener: AreaChangedListener? = null

    fun setLocaleChangedListener(changedListener: AreaChangedListener?) {
        localeChangedListener = changedListener
    }

    fun getAreaChangedListener(): AreaChangedListener? {
        return localeChangedListener
    }

    /**
     * 排序&拼音
     */
    fun sortAndPinyinList(dataList: ArrayList<TpmsOrOE>?, isSort: Boolean = true) {
        dataList?.sortWith(Comparator { item1, item2 ->
            //汉字转成拼音
            translatePinyin(item1)
            translatePinyin(item2)
            //对list按照汉字的拼音从a-z进行排序
            val pinyin1 = getPinyinWithTpmsOrOE(item1)
            // Example: first letters "#" and "B" give 1, so the "#" entry goes last. "A" against
            // "B", or "#" against "#", falls through to a case-insensitive pinyin comparison. An
            // entry with no oe or tpmsMenuAll has first letter "" and pinyin "", so it sorts
            // before all the others.
            val pinyin2 = getPinyinWithTpmsOrOE(item2)
            //以#开头的排在最后，其余按拼音排序（忽略大小写）
            if (!isSort) 0
            else getFirstLetterWithTpmsOrOE(item1).let { letter1 ->
                getFirstLetterWithTpmsOrOE(item2).let { letter2 ->
                    if (letter1 == NOT_LETTER && letter2 != NOT_LETTER) 1
                    else if (letter1 != NOT_LETTER && letter2 == NOT_LETTER) -1
                    else pinyin1.compareTo(pinyin2, ignoreCase = true)
                }
            }
        })
    }

    /**
     * Returns the pinyin cached by translatePinyin, or "" when it has not been computed or the
     * nested record is null.
     */
    fun getPinyinWithTpmsOrOE(entity: TpmsOrOE): String {
        return if (entity.isOE) {
            entity.oe?.pinyin ?: ""
        } else {
            entity.tpmsMenuAll?.pinyin ?: ""
        }
    }

    /**
     * For non-OE entries, the Chinese make is used when LanguageUtil.isCarAreaZh is true, and the
     * plain make otherwise.
     */
    fun getNameWithTpmsOrOE(entity: TpmsOrOE): String {
        return if (entity.isOE) {
            entity.oe?.mfrsName ?: ""
        } else {
            entity.tpmsMenuAll?.let { if (LanguageUtil.isCarAreaZh()) it.make_cn else it.make } ?: ""
        }
    }

    /**
     * Uppercased with Locale.ROOT so comparisons with NOT_LETTER and A–Z do not vary with the
     * device language.
     */
    fun getFirstLetterWithTpmsOrOE(entity: TpmsOrOE): String {
        return if (entity.isOE) {
            entity.oe?.firstLetter ?: ""
        } else {
            entity.tpmsMenuAll?.firstLetter ?: ""
        }.uppercase(Locale.ROOT)
    }

    /**
     * Pinyin is computed only while the stored value is null or blank, so it is worked out once
     * per entity and then reused. The first letter is set only when the pinyin is non-empty;
     * otherwise it keeps its previous value.
     */
    fun translatePinyin(entity: TpmsOrOE) {
        //汉字转成拼音
        if (entity.isOE) {
            entity.oe?.let {
                if (it.pinyin.isNullOrBlank()) {
                    // With an empty separator, the syllables are joined and non-Chinese characters
                    // pass through. A name such as "Audi" becomes "AUDI" with first letter "A",
                    // and "3 Star" gets first letter "#".
                    val mPinyin = Pinyin.toPinyin(it.mfrsName, "").uppercase(Locale.ROOT)
                    it.pinyin = mPinyin
                    it.pinyin?.let { p ->
                        if (p.isNotEmpty()) {//判断首字母是否为A-Z，否则为#
                            val substring = p.substring(0, 1)
                            val toCharArray = substring.toCharArray()[0]
                            it.firstLetter =
                                if (toCharArray.code in 'A'.code until 'Z'.code + 1) substring else NOT_LETTER
                        }
                    }
                }
            }
        } else {
            entity.tpmsMenuAll?.let {
                if (it.pinyin.isNullOrBlank()) {
                    // Non-OE entries also get pinyinModel from the model name, and the Chinese
                    // make and model are used when the car area is Chinese.
                    if (LanguageUtil.isCarAreaZh()) {
                        it.pinyin = Pinyin.toPinyin(it.make_cn, "").uppercase(Locale.ROOT)
                        it.pinyinModel = Pinyin.toPinyin(it.model_cn, "").uppercase(Locale.ROOT)
                    } else {
                        it.pinyin = Pinyin.toPinyin(it.make, "").uppercase(Locale.ROOT)
                        it.pinyinModel = Pinyin.toPinyin(it.model, "").uppercase(Locale.ROOT)
                    }
                    it.pinyin?.let { p ->
                        if (p.isNotEmpty()) {//判断首字母是否为A-Z，否则为#
                            val substring = p.substring(0, 1)
                            val toCharArray = substring.toCharArray()[0]
                            it.firstLetter =
                                if (toCharArray.code in 'A'.code until 'Z'.code + 1) substring else NOT_LETTER
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions 1 and 2 are always front left and front right. 3 and 4 become outer and inner rear
     * right with 6 or more wheels, else rear right and rear left. 5 is the spare with 5 wheels and
     * outer rear left with exactly 6, and 6 is inner rear left only with exactly 6. Any other case
     * shows the number, e.g. position 5 with 8 wheels gives "5".
     */
    fun initTirePositionName(context: Context, entity: ActivateResult, wheelCount: Int) {
        entity.positionTitle = when (entity.position) {
            1 -> context.getString(R.string.FL)
            2 -> context.getString(R.string.FR)
            3 -> context.getString(if (wheelCount >= 6) R.string.RR_O else R.string.RR)
            4 -> context.getString(if (wheelCount >= 6) R.string.RR_I else R.string.RL)
            5 -> {
                when (wheelCount) {
                    5 -> context.getString(R.string.SP)
                    6 -> context.getString(R.string.RL_O)
                    else -> entity.position.toString()
                }
            }

            6 -> {
                if (wheelCount == 6) context.getString(R.string.RL_I)
                else entity.position.toString()
            }

            else -> entity.position.toString()
        }
    }

    /**
     * -999 marks an absent sensor ID. Tire info is shown when either ID is present or when a
     * failure or tip flag is set.
     */
    fun needShowTireInfoUi(entity: ActivateResult): Boolean {
        return entity.run { sensorId != -999L || sensorOldId != -999L || isFail || isTips }
    }

    /**
     * Builds a random ID of sensorIdLength hex digits with sensorIdStart as its fixed leading
     * digits. The start value is shifted left one hex digit per free position, and a random number
     * up to the all-F value of those positions is added. Example: with length 8 and start "12"
     * read as 0x12, fx is 0xFFFFFF and start becomes 0x12000000, so the result lies in
     * 0x12000000..0x12FFFFFF.
     */
    fun autoCreateSensorId(sensorIdLength: Int = 8, sensorIdStart: String): Long {
        var start = ByteHexHelper.hexStringToDec(sensorIdStart)
        // A length of 0 or less skips the shifting and adds up to 0xFFFFFFFF to the unshifted
        // start.
        val inceX = if (sensorIdLength > 0) {
            val f = sensorIdStart.length
            val x = sensorIdLength - 1
            var fx = 0xF.toLong()
            for (i in 0 until x) {
                // fx gains one F for each free digit beyond the first. When the start already has
                // sensorIdLength digits, fx stays 0xF and start is not shifted, so 0–15 is still
                // added.
                if (i < sensorIdLength - f - 1) fx = (fx shl 4) + 0xF
                if (i < sensorIdLength - (f - 1) - 1) start = start shl 4
            }
            fx
        } else {
            0xFFFFFFFF
        }
        return start + Random.nextLong(inceX + 1)
    }

    /**
     * Returns the largest value with sensorIdLength hex digits, e.g. 4 gives 0xFFFF = 65535 and
     * the default 8 gives 0xFFFFFFFF; a length of 0 or less also returns 0xFFFFFFFF.
     */
    fun getMaxSensorId(sensorIdLength: Int = 8): Long {
        return if (sensorIdLength > 0) {
            val x = sensorIdLength - 1
            var fx = 0xF.toLong()
            for (i in 0 until x) {
                fx = (fx shl 4) + 0xF
            }
            fx
        } else {
            0xFFFFFFFF
        }
    }

    /**
     * Opened lazily by getMyUsbComConnectProvider and reused until closeMyUsbComConnectProvider.
     * open() runs before caching, so if it throws nothing is stored and the next call tries again.
     */
    private var myUsbComConnectProvider: MyUsbComConnectProvider? = null

    fun getMyUsbComConnectProvider(): MyUsbComConnectProvider {
        var provider = myUsbComConnectProvider
        if (provider == null) {
            // Bound to USB device 1027/24577 and serial port /dev/ttyUSB0 at 115200 baud.
            provider = MyUsbComConnectProvider(
                1027, 24577,
                SerialPortConfig(
                    SerialPortConfig.newBuilder(
                        "/dev/ttyUSB0",
                        115200
                    )
                )
            )
            provider.open()
            myUsbComConnectProvider = provider
        }
        return provider
    }

    /**
     * Closes and forgets the provider, so the next get creates and opens a fresh one; with none
     * open, it does nothing.
     */
    fun closeMyUsbComConnectProvider() {
        myUsbComConnectProvider?.close()
        myUsbComConnectProvider = null
    }

    /**
     * 判断电池电量
     *  [lowVoltageWarning] 低电压报警值
     *  [voltages] 每个sensor的电压
     *
     *  return true：正常，null：报警值为0xFF且前4个电压均为0xFF
     */
    fun batteryVoltageJudge(lowVoltageWarning: Int, vararg voltages: Int): Boolean? {
        // A set flag (neither 0 nor 0xFF) is the low-voltage case. Null only when the warning
        // value is exactly 0xFF and the first four voltages are all 0xFF; with 0xFF and fewer than
        // four voltages the result is true.
        return if (lowVoltageWarning != 0 && lowVoltageWarning != 0xFF) false
        else if (lowVoltageWarning == 0 || voltages.size < 4) true
        else {
            // Voltages past the fourth are never read.
            if (voltages[0] == 0xFF && voltages[1] == 0xFF && voltages[2] == 0xFF && voltages[3] == 0xFF) null
            else true
        }
    }

    /**
     * 胎压，格式化输出，单位kpa或者psi或者bar
     */
    fun formatPressureString(pressure: Int, pressureShowStyle: Int = 0): String {
        // -999 means no reading and shows as empty; 65535 or more shows the na string.
        if (pressure == -999) return ""
        if (pressure >= 65535) return TpmsApplication.context.getString(R.string.na)
        return when (pressureShowStyle) {
            // Input is in kPa: psi divides by 6.895 and bar by 100, both to two decimals.
            // Locale.ENGLISH keeps the separator a dot, e.g. 230 gives "33.36" plus the psi label,
            // or "2.30" plus bar. Any other style prints the integer kPa value.
            1 -> {
                "${String.format(Locale.ENGLISH, "%.2f", pressure / 6.895f)}${
                    TpmsApplication.context.getString(R.string.psi)
                }"
            }

            2 -> {
                "${String.format(Locale.ENGLISH, "%.2f", pressure / 100f)}${
                    TpmsApplication.context.getString(R.string.bar)
                }"
            }

            else -> {
                "${pressure}${TpmsApplication.context.getString(R.string.kpa)}"
            }
        }
    }

    /**
     * 温度，格式化输出，单位℃或者℉
     */
    fun formatTemperatureString(temperature: Int, temperatureShowStyle: Int = 0): String {
        if (temperature == -999) return ""
        if (temperature >= 65535) return TpmsApplication.context.getString(R.string.na)
        var showTemperature = temperature
        // Raw values above 32767 are read as negative by subtracting 65535, e.g. 65530 becomes -5.
        if (showTemperature > 32767) showTemperature -= 65535
        // Fahrenheit is C×1.8+32 to one decimal, e.g. 25 gives "77.0" and -5 gives "23.0"; any
        // other style prints the integer Celsius value.
        return if (temperatureShowStyle == 1) {
            "${String.format(Locale.ENGLISH, "%.1f", (showTemperature * 1.8f + 32))}${
                TpmsApplication.context.getString(R.string.fahrenheit)
            }"
        } else {
            "${showTemperature}${TpmsApplication.context.getString(R.string.centigrade)}"
        }
    }

    /**
     * 電壓，格式化输出
     * 报警值为0xFF且p1-p4均为0xFF时：na
     * 低电压报警（报警值非0且非0xFF）：low_power
     * 其余：normal
     */
    fun formatVoltageString(
        lowVoltageWarningValue: Int, voltage1: Int, voltage2: Int, voltage3: Int, voltage4: Int
    ): String {
        // -999 means no reading. Otherwise batteryVoltageJudge's null, true and false map to na,
        // normal and low_power.
        if (lowVoltageWarningValue == -999) return ""
        return TpmsApplication.context.getString(
            when (getInstance().batteryVoltageJudge(
                lowVoltageWarningValue,
                voltage1,
                voltage2,
                voltage3,
                voltage4,
            )) {
                null -> R.string.na
                true -> R.string.normal
                false -> R.string.low_power
            }
        )
    }

    /**
     * 传感器id，格式化输出。
     * 十六进制时：大写，按长度补0
     * 10进制时：按同长度16进制最大数的10进制位数补0（例：FFFF为65535，补齐5位）
     */
    fun formatSensorIdString(
        sensorId: Long, sensorIdLength: Int, sensorIdShowStyle: Int = 0
    ): String {
        // Decimal width comes from the all-F value of the hex length: length 8 gives FFFFFFFF =
        // 4294967295, which has 10 digits, so 0x1234 (4660) prints as "0000004660". "".toLong(16)
        // throws, and 16 F's overflow Long, so this branch needs a length from 1 to 15.
        if (sensorId == -999L) return ""
        return if (sensorIdShowStyle == 1) {
            var maxF = String()
            for (i in 0 until sensorIdLength) maxF = "${maxF}F"
            String.format(Locale.ENGLISH, "%0${maxF.toLong(16).toString().length}d", sensorId)
                .uppercase(Locale.ROOT)
        } else {
            // Hex output is zero-padded to sensorIdLength and uppercased, e.g. length 6 and 0xABC
            // give "000ABC"; longer IDs are not cut.
            String.format(Locale.ENGLISH, "%0${sensorIdLength}x", sensorId).uppercase(Locale.ROOT)
        }
    }
}
