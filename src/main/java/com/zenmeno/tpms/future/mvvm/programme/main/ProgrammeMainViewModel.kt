/*
 * Sends TPMS gun mode and unit commands over BLE and reports connection loss to the screen. At
 * construction it registers a BleInstance listener keyed by its hash code, and that listener posts
 * connect and disconnect events to isDisconnected. The send methods go through a lazily created
 * write API. onCleared writes the exit command, releases the write API and removes the listener
 * under the same key.
 */
package com.zenmeno.tpms.future.mvvm.programme.main

import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil

class ProgrammeMainViewModel : BaseViewModel() {
    private val writeApi: TpmsGunBleWriteApi by lazy {
        TpmsGunBleWriteApi(this)
    }

    //蓝牙断开的livedata
    val isDisconnected: MutableLiveData<Boolean> = MutableLiveData(false)

    //蓝牙连接状态变化的监听
    init {
        // The listener key comes from hashCode, and onCleared unregisters with the same string.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                // postValue lets these callbacks update the LiveData from any thread.
                isDisconnected.postValue(false)
            }

            override fun onDisconnected() {
                super.onDisconnected()
                isDisconnected.postValue(true)
            }
        })
    }

    //启动Activate模式, 发送指令
    fun sendActivateModeCommand(id: Int, tireCount: Int) {
        //获取主动模式指令，根据ID来找
        val activateModeCommand = TpmsUtil.getInstance().getActivateMap()[id]
        // The looked-up command only gates sending; the write API gets the id itself, and an
        // unknown id only logs an error.
        activateModeCommand?.let {
            writeApi.sendSwitchActivateModeCommend(id, tireCount) {

            }
        } ?: let {
            LogUtil.e(TAG, "寻找激活文件异常，id为 ： $id")
        }
    }

    //启动Programme模式, 发送指令
    fun sendProgrammeModeCommand(tireCount: Int) {
        writeApi.sendSwitchProgrammeModeCommend(tireCount) { }
    }

    //选择单位
    fun sendSelectUnit(type: String, unit: String) {
        writeApi.sendChooseUnit(type, unit) { }
    }

    override fun onCleared() {
        super.onCleared()
        //退出写模式
        BleInstance.write(ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getExitModelCommand())) {}

        writeApi.release()

        //移除蓝牙连接状态变化的监听
        BleInstance.unRegisterListener(hashCode().toString())
    }
}
