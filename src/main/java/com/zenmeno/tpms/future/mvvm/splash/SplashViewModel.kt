package com.zenmeno.tpms.future.mvvm.splash

import com.evtavo.baseres.base.mvvm.BaseViewModel

/**
 *Description:数据ViewModel
 */
class SplashViewModel: BaseViewModel() {

}
