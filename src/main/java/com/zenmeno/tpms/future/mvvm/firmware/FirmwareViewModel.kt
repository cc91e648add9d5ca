/*
 * Drives a firmware upgrade of a Bluetooth LE device and fetches firmware images from the server.
 * The upgrade is a chain of callbacks on IO coroutines: startFirmwareUpdate reads the boot mode,
 * switches it if needed, requests a connection, verifies the returned code and sends the file
 * header. The data phase then begins when sendFirmwareUpdateDataCommand is called, and it re-calls
 * itself frame by frame until an MD5 check ends it. updateFirmwareBytes and
 * nowUpdateFirmwareBytesIndex are shared by the frame builder and the sender. LiveData fields
 * report progress, updating, finish and disconnect state. A separate reset, random, server and
 * fix-command chain downloads the image.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.NewFirmwareBean
import com.zenmeno.tpms.entity.TpmsDownloadBinBean
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.UnZipListener
import com.venu.tpms.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirmwareViewModel : BaseViewModel() {

    /**
     * Chooses the image source for both the header/data phase and the MD5 check: true uses newFile
     * (FirmwareUpdate folder), false uses file (Diagnostic/Configure/Download folder).
     */
    private var isNew = true

    /**
     * On first access it copies the bundled asset into filesDir as BIN_NAME in 1 KB chunks,
     * stopping when read returns 0 or -1. On an exception it only logs, yet still returns the
     * File, which may then be missing or partial.
     */
    private val binFile by lazy {
        val assetsManager = TpmsApplication.context.assets
        val outfile = File(TpmsApplication.context.filesDir, BIN_NAME)
        try {
            val inputStream = assetsManager.open(BIN_FILE_NAME)
            val fos = FileOutputStream(outfile)
            val buffer = ByteArray(1024)
            var size: Int = 0
            while (inputStream.read(buffer).also { size = it } > 0) {
                fos.write(buffer, 0, size)
            }
            fos.close()
            inputStream.close()
        } catch (e: Exception) {
            LogUtil.e(TAG, "打开固件升级文件异常 ${e.message}")
        }
        outfile
    }

    /**
     * The path getter runs once, on first access; the File is cached after that.
     */
    private val file by lazy { File(BIN_FILE_PATH) }
    private val newFile by lazy { File(NEW_BIN_FILE_PATH) }
    val version = MutableLiveData<String>()
    val downloadFinish = MutableLiveData<Boolean>()

    private val _isDisconnected = MutableLiveData(false)
    val isDisconnected get() = _isDisconnected

    /**
     * Takes the version from the asset name: splitting "firmware/DOWNLOAD_V1.16.bin" on "_" gives
     * "V1.16.bin" as the second piece, which becomes "V1.16". With fewer than two pieces the value
     * is an empty string.
     */
    private val _binVersionName = MutableLiveData(
        BIN_FILE_NAME.split("_").run { if (this.size >= 2) this[1].replace(".bin", "") else "" })

    val binVersionName: MutableLiveData<String>
        get() = _binVersionName

    private val _isUpdating = MutableLiveData(false)
    val isUpdating get() = _isUpdating

    private val _isFinish = MutableLiveData(false)
    val isFinish get() = _isFinish

    /**
     * -1f means no data frame has been acknowledged yet; otherwise it holds the sent fraction
     * between 0 and 1.
     */
    private val _updateProgress = MutableLiveData(-1f)
    val updateProgress get() = _updateProgress

    /**
     * Created lazily on the first command and bound to this ViewModel.
     */
    private val bleWriteHelper: TpmsGunBleWriteApi by lazy { TpmsGunBleWriteApi(this) }

    init {
        // The key is this instance's hashCode, so onCleared can remove the same listener.
        // postValue is used because the callback may arrive off the main thread; a disconnect also
        // clears the updating flag.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            override fun onDisconnected() {
                super.onDisconnected()
                _isUpdating.postValue(false)
                _isDisconnected.postValue(true)
            }
        })
    }

    fun sendGetVersionCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            // The version reply is not handled here.
            bleWriteHelper.getDeviceVersion {

            }
        }
    }

    fun startFirmwareUpdate() {
        sendGetBootModeCommand()
    }

    /**
     * 获取当前固件模式
     */
    private fun sendGetBootModeCommand() {
        showLoading.invoke(TpmsApplication.getString(R.string.update_firmware_mode_get))
        viewModelScope.launch(Dispatchers.IO) {
            // A reply of 1 means the mode must be switched before connecting; any other Int goes
            // straight to the connect request. A non-Int reply would throw at the cast.
            bleWriteHelper.sendGetBootModeCommand { result ->
                if (result as Int == 1) {
                    sendSwitchBootModeCommand()
                } else {
                    sendRequestConnectCommand()
                }
            }
        }
    }

    /**
     * 发送切换固件模式命令
     */
    private fun sendSwitchBootModeCommand() {
        showLoading.invoke(TpmsApplication.getString(R.string.update_firmware_switch_mode))
        viewModelScope.launch(Dispatchers.IO) {
            // 0 means the switch succeeded; any other value ends the chain with an error dialog.
            bleWriteHelper.sendSwitchBootModeCommand { result ->
                if (result as Int == 0) {
                    sendRequestConnectCommand()
                } else {
                    showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.update_firmware_mode_switch_error))
                }
            }
        }
    }

    /**
     * 发送请求连接命令
     */
    private fun sendRequestConnectCommand() {
        showLoading.invoke(TpmsApplication.getString(R.string.lower_computer_connect))
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 500 ms on the IO coroutine before sending the connect request.
            delay(500)
            bleWriteHelper.sendRequestConnectCommand() { result ->
                result as Pair<*, *>
                // The first element must be 1 or 2. The second element is the code string passed
                // on to verification.
                if (result.first as Int !in listOf(1, 2)) {
                    showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.lower_computer_connect_error))
                } else {
                    sendVerifyVerificationCodeCommand(result.second as String)
                }
            }
        }
    }

    /**
     * 发送 验证校验码
     */
    private fun sendVerifyVerificationCodeCommand(verificationCode: String) {
        showLoading.invoke(TpmsApplication.getString(R.string.lower_computer_verify))
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendVerifyVerificationCodeCommand(verificationCode) { result ->
                if (result as Int == 0) {
                    sendFirmwareUpdateInfo()
                } else {
                    showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.lower_computer_verify_error))
                }
            }
        }
    }

    /**
     * Holds the whole image in memory for the data phase. The index is the byte offset of the next
     * unsent byte, and only formatUpdateFileBytes advances it.
     */
    var updateFirmwareBytes: ByteArray? = null
    var nowUpdateFirmwareBytesIndex = 0

    /**
     * 发送固件更新文件信息
     */
    private fun sendFirmwareUpdateInfo() {
        // Resets the shared state so that every run starts at offset 0, even after an earlier run
        // that failed partway.
        val binFile = if (isNew) newFile else file
        nowUpdateFirmwareBytesIndex = 0
        updateFirmwareBytes = null
        if (binFile.exists() && !binFile.isDirectory) {
            updateFirmwareBytes = FileUtil.readFileByteStream(binFile)
            // Header example: "DOWNLOAD.bin" of 10000 bytes becomes 00 0D + "DOWNLOAD.BIN\0" + 00
            // 00 27 10, then hex-encoded.
            val hex = ByteHexHelper.bytesToHexString(formatUpdateFileNameAndLength(binFile))
            viewModelScope.launch(Dispatchers.IO) {
                bleWriteHelper.sendFirmwareUpdateInfoCommand(hex) { result ->
                    if (result as Int == 0) {
                        // Success only marks the update as running; no data frame is sent from
                        // here.
                        _isUpdating.postValue(true)
                    } else {
                        showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.update_firmware_send_file_info_error))
                    }
                }
            }
        } else {
            showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.update_firmware_send_file_info_error))
        }
    }

    /**
     * 开始进行固件更新
     */
    fun sendFirmwareUpdateDataCommand() {
        // Does nothing while no image is loaded.
        updateFirmwareBytes?.let {
            // Building the frame advances the index before the send. So after the acknowledgement,
            // the index already points past this frame. Example with 10000 bytes: the frames carry
            // 4096, 4096 and 1808 bytes. After the third acknowledgement the index is 10000, which
            // is at least the size, so the MD5 step runs.
            val dataArea = ByteHexHelper.bytesToHexString(formatUpdateFileBytes())
            viewModelScope.launch(Dispatchers.IO) {
                bleWriteHelper.sendFirmwareUpdateDataCommand(dataArea) { result ->
                    if (result as Int == 0) {
                        if (nowUpdateFirmwareBytesIndex >= it.size) {
                            sendMD5VerifyCommand()
                        } else {
                            LogUtil.d(TAG, "正在发送固件升级文件($nowUpdateFirmwareBytesIndex/${it.size})")
                            // Posted only for non-final frames, so the last value stays below 1.
                            // For example, 4096/10000 gives 0.4096.
                            _updateProgress.postValue(nowUpdateFirmwareBytesIndex / it.size.toFloat())
                            sendFirmwareUpdateDataCommand()
                        }
                    } else {
                        showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.update_firmware_ing_error))
                    }
                }
            }
        }
    }

    fun sendMD5VerifyCommand() {
        // Reads the same file that isNew selected for the header. The checksum's bytes are then
        // hex-encoded for the command.
        val md5 = ByteHexHelper.calculateSingleFileMD5sum(if (isNew) newFile else file)
        val hexMd5 = ByteHexHelper.bytesToHexString(md5.toByteArray())
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendMD5VerifyCommand(hexMd5) { result ->
                if (result as Int == 0) {
                    // Only this acknowledgement sets isFinish to true.
                    _isFinish.postValue(true)
                } else {
                    _isFinish.postValue(false)
                    showError(TpmsApplication.getString(R.string.update_firmware_fail), TpmsApplication.getString(R.string.update_firmware_md5_error))
                }
            }
        }
    }

    /**
     * Every failure path goes through here, so isUpdating is cleared before the single-button
     * dialog is shown.
     */
    private fun showError(title: String, content: String) {
        _isUpdating.postValue(false)
        showDialogWithSingleBtn.invoke(title, content)
    }

    /**
     * 格式化固件文件
     */
    private fun formatUpdateFileBytes(): ByteArray {
        // Takes the next chunk of at most 0x1000 (4096) bytes. The remainder is sent as is. A full
        // 4096-byte chunk that is all 0xFF is skipped: the index moves past it and the method
        // recurses, so the offset in the next header shows the gap. When nothing remains, length
        // is 0 and the frame carries only its 6-byte header.
        var result = ByteArray(0)
        updateFirmwareBytes?.let { f ->
            val length = f.size - nowUpdateFirmwareBytesIndex
            if (length < UPDATE_FIRMWARE_FRAME_SIZE) {
                val fileBytes = f.copyOfRange(nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + length)
                // formatUpdateFileBytes2 reads the index before it is advanced, so the header
                // offset is the chunk's start; swapping these two lines would shift every offset.
                result = formatUpdateFileBytes2(fileBytes)
                nowUpdateFirmwareBytesIndex += length
            } else {
                val fileBytes = f.copyOfRange(nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + UPDATE_FIRMWARE_FRAME_SIZE)
                val emptyByteArray = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE).apply { this.fill(0xFF.toByte()) }
                // 全为0xFF的数据块跳过不发送
                if (fileBytes.contentEquals(emptyByteArray)) {
                    nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                    result = formatUpdateFileBytes()
                } else {
                    result = formatUpdateFileBytes2(fileBytes)
                    nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                }
            }

        }
        return result
    }

    /**
     * 文件名长度(2字节) + 文件名 + 文件长度(4字节)
     */
    private fun formatUpdateFileNameAndLength(file: File): ByteArray {
        // Returns an empty array if the file is missing or is a directory.
        var result = ByteArray(0)
        if (file.exists() && !file.isDirectory) {
            // A trailing NUL is appended before uppercasing, and the 2-byte length counts it. For
            // example, "DOWNLOAD.BIN\0" is 13 bytes, so it gives 00 0D.
            val fileName = "${file.name}\u0000".uppercase()
            val fileLength = fileName.toByteArray().size

            val length = file.length()
            val len1 = byteArrayOf(
                (fileLength shr 8).toByte(),
                (fileLength).toByte()
            )
            val byteArray = fileName.toByteArray()
            // Encodes the file size as 4 big-endian bytes. Only the low 32 bits of the Long are
            // kept.
            val len2 = byteArrayOf(
                (length shr 24).toByte(),
                (length shr 16).toByte(),
                (length shr 8).toByte(),
                (length).toByte()
            )
            result = ByteArray(len1.size + byteArray.size + len2.size)
            System.arraycopy(len1, 0, result, 0, len1.size)
            System.arraycopy(byteArray, 0, result, len1.size, byteArray.size)
            System.arraycopy(len2, 0, result, len1.size + byteArray.size, len2.size)
        }
        return result
    }

    /**
     * 偏移地址(4字节) + 数据长度(2字节) + 数据
     */
    private fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        // Encodes the current index as a 4-byte big-endian offset. For example, 8192 gives 00 00
        // 20 00.
        val firstByteArray = ByteArray(4)
        firstByteArray[0] = (nowUpdateFirmwareBytesIndex shr 24).toByte()
        firstByteArray[1] = (nowUpdateFirmwareBytesIndex shr 16).toByte()
        firstByteArray[2] = (nowUpdateFirmwareBytesIndex shr 8).toByte()
        firstByteArray[3] = nowUpdateFirmwareBytesIndex.toByte()

        // Encodes the data length as 2 big-endian bytes. For example, 4096 gives 10 00, and an
        // empty chunk gives 00 00.
        val lastByteArray = ByteArray(2)
        lastByteArray[0] = (originalBytes.size shr 8).toByte()
        lastByteArray[1] = originalBytes.size.toByte()

        val newByteArray = ByteArray(4 + originalBytes.size + 2)
        System.arraycopy(firstByteArray, 0, newByteArray, 0, firstByteArray.size)
        System.arraycopy(lastByteArray, 0, newByteArray, firstByteArray.size, lastByteArray.size)
        System.arraycopy(originalBytes, 0, newByteArray, firstByteArray.size + lastByteArray.size, originalBytes.size)
        return newByteArray
    }

    override fun onCleared() {
        super.onCleared()
        // Uses the same hashCode key that init registered, so this listener stops receiving
        // disconnect events.
        BleInstance.unRegisterListener(hashCode().toString())
    }

    companion object {
        private const val BIN_FILE_NAME = "firmware/DOWNLOAD_V1.16.bin"

        /**
         * The getter rebuilds the path on each access, but newFile caches the first result.
         */
        private val NEW_BIN_FILE_PATH get() = PathUtils.getExternalAppFilesPath() + "/FirmwareUpdate/$BIN_NAME"

        private const val BIN_NAME = "DOWNLOAD.bin"
        private val BIN_FILE_PATH get() = PathUtils.getExternalAppFilesPath() + "/Diagnostic/Configure/Download/$BIN_NAME"
        private const val UPDATE_FIRMWARE_FRAME_SIZE = 0x1000
    }

    /**
     * Must be set before startFirmwareUpdate: the header, the data and the MD5 all read the file
     * it selects, and changing it mid-run would make the checksum and the sent data come from
     * different files.
     */
    fun isNew(new: Boolean) {
        isNew = new
    }

    /**
     * Posts the version of the first list entry; errors are ignored, so version then stays
     * unchanged.
     */
    fun getVersion_2() {
        HttpService.getInstance().getDownloadBinVersion(object :
            BaseObserver<List<TpmsDownloadBinBean>>() {
            override fun onNext(t: List<TpmsDownloadBinBean>) {
                version.postValue(t[0].version)
            }

            override fun onError2(e: ResponseThrowable?) {
            }
        })
    }

    /**
     * Downloads an archive for the given serial number and unzips it into the external app files
     * root. downloadFinish becomes false on download errors.
     */
    fun downloadFirmware(sn: String?) {
        HttpService.getInstance().getDownloadBin(sn,object : FileDownLoadObserver<File?>(){
            override fun onDownLoadStart() {

            }

            override fun onError2(e: ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
                downloadFinish.postValue(false)
            }

            override fun onDownLoadSuccess(t: File?) {
                val path = t?.path
                FileUtil.unZipEx(path, PathUtils.getExternalAppFilesPath() + "/", true, object :
                    UnZipListener {
                    // Set by error() and read in finished(), so downloadFinish reports false if
                    // any error was reported before extraction finished.
                    private var failed = false
                    override fun finished() {
                        downloadFinish.postValue(!failed)
                    }

                    override fun start() {

                    }

                    override fun progress(step: Int, total: Int) {

                    }

                    override fun error(code: Int, error: Throwable?) {
                        LogUtil.e("agnb", error?.message)
                        failed = true
                    }
                })
            }

            override fun onDownLoadFail(throwable: Throwable?) {
                LogUtil.e("agnb",throwable?.message)
                downloadFinish.postValue(false)
            }

            override fun onDownLoadProgress(now: Long, total: Long) {

            }
        })

    }

    /**
     * Only a true reply moves on to the random request; false ends the chain silently.
     */
    fun sendGetResetCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendResetCommand { result ->
                if (result as Boolean) {
                    sendGetRandomCommand()
                }
            }
        }
    }

    fun sendGetRandomCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendRandomCommand{ it ->
                LogUtil.e("agnb", it)
                // An empty random string stops the chain. Otherwise the random string and the
                // stored serial number are sent to the server, which returns the version and
                // license used to build the command word.
                if ((it as String).isNotEmpty()){
                    HttpService.getInstance().getFirmware(it, MmkvUtils.getInstance().sn,object : BaseObserver<NewFirmwareBean>() {
                        override fun onError2(e: ResponseThrowable?) {
                            LogUtil.e("agnb",e?.message)
                            // A server error clears the updating flag and shows its message, or an
                            // empty text when there is no message.
                            showError(TpmsApplication.getString(R.string.update_firmware_fail), e?.message ?: "")
                        }
                        override fun onNext(t: NewFirmwareBean) {
                            val baseCommand = ByteHexHelper.baseCommand( t.version,t.license)
                            // The random value from the device is passed along so that the
                            // download request can include it.
                            sendFixCommand(baseCommand, t.version, it)
                        }
                    })
                }
            }
        }
    }

    fun sendFixCommand(commandWord: String, version: String,random:String) {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendFixCommand(commandWord) { it ->
                if ((it as String).contains("640600")){
                    // Saves the image under the path and name that SystemUtil derives from the
                    // server version. downloadFinish is true only when onDownLoadSuccess runs.
                    HttpService.getInstance().downLoadFirmware("https://firmware.example/api/api/softInfo/getApkFirmware",SystemUtil.getFormatFirmwareBinPath(),SystemUtil.getFormatFirmwareBinName( version),random,MmkvUtils.getInstance().sn,object : FileDownLoadObserver<File?>(){
                        override fun onDownLoadStart() {

                        }
                        override fun onError2(e: ResponseThrowable?) {
                            downloadFinish.postValue(false)
                        }
                        override fun onDownLoadProgress(now: Long, total: Long) {

                        }
                        override fun onDownLoadSuccess(t: File?) {
                            downloadFinish.postValue(true)
                        }
                        override fun onDownLoadFail(throwable: Throwable?) {
                            downloadFinish.postValue(false)
                        }

                    })
                }

            }
        }
    }
}
