/*
 * Base model that gives subclasses Retrofit services from ApiServiceManager and a one-off file
 * download.
 */
package com.evtavo.baseres.base.mvvm

import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.net.api.ApiService
import com.evtavo.baseres.base.net.api.ApiServiceManager
import com.evtavo.baseres.net.LocalServer
import com.evtavo.baseres.util.FileUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 *
 * model类
 */
open class BaseModel {

    fun <T> getNetService(service: Class<T>): T = ApiServiceManager.getService(service)

    suspend fun downloadFile(url:String,name:String,downLoadListener: FileUtil.FileDownloadListener){
        try {
            // A new Retrofit client with the LocalServer interceptor is built on each call; url is
            // passed to download, not used as the base URL.
            val apiService = Retrofit.Builder().baseUrl("https://wwww.test.com/").client(OkHttpClient.Builder().addInterceptor(LocalServer).build()).build().create(ApiService::class.java)
            val response = apiService.download(url)
            FileUtil.saveFileByResponse(Utils.getApp(), response, name,downLoadListener)
        }catch (e:Throwable){
            downLoadListener.onError(e.message.toString())
        }
    }
}
