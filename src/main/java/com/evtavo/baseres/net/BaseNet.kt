/*
 * Builds the shared OkHttpClient and Retrofit instance around a cached token. baseNet must run
 * first, because it creates apiConfig, which the authenticator uses to refresh. Every request gets
 * a Bearer header from the token in MmkvUtils. A rejected request reaches the authenticator, which
 * refreshes synchronously, caches the new token and retries, stopping after three linked
 * responses. Traffic is logged both to a file and to logcat with Authorization masked.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.entity.AuthBean
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object BaseNet {
    private lateinit var okHttpClient: OkHttpClient
    /**
     * Resolved once, when the object is first used; the file interceptor appends each log line
     * here.
     */
    private val logPath = "${FileUtil.getAppPath("okhttp")}" + "/OkHttpLog.log"
    var headers: Map<String, String> = HashMap()
    /**
     * Milliseconds, so the connect timeout is 30 seconds.
     */
    private const val TIME_OUT: Long = 30000
    private lateinit var apiConfig: ApiConfig
    fun baseNet(fileDownLoadObserverMap: Map<String, FileDownLoadObserver<File>>): Retrofit {
        val logging = HttpLoggingInterceptor { message ->
            FileUtil.saveFileAppend(message.trimIndent(), logPath)
        }
        logging.level = HttpLoggingInterceptor.Level.BASIC
        //避免令牌写入日志
        logging.redactHeader("Authorization")
        val mLoggingInterceptor = HttpLoggingInterceptor()
        mLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        mLoggingInterceptor.redactHeader("Authorization")
        // Application interceptors run in the order added, so the token header is set before the
        // domain header moves the request to another host; network interceptors see the request as
        // actually sent.
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(logging)
            .addNetworkInterceptor(mLoggingInterceptor)
            .addInterceptor(mHeaderInterceptor)
            .authenticator(getAuthenticator())
            .addInterceptor(ChangeBaseUrlInterceptor())
            .addInterceptor(LocalServer)
            .addNetworkInterceptor(DownloadInterceptor(fileDownLoadObserverMap))
        var mOkHttpClient=builder.build()
        okHttpClient = mOkHttpClient
         // Scalars comes before Gson so String return types get the raw body; Gson accepts any
         // type and would otherwise claim them.
         var retrofit = Retrofit.Builder() //设置OKHttpClient,如果不设置会提供一个默认的
            .client(mOkHttpClient)
            //转换器工厂，将响应结果自动处理为String
            .addConverterFactory(ScalarsConverterFactory.create())
            //转换器工厂，将响应结果自动转换为实体类
            .addConverterFactory(GsonConverterFactory.create())
            //RxJava3CallAdapterFactory
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl(URLConstant.BASE_URL)
            .build()
        apiConfig = retrofit.create(ApiConfig::class.java)
        return retrofit
    }

    /**
     * Counts this response plus every priorResponse behind it, so a response with two earlier ones
     * gives 3.
     */
    private fun responseCount(response: Response): Int {
        var result = 1
        var r: Response? = response
        while (r!!.priorResponse.also { r = it } != null
        ) {
            result++
        }
        return result
    }

    private fun getAuthenticator(): Authenticator {
       return Authenticator { _, response ->
            // 登录失败
            LogUtil.e("agnb", "token 失效")
            var authBean:AuthBean?
            var authToken:String
            // A first rejection has no prior response and always tries a refresh; at the third
            // linked rejection responseCount reaches 3 and retrying stops.
            if (response.priorResponse != null) {
                //如果超过最大尝试次数,则不进行重试
                if (responseCount(response) >= 3) {
                    return@Authenticator null
                }
            }
            authBean = MmkvUtils.getInstance().authBean
            // With an empty cached token, or one already marked expired, returning null hands the
            // caller the original error response.
            authToken = authBean!!.access_token
            //判断token是不是过期了
            if (authToken.isEmpty() || authBean!!.tokenIsExpired) {
                return@Authenticator null
            }
            //获取新的token
            val call = apiConfig.refreshToken()
            // Runs on the current OkHttp thread through this same client, so the header
            // interceptor attaches the old token to the refresh call.
            val f = call.execute()
            authBean = f.body()
            if (authBean != null) {
                // Records when this token was fetched before it is cached.
                authBean!!.token_request_time = System.currentTimeMillis()
                //缓存token
                MmkvUtils.getInstance().authBean = (authBean!!)
                //带入新token进行请求
                return@Authenticator response.request.newBuilder()
                    .header("Authorization", " Bearer " + MmkvUtils.getInstance().authBean.access_token)
                    .build()
            }
            return@Authenticator null
        }
    }

    /**
     * 全局设置请求头
     */
    private val mHeaderInterceptor =
        Interceptor { chain: Interceptor.Chain ->
            val originalRequest = chain.request()
            val requestBuilder = originalRequest.newBuilder()
            val baseUrl = originalRequest.headers("baseUrl")
            var request = originalRequest.newBuilder()
            // Read on every call, so a token cached by the authenticator applies to all later
            // requests.
            val authBean: AuthBean = MmkvUtils.getInstance().authBean
            var authToken = authBean.access_token
            request.header("Authorization", """Bearer $authToken""")
            chain.proceed(request.build())
        }
}
