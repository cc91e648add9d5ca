/*
 * Shared view model of LiveData events; BaseFragment reads networkState from the application-level
 * provider and reacts only to true values.
 */
package com.evtavo.baseres.base.mvvm

import com.kunminx.architecture.ui.callback.UnPeekLiveData

class SharedViewModel : BaseViewModel() {
    val loginResult = UnPeekLiveData<Boolean>()
    val userUpdateResult = UnPeekLiveData<Boolean>()
    
    // 网络状态LiveData，用于多个Activity/Fragment共享网络状态
    val networkState = UnPeekLiveData<Boolean>()
    
    val sendGetSnResult = UnPeekLiveData<String>()
    val sendUsbDisconnect = UnPeekLiveData<Boolean>()
}
