/*
 * Sends framed commands to a Bluetooth TPMS gun and routes each reply or timeout back to the
 * caller who sent it. Each public send method builds a byte frame from a hex string and a command
 * tag, then hands both to writeCommonFun. writeCommonFun shows an optional loading view, waits
 * briefly, writes through BleInstance, then records the sent command in transformFactory and
 * starts a 60 s timeout job. Incoming bytes reach transformFactory through one listener registered
 * with BleInstance under this object's hashCode. The factory then reports a value through onValue,
 * which cancels that timeout and passes the data to the caller. release() removes that listener
 * again.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

import androidx.lifecycle.viewModelScope

import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.utils.bluetooth.BleCore
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class TpmsGunBleWriteApi(private val viewModel: BaseViewModel) {
    companion object {
        //延迟发送的时间
        private const val DATA_DELAY_TIME = 100L
        /**
         * Used instead of DATA_DELAY_TIME when the frame is longer than BleCore.BLE_MTU.
         */
        private const val DATA_TOO_BIG_DELAY_TIME = 500L

        /**
         * 等待超时时间
         */
        private const val WAIT_TIMEOUT = 60 * 1000L
    }

    /**
     * Set once the BleInstance listener is registered, so later calls skip registering again.
     */
    private var hasInitInstance = false

    private fun checkAndRegisterInstanceListener() {
        if (hasInitInstance) {
            return
        }
        // The key is this instance's hashCode as a string; release() unregisters with the same
        // key.
        BleInstance.registerListener(hashCode().toString(),
            object : BleInstance.CallbackListenerOuter {
                override fun onData(data: ByteArray?) {
                    super.onData(data)
                    data?.let {
                        // Every non-null packet from the device goes to transformFactory, which
                        // matches it against the commands recorded by updateCommandAlreadySent.
                        transformFactory.updateDataReceived(it)
                    }
                }
            })
        hasInitInstance = true
    }

    /**
     * 返回一个通用的回调监听，主要控制LoadingView的显示隐藏
     */

    private fun getCommonCallBackListener(
        isNeedLoading: Boolean = true,
        dataListener: (Any) -> Unit
    ): WriteHelperCallback {
        // Both lambdas capture isNeedLoading, so callers that pass false never see the loading
        // view shown or hidden through them.
        val showLoadingFun = {
            if (isNeedLoading) viewModel.showLoading("")
        }
        val hideLoadingFun = {
            if (isNeedLoading) viewModel.hideLoading()
        }
        // Every UI change below is posted to Dispatchers.Main, because these hooks are called from
        // the IO coroutine and the BLE write callback.
        return object : WriteHelperCallback() {
            override fun onStart() {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    showLoadingFun()
                }
            }

            /**
             * A timeout hides the loading view directly, not through hideLoadingFun.
             */
            override fun onTimeout() {
                super.onTimeout()
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.hideLoading()
                }
            }

            /**
             * Only a failed write hides the loading view here. After a success it stays visible
             * until onDataBack or onTimeout.
             */
            override fun onWriteResult(isSuccess: Boolean) {
                super.onWriteResult(isSuccess)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    if (isSuccess.not()) {
                        viewModel.hideLoading()
                    }
                }
            }

            /**
             * The loading view is hidden first and dataListener runs last, all on the main thread.
             */
            override fun onDataBack(data: Any) {
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    hideLoadingFun()
                    super.onDataBack(data)
                    dataListener(data)
                }
            }
        }
    }

    /**
     * enumWriteTag and sendData together identify the pending command in transformFactory.
     * timeoutListener runs only when no reply arrives within WAIT_TIMEOUT after a successful
     * write.
     */
    private fun writeCommonFun(
        enumWriteTag: EnumWriteTag,
        sendData: ByteArray,
        dataCallBackListener: (Any) -> Unit,
        isNeedLoading: Boolean = true,
        timeoutListener: () -> Unit = {},
    ) {
        // Runs on Dispatchers.IO inside viewModelScope, so the delay and write stop if the
        // ViewModel's scope is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            //注册Instance监听,可以重复调用，只有未注册时才会真的调用注册监听
            checkAndRegisterInstanceListener()
            // A fresh callback is made for each write, so loading state and dataListener belong to
            // this one command.
            getCommonCallBackListener(isNeedLoading) { dataCallBackListener(it) }.let {
                it.onStart()
                // For example, a frame one byte longer than BleCore.BLE_MTU waits 500 ms before
                // writing, and any shorter frame waits 100 ms.
                if (sendData.size > BleCore.BLE_MTU) {
                    delay(DATA_TOO_BIG_DELAY_TIME)
                } else {
                    delay(DATA_DELAY_TIME)
                }
                // The result is cast to Boolean; a value of another type would throw
                // ClassCastException inside this callback.
                BleInstance.write(sendData) { result ->
                    val isSuccess = result as Boolean
                    it.onWriteResult(isSuccess)
                    // The outer listener set by registerListener also hears every write result,
                    // success or failure.
                    outerListener.onWriteResult(isSuccess)
                    // After a failed write no timeout is started and nothing is recorded as sent,
                    // so no reply is waited for.
                    if (isSuccess.not()) {
                        return@write
                    }
                    // If the timer runs out, the cached command is removed first, so a late reply
                    // is not matched to it. Then the caller's timeoutListener and the callback's
                    // onTimeout run.
                    val job = getDelayFun {
                        transformFactory.removeCommandCache(enumWriteTag, sendData)
                        timeoutListener()
                        it.onTimeout()
                    }
                    //写入成功后，需要等待60s,若60s内没有收到回复，则判定通信失败
                    job.start()
                    // Records this tag and frame as awaiting a reply. The listener below is how
                    // transformFactory delivers the matching value.
                    transformFactory.updateCommandAlreadySent(
                        enumWriteTag,
                        sendData,
                        object : TpmsGunBleWriteTransformFactory.CommonFactoryWriteListener() {

                            override fun onValue(data: Any?) {
                                super.onValue(data)
                                LogUtil.d(javaClass::class.java.simpleName, "取消定时器")
                                // Cancelling the job keeps the timeout path from firing once a
                                // reply has come back.
                                job.cancel()
                                // A null value still cancels the timer, but nothing is passed to
                                // onDataBack.
                                data?.let(it::onDataBack)
                            }
                        })
                }
            }
        }
    }


    /**
     * 延迟60s
     * 若延迟过程中有数据接收，则将此监听取消
     */
    internal fun getDelayFun(callback: () -> Unit): Job {
        val viewModel = this.viewModel
        // The returned Job is already launched, so the wait starts at once, and cancelling the Job
        // stops it.
        return viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(WAIT_TIMEOUT)
            // Re-checks cancellation after the wait, so a job cancelled by a reply does not run
            // callback.
            ensureActive()
            callback()
        }
    }

    /**
     *请求获取蓝牙枪的通信协议的版本
     */
    fun getDeviceVersion(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_GET_VERSION
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getDeviceVersion())
        // Uses the defaults: loading view shown, and no timeout listener.
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 请求获取固件升级前的状态
     */
    fun sendGetBootModeCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_GET_BOOT_MODE
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getBootModeCommand())
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 切换固件模式，切换为可升级模式
     *
     */
    fun sendSwitchBootModeCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SWITCH_BOOT_MODE
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getBootModeSwitchCommand())
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 请求与下位机建立连接
     */
    fun sendRequestConnectCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_LOWER_COMPUTER_CONNECT
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getLowerComputerConnectCommand())
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 校验验证码
     */
    fun sendVerifyVerificationCodeCommand(verificationCode: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_VERIFY_VERIFICATION_CODE
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getLowerComputerVerifyCommand(verificationCode))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送升级固件的信息，告知待发送数据的总长度
     */
    fun sendFirmwareUpdateInfoCommand(data: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_INFO
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getFirmwareUpdateDataLength(data))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送固件数据
     * 得到的数据为固件数据
     */
    fun sendFirmwareUpdateDataCommand(data: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_DATA
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getFirmwareUpdateDataCommand(data))
        // Passes false, so firmware data frames are written without the loading view.
        writeCommonFun(enumWriteTag, sendData, writeCallback, false)
    }

    /**
     * 改装数据的命令
     */
    fun sendProgrammeCommend(step: Int, data: String, writeCallback: (Any) -> Unit, timeoutListener: () -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_PROGRAMME
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getProgrammeCommand(step, data))
        // No loading view. The caller's timeoutListener is told when no reply comes within
        // WAIT_TIMEOUT.
        writeCommonFun(enumWriteTag, sendData, writeCallback, false, timeoutListener)
    }

    /**
     * 改装数据的命令，带ID与模式
     */
    fun sendProgrammeCommend88(
        step: Int,
        data: String,
        id: String,
        mode: String = "",
        writeCallback: (Any) -> Unit,
        timeoutListener: () -> Unit
    ) {
        // Shares the COMMAND_PROGRAMME tag with sendProgrammeCommend. Only the frame builder
        // differs, and it also takes id and mode.
        val enumWriteTag = EnumWriteTag.COMMAND_PROGRAMME
        val sendData =
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getProgrammeCommand88(step, data, id, mode))
        writeCommonFun(enumWriteTag, sendData, writeCallback, false, timeoutListener)
    }

    /**
     * 切换改装模式为激活模式
     */
    fun sendSwitchActivateModeCommend(id: Int, tireCount: Int, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SWITCH_ACTIVATE_MODE
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getSwitchActivateModeCommand(id, tireCount))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 切换改装模式为编程模式，数据字段有用
     */
    fun sendSwitchProgrammeModeCommend(tireCount: Int, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SWITCH_PROGRAMME_MODE
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getSwitchProgrammeModeCommand(tireCount))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送md5的校验码
     */
    fun sendMD5VerifyCommand(data: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SEND_MD5_VERIFY
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getMD5VerifyCommand(data))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送选择轮胎后的命令，区分激活模式与编程模式
     */
    fun sendChooseTire(isActivate: Boolean, position: Int, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SEND_CHOOSE_TIRE
        // Both branches use the COMMAND_SEND_CHOOSE_TIRE tag; isActivate only picks which frame
        // builder turns position into bytes.
        val sendData = if (isActivate)
            ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getChooseActivateTireCommand(position)) else ByteHexHelper.hexStringToBytes(
            TpmsGunBleCommandApi.getChooseProgrammeTireCommand(position)
        )
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 编程模式下发送选择轮胎项后的命令
     */
    fun sendChooseUnit(type: String, unit: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_SEND_CHOOSE_UNIT
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getChooseProgrammeUnitCommand(type, unit))
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 编程完成后在收到的编程结果文件中获取ID，位置字段
     * 激活需要
     */
    fun sendActivateAfterProgramme(id: Int, position: Int, writeCallback: (Any) -> Unit, timeoutListener: () -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_ACTIVATE_AFTER_PROGRAMME
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getActivateAfterProgramme(id, position))
        // Runs without the loading view, and the caller is told about a missing reply through
        // timeoutListener.
        writeCommonFun(enumWriteTag, sendData, writeCallback, false, timeoutListener)
    }

    /**
     * 蓝牙枪的重启命令，
     */
    fun sendResetCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_RESET
        // A fixed frame is sent as-is, without going through TpmsGunBleCommandApi.
        val sendData = ByteHexHelper.hexStringToBytes("55AAf0f800030224072A")
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送获取随机数的命令
     */
    fun sendRandomCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_RANDOM
        // The frame comes from dPUVerRandom, a fixed hex string, not from TpmsGunBleCommandApi.
        val sendData = dPUVerRandom()
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送传入的校验命令,供下位机校验
     */
    fun sendFixCommand(command: String, writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_VERIFY
        // The caller's hex string is converted and sent unchanged under the COMMAND_VERIFY tag.
        val sendData = ByteHexHelper.hexStringToBytes(command)
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 发送获取序列号命令
     */
    fun sendGetSnCommand(writeCallback: (Any) -> Unit) {
        val enumWriteTag = EnumWriteTag.COMMAND_GET_SN
        val sendData = ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getSn())
        writeCommonFun(enumWriteTag, sendData, writeCallback)
    }

    /**
     * 获取随机数的命令
     */
    private fun dPUVerRandom(): ByteArray {
        return ByteHexHelper.hexStringToBytes("55AAf0f800030124052B")
    }

    /**
     * Made on first use, either by an incoming packet or by the first write that records a
     * command.
     */
    internal val transformFactory: TpmsGunBleWriteTransformFactory by lazy { TpmsGunBleWriteTransformFactory() }
    /**
     * Starts as a no-op callback, so writeCommonFun can call it before any registerListener call.
     */
    internal var outerListener: WriteHelperCallback = object : WriteHelperCallback() {}
    /**
     * Holds one outer listener at a time; a new call replaces the previous one and makes sure
     * incoming data is being received.
     */
    fun registerListener(listener: WriteHelperCallback) {
        outerListener = listener
        checkAndRegisterInstanceListener()
    }

    /**
     * Removes the BleInstance listener registered under this instance's hashCode key.
     */
    fun release() {
        BleInstance.unRegisterListener(hashCode().toString())
    }


    /**
     * Every hook has an empty default, so a subclass overrides only the events it needs.
     */
    abstract class WriteHelperCallback {
        open fun onStart() {}
        open fun onWriteResult(isSuccess: Boolean) {}
        open fun onTimeout() {}
        open fun onDataBack(data: Any) {}
    }
}
