/*
 * Connects the tire-activation screen to the TPMS tool over BLE. Events from the read helper are
 * posted into LiveData fields and show or hide the loading indicator. Tire choices are sent
 * through the write helper. Both helpers are released when the ViewModel is cleared.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read.TpmsGunBleReadApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.evtavo.baseres.base.mvvm.BaseViewModel

class ActivateViewModel : BaseViewModel() {

    var activateResult = MutableLiveData<ActivateResult>()
    var selectedTirePositionFromDevice = MutableLiveData<Int>()   //  设备上选择轮胎
    var cancelActivateResult = MutableLiveData<Int>()
    var activateStart = MutableLiveData<Boolean>()

    /**
     * Both helpers are lazy; the read helper is created in init, and the write helper on the first
     * sendSelectTire or in onCleared.
     */
    private val bleWriteHelper by lazy { TpmsGunBleWriteApi(this) }
    private val bleReadHelper by lazy { TpmsGunBleReadApi(this) }

    init {
        // postValue lets these callbacks publish to observers from any thread.
        bleReadHelper.registerListener(object : TpmsGunBleReadApi.TpmsReadApiListener() {

            override fun onActivateStart() {
                super.onActivateStart()
                // Loading is shown when activation starts and hidden once an activation result
                // arrives.
                activateStart.postValue(true)
                showLoading.invoke("")
            }

            override fun onActivateData(activateResult: ActivateResult) {
                super.onActivateData(activateResult)

                this@ActivateViewModel.activateResult.postValue(activateResult)
                hideLoading.invoke()
            }

            override fun onSwitchTire(position: Int) {
                super.onSwitchTire(position)

                // A switch of tire on the device and a cancel both reset activateStart to false
                // before reporting the position.
                activateStart.postValue(false)
                selectedTirePositionFromDevice.postValue(position)
            }
            override fun onActivateCancel(position: Int) {
                super.onActivateCancel(position)
                activateStart.postValue(false)
                cancelActivateResult.postValue(position)
            }
        })
    }
    fun sendSelectTire(position:Int) {
        // The completion callback is empty, so the outcome of the send is not reported to
        // observers.
        bleWriteHelper.sendChooseTire(true, position) {

        }
    }

    override fun onCleared() {
        super.onCleared()
        bleWriteHelper.release()
        bleReadHelper.release()
    }

}
