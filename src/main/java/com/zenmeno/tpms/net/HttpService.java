/*
 * Wraps the app's HTTP and SOAP calls behind one lazily created instance that builds three
 * Retrofit proxies: netApi and apiConfig for plain calls, soapApiConfig for XML bodies. Every
 * proxy's client runs mHeaderInterceptor, which can reroute a request to another host named by a
 * "baseUrl" marker header and stamps it with the static headers, token, uid and stored bearer
 * token. Public methods build parameters, run the call on the io scheduler, unwrap the response
 * with a HandleFuc-style mapper, replace errors through HttpResponseFunc and deliver to the
 * caller's observer. Download methods keep their observer in fileDownLoadObserverMap while the
 * transfer runs and remove it at its first notification. getSoftList and getAllDownload chain or
 * zip several calls into one merged firmware-plus-software list.
 */
package com.zenmeno.tpms.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.zenmeno.tpms.entity.AcademyData;
import com.zenmeno.tpms.entity.AppUpdateBean;
import com.zenmeno.tpms.entity.CheckRegisterPhoneResult;
import com.zenmeno.tpms.entity.ConvertSoftBean;
import com.zenmeno.tpms.entity.FirmwareBean;
import com.zenmeno.tpms.entity.NewFirmwareBean;
import com.zenmeno.tpms.entity.SaveImageBean;
import com.zenmeno.tpms.entity.SoftBean;
import com.zenmeno.tpms.entity.TpmsDownloadBinBean;
import com.zenmeno.tpms.entity.UploadProgrammeInfo;
import com.zenmeno.tpms.entity.UploadTaskParams;
import com.zenmeno.tpms.entity.UploadTaskResult;
import com.zenmeno.tpms.entity.UserInfo;
import com.zenmeno.tpms.entity.VersionInfo;
import com.zenmeno.tpms.entity.soap.RequestHeader;
import com.zenmeno.tpms.entity.soap.SoapBean;
import com.zenmeno.tpms.entity.soap.SoapParams;
import com.zenmeno.tpms.entity.soap.SoapRequestBodyBean;
import com.zenmeno.tpms.entity.soap.SoapSoftParams;
import com.zenmeno.tpms.entity.soap.SoapSoftResponse;
import com.zenmeno.tpms.entity.soap.X431PadSoft;
import com.zenmeno.tpms.util.MD5Util;
import com.evtavo.baseres.base.net.bean.BaseResult;
import com.evtavo.baseres.base.net.bean.BaseResult2;
import com.evtavo.baseres.entity.AuthBean;
import com.evtavo.baseres.entity.MerchantInfo;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.entity.soap.LoginBean;
import com.evtavo.baseres.handle.BaseObserver;
import com.evtavo.baseres.handle.ExceptionHandle;
import com.evtavo.baseres.log.LogUtil;
import com.evtavo.baseres.net.BaseNet;
import com.evtavo.baseres.net.FileDownLoadObserver;
import com.evtavo.baseres.net.LocalServer;
import com.evtavo.baseres.util.CommonUtils;
import com.evtavo.baseres.util.FileUtil;
import com.evtavo.baseres.util.MmkvUtils;
import com.evtavo.baseres.util.SystemUtil;
import com.evtavo.baseres.util.ToastUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.Authenticator;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class HttpService {


    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile HttpService httpService;
    /**
     * Read by the interceptor when each request is sent, so setting it affects the next call;
     * while null, no access-utoken header is added.
     */
    public String token;
    /**
     * Same rule as token: sent as access-uid only when non-null.
     */
    public String uid;
    /**
     * Holds the observers of downloads in progress, keyed by download id ("1" for downLoad and
     * downLoadFirmware, the product id for downSoft). It is also handed to BaseNet.baseNet each
     * time a Retrofit is built, and getFileDownLoadObserverMapSize reports its size.
     */
    public Map<String, FileDownLoadObserver<File>> fileDownLoadObserverMap = new HashMap<>();

    /**
     * 超时时间
     */
    private final static long TIME_OUT = 30 * 1000;

    /**
     * Static and shared by every instance; each entry is set on every outgoing request, replacing
     * any header of the same name that the API interface declared.
     */
    public static Map<String, String> headers = new HashMap<>();

    /**
     * Log file kept under the app's "okhttp" directory; checkedHttpLogFile deletes it at
     * construction once it grows past the size limit.
     */
    private final String logPath = FileUtil.INSTANCE.getAppPath("okhttp") + "/OkHttpLog.log";

    /**
     * Not read in the code shown here; routing by the "baseUrl" marker only uses the two entries
     * the constructor copies into baseUrlMap.
     */
    public String BASE_URL = "http://api.service-one.example/";
    public String THINK_H5_URL = "https://h5.service-two.example/";
    /**
     * Copied into baseUrlMap by the constructor, so reassigning this field later does not change
     * where marked requests are sent.
     */
    public String BASE_URL_UPLOAD = "http://203.0.113.9:9013";
    public String BASE_URL_DOWNLOAD = "https://download.service-three.example";

    /**
     * Maps a "baseUrl" marker header value to a full URL, of which only the scheme, host and port
     * are used; filled once in the constructor.
     */
    private final HashMap<String, String> baseUrlMap = new HashMap<>();

    private final ErrorTransformer transformer = new ErrorTransformer();

    // 请求拦截
    Interceptor mHeaderInterceptor = chain -> {
        // The marker header only picks a host and is stripped before the request leaves, even when
        // its value is empty or unknown; in those cases the URL is left as it was.
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        List<String> headerValues = request.headers("baseUrl");
        if (headerValues.size() > 0) {
            builder.removeHeader("baseUrl");

            String headerValue = headerValues.get(0);
            if (!TextUtils.isEmpty(headerValue) && baseUrlMap.containsKey(headerValue)) {
                HttpUrl newBaseUrl = HttpUrl.get(baseUrlMap.get(headerValue));
                HttpUrl oldHttpUrl = request.url();
                // Only scheme, host and port are swapped, so the path and query stay: a request to
                // /upload/a?b=1 marked BASE_URL_UPLOAD keeps /upload/a?b=1 but takes its scheme,
                // host and port from the BASE_URL_UPLOAD value.
                HttpUrl newFullUrl = oldHttpUrl
                        .newBuilder()
                        .scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();
                request = builder.url(newFullUrl).build();
            }
        }
        // Built from the possibly rewritten request so the new URL and the removed marker carry
        // over into the headers added below.
        Request.Builder newBuilder = request.newBuilder();
        // 添加新的参数
        for (String key : headers.keySet()) {
            // header() replaces earlier values rather than appending, so a static entry overrides
            // a same-named header set by the API method.
            newBuilder.header(key, headers.get(key));
        }
        if (token != null) {
            newBuilder.header("access-utoken", token);
        }
        if(uid != null){
            newBuilder.header("access-uid", uid);
        }
        // The access token is read from the stored AuthBean on every request, so a refreshed token
        // is used by the next call without rebuilding any client.
        newBuilder.header("Authorization","Bearer " + MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token());
        return chain.proceed(newBuilder.build());

    };

    /**
     * OkHttp calls authenticate when a response asks for credentials; returning a request retries
     * with it, returning null gives up and hands that response to the caller.
     */
    protected Authenticator getAuthenticator() {
        return new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                LogUtil.e("agnb","token 失效");
                // responseCount counts this response plus all earlier ones in the retry chain:
                // after the first challenge it is 1 and a retry follows, after the second it is 2
                // and another follows, and at the third it is 3, so the authenticator stops.
                if (responseCount(response) >= 3) {
                    //如果超过3次身份验证，那么就放弃
                    return null; //if we failed more than 3 times, just give up
                }
                AuthBean authBean = MmkvUtils.Companion.getInstance().getAuthBean();
                // No refresh is tried when no AuthBean is stored, its access token is empty, or it
                // is marked expired.
                if(authBean == null || authBean.getAccess_token().isEmpty() || authBean.getTokenIsExpired()){
                    return null;
                }
                // A blocking execute() is used because authenticate must return the retry request
                // synchronously; a missing body ends the retries.
                AuthBean b = apiConfig.refreshToken().execute().body();
                if(b == null){
                    return null;
                }
                // Stored first so that later requests, which read the token in mHeaderInterceptor,
                // also pick up the refreshed value.
                MmkvUtils.Companion.getInstance().setAuthBean(b);
                return response.request().newBuilder()
                        .header("Authorization", " Bearer " + MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token()).build();
            }
        };
    }

    /**
     * Walks priorResponse links back to the first response of the chain; a response with no prior
     * one gives 1.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }
    // generate api
    private final NetApi netApi = retrofit(false).create(NetApi.class);
    /**
     * Each proxy gets its own client from retrofit(); only the SOAP proxy is built with the XML
     * converter. Field initialisers run before the constructor body, so baseUrlMap is filled after
     * the proxies exist but before any request can be made.
     */
    private final SoapApiConfig soapApiConfig = retrofit(true).create(SoapApiConfig.class);
    private final ApiConfig apiConfig = retrofit(false).create(ApiConfig.class);

    /**
     * Registers the two marker names the interceptor understands, then trims the HTTP log file.
     */
    public HttpService() {
        // the hosts named by the "baseUrl" header of NetApi
        baseUrlMap.put("BASE_URL_UPLOAD", BASE_URL_UPLOAD);
        baseUrlMap.put("BASE_URL_DOWNLOAD", BASE_URL_DOWNLOAD);
        checkedHttpLogFile();
    }

    /**
     * BaseNet's Retrofit (its authenticator refreshes the token on a 401), its client joined with
     * this service's header interceptor; with xml, SOAP bodies are written and read as XML before
     * any other converter.
     */
    private Retrofit retrofit(boolean xml) {
        // The base Retrofit comes from BaseNet with the download observer map, and its OkHttp
        // client is extended rather than replaced.
        Retrofit retrofit = BaseNet.INSTANCE.baseNet(fileDownLoadObserverMap);
        // The cast relies on BaseNet's call factory being an OkHttpClient. newBuilder() keeps that
        // client's settings, and the header interceptor is added ahead of LocalServer, so
        // LocalServer sees the rewritten URL and the added headers.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(mHeaderInterceptor)
                .addInterceptor(LocalServer.INSTANCE)
                .build();
        Retrofit.Builder builder = retrofit.newBuilder().client(client);
        if (xml) {
            // Inserted at index 0 because Retrofit asks converter factories in list order, so XML
            // handles SOAP bodies before any converter BaseNet already registered.
            builder.converterFactories().add(0, SimpleXmlConverterFactory.create());
        }
        return builder.build();
    }

    /**
     * Double-checked locking: the unsynchronised check keeps later calls cheap, and the check
     * inside the lock stops two threads from each creating an instance.
     */
    public static HttpService getInstance() {
        if (httpService == null) {
            synchronized (HttpService.class) {
                if (httpService == null) {
                    httpService = new HttpService();
                }
            }
        }
        return httpService;
    }

    private void checkedHttpLogFile() {
        // Size in the unit FileUtil selects with code 3; when it is above 20 the whole log file is
        // deleted so logging starts afresh.
        double logFileSize = FileUtil.INSTANCE.getFileOrFilesSize(logPath, 3);
        if (logFileSize > 20) {
            FileUtil.INSTANCE.deleteFile(logPath);
        }
    }

    /**
     * Runs the call on the io scheduler and passes results and errors straight to the observer;
     * like the other netApi wrappers it adds no unwrapping or error mapping.
     */
    public void uploadSuccessProgramme(UploadProgrammeInfo uploadProgrammeInfo, BaseObserver<BaseResult> baseObserver) {
        netApi.uploadSuccessProgramme(uploadProgrammeInfo).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void uploadFailProgramme(UploadProgrammeInfo uploadProgrammeInfo, BaseObserver<BaseResult> baseObserver) {
        netApi.uploadFailProgramme(uploadProgrammeInfo).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }


    /**
     * Same pattern: the observer receives the BaseResult envelope as the server returns it.
     */
    public void checkRegisterPhone(String phone, BaseObserver<BaseResult<CheckRegisterPhoneResult>> baseObserver) {
        netApi.checkRegisterPhone(phone).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void sendSms(String phone, int lang, BaseObserver<BaseResult> baseObserver) {
        netApi.sendSms(phone, lang).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void register(String phone, String password, String code, BaseObserver<BaseResult> baseObserver) {
        netApi.register(phone, password, code).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void modifyPassword(String oldPassword, String password, BaseObserver<BaseResult> baseObserver) {
        netApi.modifyPassword(oldPassword, password).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void resetPassword(String phone, String smsCode, String password, BaseObserver<BaseResult> baseObserver) {
        netApi.resetPassword(phone, smsCode, password).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void getUserInfo(BaseObserver<BaseResult<UserInfo>> baseObserver) {
        netApi.getUserInfo().subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    public void logout(BaseObserver<BaseResult<String>> baseObserver) {
        netApi.logout().subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * Sends the installed app version and a fixed app key; deciding whether an update exists is
     * left to the server and the VersionInfo result.
     */
    public void checkAppVersion(BaseObserver<BaseResult<VersionInfo>> baseObserver) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("version", SystemUtil.getAppVersion());
        paramsMap.put("appkey", "APP_SS_TPMS");
        netApi.checkAppVersion(paramsMap).subscribeOn(Schedulers.io()).subscribe(baseObserver);
    }

    /**
     * The observer is put in the map under id "1" and that id is passed with the request. The body
     * is written to descFileDir/descFileName by the observer's saveFile, and an IOException is
     * rethrown so the observer gets it through onError.
     */
    public void downLoad(String url, final String descFileDir, final String descFileName, FileDownLoadObserver<File> fileDownLoadObserver) {
        fileDownLoadObserverMap.put("1", fileDownLoadObserver);
        netApi.download(url, "1").subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    File file = null;
                    try {
                        file = fileDownLoadObserver.saveFile(responseBody, descFileDir, descFileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return file;
                })
                .doOnEach(notification -> {
                    // doOnEach fires on onNext as well as onError and onComplete, so the entry is
                    // removed as soon as the file is saved, before completion reaches the
                    // observer.
                    fileDownLoadObserverMap.remove("1");
                })
                .observeOn(Schedulers.computation())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * 固件下载
     *
     * @param url                    下载路径
     * @param descFileDir            文件保存目录
     * @param descFileName           文件名称
     * @param sn                     SN
     * @param random                 随机字符串
     * @param fileDownLoadObserver   下载进度观察者
     */
    public void downLoadFirmware(String url, final String descFileDir, final String descFileName, final String random, final String sn, FileDownLoadObserver<File> fileDownLoadObserver) {
        // Shares key "1" with downLoad, so only one entry for these two methods can exist in the
        // map at a time.
        fileDownLoadObserverMap.put("1", fileDownLoadObserver);
        // The URL, random string and SN go to netApi.downloadFirmware with two fixed literal
        // arguments; saving, map cleanup and delivery follow downLoad exactly.
        netApi.downloadFirmware(url, random, sn, "2", "1").subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    File file = null;
                    try {
                        file = fileDownLoadObserver.saveFile(responseBody, descFileDir, descFileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    }
                    return file;
                })
                .doOnEach(notification -> {
                    fileDownLoadObserverMap.remove("1");
                })
                .observeOn(Schedulers.computation())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * Asks for the download list for a fixed serial literal; HandleFuc unwraps the envelope to the
     * list, and HttpResponseFunc supplies the replacement stream for any error.
     */
    public void getDownloadBinVersion(BaseObserver<List<TpmsDownloadBinBean>> baseObserver) {
        Map<String,String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("sn","960750000001");
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyMap));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<List<TpmsDownloadBinBean>>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * Same lookup for the given sn, followed by a download of the first entry's link to
     * firmware.zip in the external app data directory. This method does not put the observer in
     * fileDownLoadObserverMap.
     */
    public void getDownloadBin(String sn,FileDownLoadObserver<File> fileDownLoadObserver){
        Map<String,String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("sn",sn);
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyMap));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<List<TpmsDownloadBinBean>>())
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<TpmsDownloadBinBean>, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> apply(List<TpmsDownloadBinBean> list) throws Throwable {
                        // get(0) throws on an empty list, and that exception reaches the observer
                        // as an error.
                        return netApi.download(list.get(0).getDownloadLink(),"1");
                    }
                })
                .map(new io.reactivex.rxjava3.functions.Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Throwable {
                        File file = null;
                        try {
                            file = fileDownLoadObserver.saveFile(responseBody,PathUtils.getExternalAppDataPath(),"firmware.zip");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(fileDownLoadObserver);
    }

    /**
     * Same chain as getDownloadBin but with the fixed serial literal, saving to 1.zip instead.
     * Placing subscribeOn before flatMap still subscribes the whole upstream on the io scheduler.
     */
    public void directDownload(FileDownLoadObserver<File> fileDownLoadObserver) {
        Map<String,String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("sn","960750000001");
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyMap));
        apiConfig.getDownloadBin(requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<List<TpmsDownloadBinBean>>())
                .subscribeOn(Schedulers.io())
                .flatMap(new io.reactivex.rxjava3.functions.Function<List<TpmsDownloadBinBean>, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(List<TpmsDownloadBinBean> list) throws Throwable {
                        return netApi.download(list.get(0).getDownloadLink(),"1");
                    }
                })
                .map(new io.reactivex.rxjava3.functions.Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Throwable {
                        File file = null;
                        try {
                            file = fileDownLoadObserver.saveFile(responseBody, PathUtils.getExternalAppDataPath(), "1.zip");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .subscribe(fileDownLoadObserver);
    }
    /**
     * The third login argument is always an empty string; the AuthBean reaches the observer
     * without any unwrapping mapper.
     */
    public void login(String name,String account,BaseObserver<AuthBean> baseObserver){
        apiConfig.login(name,account,"")
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * The single argument is sent as "phone" when CommonUtils reports the CN setting and as
     * "email" otherwise, so despite its name it may carry a phone number.
     */
    public void getVerifyCode(String email,BaseObserver<String> baseObserver){
        Map<String,String> requestBodyMap = new HashMap<>();
        if(CommonUtils.INSTANCE.isCN()){
            requestBodyMap.put("phone",email);
        }else {
            requestBodyMap.put("email",email);
        }
        apiConfig.getVerifyCode(requestBodyMap)
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    public void findPasswordCodes(String email,BaseObserver<String> baseObserver){
        Map<String,String> requestBodyMap = new HashMap<>();
        if(CommonUtils.INSTANCE.isCN()){
            requestBodyMap.put("phone",email);
        }else {
            requestBodyMap.put("email",email);
        }
        apiConfig.findPasswordCodes(requestBodyMap)
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * The channel type follows the same branch: "sms" goes with a phone key and "mail" with an
     * email key. HandleLogin maps the response to the String the observer receives.
     */
    public void findPassword(String email,String code,String password,BaseObserver<String> baseObserver){
        Map<String,String> requestBodyMap = new HashMap<>();
        String type;
        if(CommonUtils.INSTANCE.isCN()){
            requestBodyMap.put("phone",email);
            type = "sms";
        }else {
            requestBodyMap.put("email",email);
            type = "mail";
        }
        apiConfig.findPassword(requestBodyMap,type,code,password)
                .map(new HandleLogin<>())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * Five-argument overload that, unlike the three-argument one above, uses apiConfig and the
     * same phone or email choice as findPassword.
     */
    public void register(String email,String name,String code,String password,BaseObserver<String> baseObserver){
        Map<String,String> requestBodyMap = new HashMap<>();
        String type;
        if(CommonUtils.INSTANCE.isCN()){
            requestBodyMap.put("phone",email);
            type = "sms";
        }else {
            requestBodyMap.put("email",email);
            type = "mail";
        }
        apiConfig.register(requestBodyMap,type,name,code,password)
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * Saves merchant details and then fetches them again, so the observer receives the stored
     * MerchantInfo rather than the update response. Errors from the update are replaced by
     * HttpResponseFunc before the flatMap, while errors from the fetch are not.
     */
    public void merchantUpdate(String logo_id,String name,String address,String phone,BaseObserver<MerchantInfo> baseObserver){
        apiConfig.merchantUpdate(logo_id,name,address,phone)
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .flatMap(new io.reactivex.rxjava3.functions.Function<String, ObservableSource<BaseResult2<MerchantInfo>>>() {
                    @Override
                    public ObservableSource<BaseResult2<MerchantInfo>> apply(@io.reactivex.rxjava3.annotations.NonNull String s) throws Throwable {
                        // Runs only when the update emits a value, so the toast appears before the
                        // follow-up fetch starts.
                        ToastUtil.show(com.venu.tpms.R.string.saved);
                        return apiConfig.merchantInfo();
                    }
                })
                .map(new HandleFuc2<>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * HandleFuc2 unwraps the BaseResult2 envelope to its MerchantInfo.
     */
    public void merchantInfo(BaseObserver<MerchantInfo> baseObserver){
        apiConfig.merchantInfo()
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<MerchantInfo>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * Sends the user id with a fixed client key literal; HandleFuc2 unwraps the AppUpdateBean.
     */
    public void checkUpdate(String userId,BaseObserver<AppUpdateBean> baseObserver){
        apiConfig.checkUpdate(userId,"i-VENU")
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<AppUpdateBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    public void userInfo(BaseObserver<UserBean> baseObserver){
        apiConfig.userInfo()
                .onErrorResumeNext(new HttpResponseFunc<UserBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * params must already be a JSON string; it is sent as the request body unchanged. HandleLogin
     * reduces the response to a String.
     */
    public void updateUserInfo(String params,BaseObserver<UserBean> baseObserver){
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params);
        apiConfig.updateUserInfo(requestBody)
                .map(new HandleLogin<>())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .flatMap(new io.reactivex.rxjava3.functions.Function<String, ObservableSource<UserBean>>() {
                    @Override
                    public ObservableSource<UserBean> apply(@io.reactivex.rxjava3.annotations.NonNull String s) throws Throwable {
                        // An empty string counts as success and leads to a fresh userInfo fetch
                        // for the observer. Any other text is shown as a toast and becomes an
                        // error carrying that text, for example "bad name" gives a toast and
                        // onError.
                        if(!s.isEmpty()){
                            ToastUtil.show(s);
                            return Observable.error(new RuntimeException(s));
                        }
                        return apiConfig.userInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    //getSoft
    public void getSoft(String sn,BaseObserver<List<SoftBean>> baseObserver){
        // lanType and bitType are fixed literals sent with the serial in the JSON body.
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("sn", sn);
        requestBodyMap.put("lanType", "1001");
        requestBodyMap.put("bitType", "32");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBodyMap));
        // The access token is passed as an explicit argument in addition to the Authorization
        // header the interceptor adds.
        apiConfig.getSoft(MmkvUtils.Companion.getInstance().getAuthBean().getAccess_token(),requestBody)
                .map(new HandleFuc<>())
                .onErrorResumeNext(new HttpResponseFunc<List<SoftBean>>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);

    }


    /**
     * Builds a multipart form whose metadata (name, hash, MIME type, storage set to "public")
     * comes from taskParams, with the file part read from the path in taskParams.getFile().
     */
    public void uploadAvatar(UploadTaskParams taskParams, BaseObserver<UploadTaskResult> baseObserver){
        RequestBody requestBody2 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("filename",taskParams.getFilename())
                .addFormDataPart("hash",taskParams.getHash())
                .addFormDataPart("size","100")
                .addFormDataPart("mime_type",taskParams.getMime_type())
                .addFormDataPart("storage","public")
                .addFormDataPart("storage.channel","public")
                .addFormDataPart("file", taskParams.getFilename(),
                        RequestBody.create(MediaType.parse("image/*"), new File(taskParams.getFile()))).
                build();
        apiConfig.uploadAvatar(requestBody2)
                .onErrorResumeNext(new HttpResponseFunc<UploadTaskResult>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * The hash part is the MD5 hex of the file contents computed by FileUtils, width and height
     * are fixed at 200, and the MIME type comes from FileUtil.
     */
    public void uploadFile(String file,BaseObserver<SaveImageBean> baseObserver){
        File f = new File(file);
        RequestBody requestBody2 = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", f.getName(),
                        RequestBody.create(MediaType.parse("image/*"), f)).
                addFormDataPart("hash",com.blankj.utilcode.util.FileUtils.getFileMD5ToString(f))
                .addFormDataPart("origin_filename",f.getName())
                .addFormDataPart("width","200")
                .addFormDataPart("height","200")
                .addFormDataPart("mime_type",FileUtil.INSTANCE.getMimeType(f))
                .build();
        apiConfig.uploadFile(requestBody2)
                .onErrorResumeNext(new HttpResponseFunc<SaveImageBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * HandleFuc2 unwraps the BaseResult2 so the observer receives the LoginBean itself.
     */
    public void loginForDownload(String username, String password, String productId,BaseObserver<LoginBean> baseObserver){
        apiConfig.loginForDownload(username,password,productId)
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<LoginBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * Sends the SOAP user lookup for a fixed serial literal; the inline observer leaves every
     * callback empty, so the result is dropped.
     */
    public void getUser(){
        SoapParams soapParams = new SoapParams("960631000276");
        soapApiConfig.getUser(soapParams)
                .map(new HandleFuc3<>())
                .onErrorResumeNext(new HttpResponseFunc<SoapBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<SoapBean>() {
                    @Override
                    public void onError2(ExceptionHandle.Instance.ResponseThrowable responseThrowable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(SoapBean soapBean) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    // 按序列号查询用户并登录，然后合并固件与软件列表
    public void getSoftList(String key,String password,BaseObserver<List<ConvertSoftBean>> baseObserver){
        // key serves three purposes: the serial for the SOAP lookup, part of the signature, and
        // the serial for the firmware and software queries.
        SoapParams soapParams = new SoapParams(key);
        soapApiConfig.getUser(soapParams)
                .map(new HandleFuc3<>())
                .onErrorResumeNext(new HttpResponseFunc<SoapBean>())
                .flatMap(new io.reactivex.rxjava3.functions.Function<SoapBean, ObservableSource<BaseResult2<LoginBean>>>() {
                    @Override
                    public ObservableSource<BaseResult2<LoginBean>> apply(SoapBean soapBean) throws Throwable {
                        // The user name from the SOAP lookup is used with the caller's password
                        // and a fixed product id literal to log in.
                        return apiConfig.loginForDownload(soapBean.getBody().getGetUserInfoBySerialNoResponse().result.userName,password,"2520");
                    }
                })
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<LoginBean>())
                .flatMap(new io.reactivex.rxjava3.functions.Function<LoginBean, Observable<List<ConvertSoftBean>>>() {
                    @Override
                    public Observable<List<ConvertSoftBean>> apply(LoginBean loginBean) throws Throwable {
                        // Stored so that downSoft can later read the user id and token without
                        // another login.
                        MmkvUtils.Companion.getInstance().setLoginBean(loginBean);
                        // The signature is MD5 of userId + key + "10021001" + token joined as
                        // text; the middle literal is the two codes "1002" and "1001" passed to
                        // SoapRequestBodyBean below. For example, user "7", key "K" and token "T"
                        // sign "7K10021001T".
                        String sign = MD5Util.MD5(loginBean.getUser().getUserId() + key  +"10021001" + loginBean.getToken());
                        RequestHeader requestHeader = new RequestHeader(loginBean.getUser().getUserId(), sign);
                        SoapRequestBodyBean requestBodyBean = new SoapRequestBodyBean(loginBean.getUser().getUserId(),key,"1002","1001");
                        SoapSoftParams soapSoftParams = new SoapSoftParams(requestHeader,requestBodyBean);
                        // zip pairs the first firmware result with the first SOAP software result
                        // and waits for both; an error from either call ends the whole chain with
                        // that error.
                        return Observable.zip(apiConfig.getFirmware(key), soapApiConfig.getSoftList(soapSoftParams), new BiFunction<BaseResult2<FirmwareBean>, SoapSoftResponse, List<ConvertSoftBean>>() {
                            @Override
                            public List<ConvertSoftBean> apply(BaseResult2<FirmwareBean> convertSoftBeanBaseResult2, SoapSoftResponse soapSoftResponse) throws Throwable {
                                FirmwareBean bean = convertSoftBeanBaseResult2.getData();
                                List<ConvertSoftBean> softBeans = new ArrayList<>();
                                List<X431PadSoft> x431PadSoftList = soapSoftResponse.getSoapSoftResponseBody().getSoftReturn().getX431PadSoftList().getX431PadSoftList();
                                 ConvertSoftBean firmWare = new ConvertSoftBean().convert(bean);
                                List<ConvertSoftBean> converX431PadSoft = x431PadSoftList.stream().map(new java.util.function.Function<X431PadSoft, ConvertSoftBean>() {
                                    @Override
                                    public ConvertSoftBean apply(X431PadSoft x431PadSoft) {
                                        return new ConvertSoftBean().convert(x431PadSoft);
                                    }
                                }).collect(Collectors.toList());
                                // The firmware entry always comes first, followed by the SOAP
                                // software entries in the order the server listed them.
                                softBeans.add(firmWare);
                                softBeans.addAll(converX431PadSoft);
                                softBeans.forEach(s -> LogUtil.e("agnb",s.getSoftName() + " " + s.getVersionNo()));
                                return softBeans;
                            }
                        });
                    }
                })
                .onErrorResumeNext(new HttpResponseFunc<List<ConvertSoftBean>>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }
    /**
     * Builds the same signed request as getSoftList, but with a caller-supplied LoginBean and
     * productId, and does no login or firmware query.
     */
    public void getSoftList(LoginBean loginBean,String productId,BaseObserver<SoapSoftResponse> baseObserver){
        String sign = MD5Util.MD5(loginBean.getUser().getUserId() + productId  +"10021001" + loginBean.getToken());
        RequestHeader requestHeader = new RequestHeader(loginBean.getUser().getUserId(), sign);
        SoapRequestBodyBean requestBodyBean = new SoapRequestBodyBean(loginBean.getUser().getUserId(),productId,"1002","1001");
        SoapSoftParams soapSoftParams = new SoapSoftParams(requestHeader,requestBodyBean);
        soapApiConfig.getSoftList(soapSoftParams)
                .subscribeOn(Schedulers.io())
                .map(new HandleFuc4<SoapSoftResponse>())
                .onErrorResumeNext(new HttpResponseFunc<SoapSoftResponse>())
                .subscribe(baseObserver);
    }

    public void regForDownload(){
        // All four registration arguments are fixed literals, and the result or error is only
        // logged.
        apiConfig.regForDownload("a1b2c3d4e5f6","CR960639403651","2520","123")
                .subscribeOn(Schedulers.io())
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<>())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onError2(ExceptionHandle.Instance.ResponseThrowable responseThrowable) {
                        LogUtil.e("agnb",responseThrowable);
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("agnb",s);
                    }
                });
    }

    public void getFirmware(String serialNo,BaseObserver<FirmwareBean> baseObserver){
        // Firmware lookup by serial through the BaseResult2 endpoint; HandleFuc2 unwraps the
        // FirmwareBean.
        apiConfig.getFirmware(serialNo)
                .subscribeOn(Schedulers.io())
                .map(new HandleFuc2<>())
                .onErrorResumeNext(new HttpResponseFunc<FirmwareBean>())
                .subscribe(baseObserver);
    }

    /**
     * Repeats the signing and zip stage of getSoftList with a LoginBean the caller already has;
     * unlike getSoftList it does not store that LoginBean.
     */
    public void getAllDownload(LoginBean loginBean, String key, BaseObserver<List<ConvertSoftBean>> convertSoftBeanBaseObserver){
        String sign = MD5Util.MD5(loginBean.getUser().getUserId() + key  +"10021001" + loginBean.getToken());
        RequestHeader requestHeader = new RequestHeader(loginBean.getUser().getUserId(), sign);
        SoapRequestBodyBean requestBodyBean = new SoapRequestBodyBean(loginBean.getUser().getUserId(),key,"1002","1001");
        SoapSoftParams soapSoftParams = new SoapSoftParams(requestHeader,requestBodyBean);

        Observable.zip(apiConfig.getFirmware(key), soapApiConfig.getSoftList(soapSoftParams), new BiFunction<BaseResult2<FirmwareBean>, SoapSoftResponse, List<ConvertSoftBean>>() {
            @Override
            public List<ConvertSoftBean> apply(BaseResult2<FirmwareBean> convertSoftBeanBaseResult2, SoapSoftResponse soapSoftResponse) throws Throwable {
                FirmwareBean bean = convertSoftBeanBaseResult2.getData();
                List<ConvertSoftBean> softBeans = new ArrayList<>();
                List<X431PadSoft> x431PadSoftList = soapSoftResponse.getSoapSoftResponseBody().getSoftReturn().getX431PadSoftList().getX431PadSoftList();
                ConvertSoftBean firmWare = new ConvertSoftBean().convert(bean);
                List<ConvertSoftBean> converX431PadSoft = x431PadSoftList.stream().map(new java.util.function.Function<X431PadSoft, ConvertSoftBean>() {
                    @Override
                    public ConvertSoftBean apply(X431PadSoft x431PadSoft) {
                        return new ConvertSoftBean().convert(x431PadSoft);
                    }
                }).collect(Collectors.toList());
                softBeans.add(firmWare);
                softBeans.addAll(converX431PadSoft);
                softBeans.forEach(s -> LogUtil.e("agnb",s.getSoftName() + " " + s.getVersionNo()));
                return softBeans;
            }
        }).onErrorResumeNext(new HttpResponseFunc<List<ConvertSoftBean>>())
                .subscribeOn(Schedulers.io())
                .subscribe(convertSoftBeanBaseObserver);
    }

    /**
     * @param random 随机码
     * @param sn SN
     */
    public void getFirmware(String random, String sn,BaseObserver<NewFirmwareBean> baseObserver){
        // The endpoint takes sn before random, the reverse of this method's own parameters, plus a
        // fixed literal "2"; HandleFuc unwraps a BaseResult.
        apiConfig.getFirmware(sn, random,"2")
                .map(new HandleFuc<NewFirmwareBean>())
                .onErrorResumeNext(new HttpResponseFunc<NewFirmwareBean>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    public void getPdf(int drop,int productId,int page,int lang,BaseObserver<AcademyData> baseObserver) {
        // HandleFuc5 unwraps the response to AcademyData; the four integers are passed through
        // unchanged.
        apiConfig.getPdf(drop,productId,page,lang)
                .map(new HandleFuc5<AcademyData>())
                .onErrorResumeNext(new HttpResponseFunc<AcademyData>())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * Needs a LoginBean already stored, as getSoftList stores it, and reads it together with the
     * stored login key. type "1" uses the software download endpoint and any other value the
     * firmware one. The observer is kept under productId, so downloads of different products each
     * get their own map entry.
     */
    public void downSoft(String productId, String type, FileDownLoadObserver<File> fileDownLoadObserver) {
        HashMap<String, String> softInfo = new HashMap<String, String>();
        LoginBean loginBean = MmkvUtils.Companion.getInstance().getLoginBean();
        softInfo.put("cc", loginBean.getUser().getUserId());
        softInfo.put("serialNo", MmkvUtils.Companion.getInstance().getLoginKey());
        softInfo.put("versionDetailId", productId);

        FormBody.Builder formbuffer = new FormBody.Builder();
        Iterator<String> it1 = softInfo.keySet().iterator();
        // The form holds only the three entries present at this point (cc, serialNo,
        // versionDetailId); HashMap iteration order decides their order in the body.
        while(it1.hasNext()) {
            String key = it1.next();
            formbuffer.add(key, softInfo.get(key));
        }

        Map<String, String> map = new HashMap<String, String>();
        // The signature is MD5 of userId + loginKey + productId + token joined as text, and it is
        // also passed to the endpoint as its own argument.
        String sign = MD5Util.MD5(loginBean.getUser().getUserId()+ MmkvUtils.Companion.getInstance().getLoginKey()+ productId + loginBean.getToken());
        softInfo.put("sign", sign);
        softInfo.put("cc", loginBean.getUser().getUserId());
        FormBody fbuilder = formbuffer.build();
        String timestamp		= String.valueOf(Math.random());
        fileDownLoadObserverMap.put(productId, fileDownLoadObserver);
        if(type.equalsIgnoreCase("1")) {
            apiConfig.downloadSoft(fbuilder,sign,loginBean.getUser().getUserId(),productId)
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribeOn(Schedulers.io())
                    .map(responseBody -> {
                        // The value here is a Retrofit Response, so its headers can be read before
                        // the body is saved.
                        Headers headers = responseBody.headers();
                        String disposition = headers.get("Content-Disposition");
                        String code = headers.get("code");
                        String length = headers.get("Content-Length");
                        String fileName = "fileName.zip";
                        // The file name is taken from the first quote onward with all quotes
                        // removed, then reduced to its last path segment. For example, attachment;
                        // filename="pkg/a.zip" becomes pkg/a.zip and then a.zip; if there is no
                        // quote, "fileName.zip" is kept.
                        if (disposition != null && disposition.contains("\"")) {
                            fileName = attachmentFileName(disposition.substring(disposition.indexOf("\"")).replaceAll("\"", ""), fileName);
                            LogUtil.e("agnb", fileName);
                        }
                        File file = null;
                        // The file is written under Download in the external app data directory
                        // only when there is a body, the server's "code" header is "0", and
                        // Content-Length is present and not "0"; otherwise no file is written.
                        if (responseBody.body() != null && code != null && code.equalsIgnoreCase("0")  && (length != null && !length.equalsIgnoreCase("0"))) {
                            try {
                                file = fileDownLoadObserver.saveFile(responseBody.body(), PathUtils.getExternalAppDataPath() + "/Download/", fileName);
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                            return file;
                        }
                        return null;
                    }).doOnEach(notification -> {
                        fileDownLoadObserverMap.remove(productId);
                    })
                    .observeOn(Schedulers.computation())
                    .subscribe(fileDownLoadObserver);
        }else{
            apiConfig.downloadFirmware(fbuilder,sign,loginBean.getUser().getUserId(),productId)
                    .onErrorResumeNext(new HttpResponseFunc<>())
                    .subscribeOn(Schedulers.io())
                    .map(responseBody -> {
                        Headers headers = responseBody.headers();
                        String disposition = headers.get("Content-Disposition");
                        String length = headers.get("Content-Length");
                        String fileName = "fileName.zip";
                        // The firmware endpoint's name follows the first '=' instead:
                        // attachment;filename=fw.bin becomes fw.bin. This branch does not check
                        // the "code" header.
                        if (disposition != null && disposition.contains("=")) {
                            fileName = attachmentFileName(disposition.substring(disposition.indexOf("="))
                                    .replaceAll("=",""), fileName);
                            LogUtil.e("agnb", fileName);
                        }
                        File file = null;
                        // Here saving needs only a body and a Content-Length that is present and
                        // not "0".
                        if (responseBody.body() != null  && (length != null && !length.equalsIgnoreCase("0"))) {
                            try {
                                file = fileDownLoadObserver.saveFile(responseBody.body(), PathUtils.getExternalAppDataPath() + "/Download/", fileName);
                            } catch (IOException e) {
                                e.printStackTrace();
                                throw e;
                            }
                            return file;
                        }
                        return null;
                    }).doOnEach(notification -> {
                        fileDownLoadObserverMap.remove(productId);
                    })
                    .observeOn(Schedulers.computation())
                    .subscribe(fileDownLoadObserver);
        }
    }

    private static String attachmentFileName(String name, String fallback) {
        // Keeps the text after the last '/' or '\' and trims it. For example, "../x/y.zip" gives
        // "y.zip", while "dir/" gives an empty string and so the fallback; "." and ".." also get
        // the fallback.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1).trim();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }

    /**
     * @return 返回当前正在进行下载操作数
     */
    public int getFileDownLoadObserverMapSize() {
        // Counts map entries, so downloads running under the shared id "1" count as one.
        return fileDownLoadObserverMap.size();
    }
}
