/*
 * Takes raw BLE notification bytes from a listener registered once on BleInstance and passes each
 * packet to a TpmsGunBleReadTransformFactory on a single-lane IO dispatcher. Each decoded tag is
 * then handed to the outer TpmsReadApiListener on the Main thread. The view model's loading
 * indicator is hidden when a data or cancel reply arrives, or by a timer that an activation start
 * arms. Calling registerListener connects to BleInstance, and release disconnects using the same
 * hashCode-based key.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
Noted：ble的指令读取工具类

 */
class TpmsGunBleReadApi(private val viewModel: BaseViewModel) {

    /**
     * Makes sure the BleInstance listener is added only once per instance; release does not clear
     * this flag, so a later registerListener only swaps the outer listener.
     */
    private var hasInitInstance = false
    private val readFactory: TpmsGunBleReadTransformFactory by lazy {
        TpmsGunBleReadTransformFactory()
    }
    /**
     * No-op default, so decoded replies that arrive before registerListener have a target and are
     * simply dropped.
     */
    private var outerListener: TpmsReadApiListener = object : TpmsReadApiListener() {}

    /**
     * Packets are joined and decoded in the order they arrive: the factory buffers a frame's
     * pieces, and the tool's start frame must reach the listener before its data frame.
     */
    private val readDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Timer that hides loading if no data reply follows an activation start; touched only on Main.
     */
    private var delayShowLoading: Job? = null


    companion object {
        /**
         * WAIT_TIMEOUT_LONG works out to 12 × 5000 = 60000 ms, the one-minute wait before the
         * activation timer hides loading.
         */
        private const val WAIT_TIMEOUT_SHORT = 5 * 1000L
        private const val WAIT_TIMEOUT_LONG = 12 * WAIT_TIMEOUT_SHORT
    }

    /**
     * The key is this object's hashCode as a string; release must pass the same key to remove the
     * listener.
     */
    private fun checkAndRegisterInstanceListener() {
        if (!hasInitInstance) {
            BleInstance.registerListener(
                hashCode().toString(),
                object : BleInstance.CallbackListenerOuter {
                    override fun onData(data: ByteArray?) {
                        super.onData(data)
                        // Null payloads are dropped; decoding runs on IO so the BLE callback
                        // returns without waiting for it, one packet at a time in arrival order.
                        if (data != null) {
                            viewModel.viewModelScope.launch(readDispatcher) {
                                readFactory.updateDataReceived(data,
                                    object : TpmsGunBleReadTransformFactory.CommonFactoryReadListener {
                                        override fun onStart() {
                                            viewModel.viewModelScope.launch(Dispatchers.Main) {

                                            }
                                        }

                                        override fun onValue(tag: EnumReadTag, data: Any?) {
                                            // Every tag is handled on Main, which keeps
                                            // outerListener calls and delayShowLoading changes on
                                            // a single thread.
                                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                                //防止底层只回复一次成功指令  添加一个延时框 为了关闭加载框
                                                when (tag) {
                                                    EnumReadTag.READ_START_ACTIVATE -> {
                                                        outerListener.onActivateStart()
                                                        // Cancelling the previous timer first means a
                                                        // repeated start restarts the 60 s countdown instead
                                                        // of running two timers.
                                                        delayShowLoading?.cancel()
                                                        delayShowLoading =
                                                            getDelayFun { viewModel.hideLoading.invoke() }
                                                    }
                                                    EnumReadTag.READ_START_ACTIVATE_DATA -> {
                                                        // A data reply ends the wait right away; the factory
                                                        // must deliver an ActivateResult here, or the cast
                                                        // throws.
                                                        delayShowLoading?.cancel()
                                                        viewModel.hideLoading.invoke()
                                                        outerListener.onActivateData(data as ActivateResult)
                                                    }
                                                    EnumReadTag.READ_CHOOSE_TIRE -> {
                                                        // This tag's payload is either an ActivateResult or
                                                        // an Int tire position; any other type is ignored,
                                                        // and loading is left as it is.
                                                        if (data is ActivateResult) {
                                                            outerListener.onActivateData(data)
                                                        }
                                                        if (data is Int) {
                                                            outerListener.onSwitchTire(data)
                                                        }
                                                    }
                                                    EnumReadTag.READ_ACTIVATE_CANCEL -> {
                                                        delayShowLoading?.cancel()
                                                        viewModel.hideLoading.invoke()
                                                        // The cancel payload must be an Int position, which
                                                        // is passed on unchanged.
                                                        outerListener.onActivateCancel(data as Int)
                                                    }
                                                }
                                            }
                                        }

                                        override fun onEnd() {
                                            viewModel.viewModelScope.launch(Dispatchers.Main) {

                                            }
                                        }

                                    })
                            }
                        }
                    }

                })
            hasInitInstance = true
        }
    }

    /**
     * 延时函数  一般用于界面显示或则等待指示等作用
     */
    private fun getDelayFun(callback: () -> Unit) = viewModel.viewModelScope.launch(Dispatchers.IO) {
        // delay already stops if the job is cancelled; ensureActive rechecks before the callback,
        // which then runs on an IO thread rather than Main.
        delay(WAIT_TIMEOUT_LONG)
        ensureActive()
        callback.invoke()
    }

    /**
     * 向外的注册函数
     */
    fun registerListener(listener: TpmsReadApiListener) {
        // Only the most recently registered listener receives callbacks; earlier ones are
        // replaced, not chained.
        outerListener = listener
        checkAndRegisterInstanceListener()
    }

    fun release() {
        // Only the BleInstance listener is removed; a running timer and already-launched decode
        // jobs stay tied to viewModelScope.
        BleInstance.unRegisterListener(hashCode().toString())
    }


    /**
     * Every callback defaults to doing nothing, so subclasses override only the events they need;
     * all of them are invoked on Main.
     */
    abstract class TpmsReadApiListener {
        open fun onActivateStart() {}
        open fun onActivateData(activateResult: ActivateResult) {}
        open fun onActivateCancel(position: Int) {}

        /**
         * 选中轮胎位置
         */
        open fun onSwitchTire(position: Int) {}
    }

}
