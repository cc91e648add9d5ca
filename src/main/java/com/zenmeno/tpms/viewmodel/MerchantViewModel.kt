/*
 * Loads and edits merchant data and uploads a logo image. merchantInfo and merchantUpdate both
 * post the returned MerchantInfo to the same LiveData, so one observer shows either the fetched or
 * the saved record. uploadAvatar uploads a local file and posts only the server id of the saved
 * image.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.entity.SaveImageBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.ToastUtil

class MerchantViewModel : BaseViewModel() {

    val merchantInfo = MutableLiveData<MerchantInfo>()

    /**
     * Holds the id from the last successful upload, taken from SaveImageBean.
     */
    val id = MutableLiveData<String>()

    fun merchantUpdate(logo_id:String,name:String,address:String,number:String){
        HttpService.getInstance().merchantUpdate(logo_id,name,address,number,object :BaseObserver<MerchantInfo>(){
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
                ToastUtil.showError(e?.message)
            }

            override fun onNext(t: MerchantInfo) {
                LogUtil.e("agnb",t)
                merchantInfo.postValue(t)
            }

        })
    }

    fun merchantInfo(){
        HttpService.getInstance().merchantInfo(object :BaseObserver<MerchantInfo>(){
            // Unlike the other calls, a failed fetch is only logged, with no toast.
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
            }

            override fun onNext(t: MerchantInfo) {
                LogUtil.e("agnb",t)
                merchantInfo.postValue(t)
            }

        })
    }

    /**
     * path is a local file path handed to uploadFile; on failure the error is logged and toasted,
     * and nothing is posted to id.
     */
    fun uploadAvatar(path:String){
        HttpService.getInstance().uploadFile(path ,object :BaseObserver<SaveImageBean>(){
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
                ToastUtil.showError(e?.message)
            }

            override fun onNext(t: SaveImageBean) {
                id.postValue(t.id)
            }

        })
    }

}
