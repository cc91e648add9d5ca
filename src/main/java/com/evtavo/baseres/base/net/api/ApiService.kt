package com.evtavo.baseres.base.net.api

import com.evtavo.baseres.base.net.base.BaseNetResult
import com.evtavo.baseres.base.net.bean.AppVersionBean
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 协程方式的通用接口
 */
interface ApiService {

    /**
     * 下载文件（流式读取）
     */
    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

    /**
     * 最新的APP版本
     */
    @GET
    suspend fun getAppVersion(@Url url: String): BaseNetResult<AppVersionBean>
}
