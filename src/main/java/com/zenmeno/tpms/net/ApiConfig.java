/*
 * Declares the Retrofit endpoints for account, merchant, file upload, app update, diagnostic
 * software and firmware calls. A Retrofit instance turns each method into an HTTP request, which
 * runs when its Observable is subscribed or its Call is executed. A path with a leading slash
 * resolves from the host root of the base URL, and an absolute URL replaces the base URL. Some
 * methods also add a domain header that names a backend.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.AcademyData;
import com.zenmeno.tpms.entity.AppUpdateBean;
import com.zenmeno.tpms.entity.FirmwareBean;
import com.zenmeno.tpms.entity.NewFirmwareBean;
import com.zenmeno.tpms.entity.SaveImageBean;
import com.zenmeno.tpms.entity.SoftBean;
import com.zenmeno.tpms.entity.TpmsDownloadBinBean;
import com.zenmeno.tpms.entity.UploadTaskResult;
import com.evtavo.baseres.base.net.bean.BaseResult;
import com.evtavo.baseres.base.net.bean.BaseResult2;
import com.evtavo.baseres.base.net.bean.BaseResult3;
import com.evtavo.baseres.entity.AuthBean;
import com.evtavo.baseres.entity.MerchantInfo;
import com.evtavo.baseres.entity.UserBean;
import com.evtavo.baseres.entity.soap.LoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiConfig {

    @POST("/api/v2/auth/login_new")
    @FormUrlEncoded
    Observable<AuthBean> login(
            @Field("login") String userAccount,
            @Field("password") String userPassword,
            @Field("verifiable_code") String code
    );

    /**
     * Returns a Call rather than an Observable, so it can be run synchronously with execute() from
     * code already off the main thread; the PATCH carries no body.
     */
    @PATCH("/api/v2/auth/refresh")
    Call<AuthBean> refreshToken();

    @POST("/api/v2/users/thinkToolReg")
    @FormUrlEncoded
    Observable<String> register(
            @FieldMap Map<String, String> map,
            @Field("verifiable_type") String type,
            @Field("name") String name,
            @Field("verifiable_code") String code,
            @Field("password") String password
    );

    /**
     * Because the body is wrapped in Response, a non-2xx status arrives as a value carrying its
     * code rather than as an error, so callers must check isSuccessful().
     */
    @PUT("/api/v2/user/retrieve-password")
    @FormUrlEncoded
    Observable<Response<String>> findPassword(
            @FieldMap Map<String, String> map,
            @Field("verifiable_type") String type,
            @Field("verifiable_code") String code,
            @Field("password") String password
    );

    @POST("/api/v2/verifycodes/register")
    @FormUrlEncoded
    Observable<String> getVerifyCode(
            @FieldMap Map<String, String> map
    );

    @POST("/api/v2/verifycodes")
    @FormUrlEncoded
    Observable<String> findPasswordCodes(
            @FieldMap Map<String, String> map
    );
    @GET("/api/v2/user")
    Observable<UserBean> userInfo();

    /**
     * The caller builds the RequestBody, so the media type sent is whatever the caller gave it.
     */
    @PATCH("/api/v2/user")
    Observable<Response<String>> updateUserInfo(@Body RequestBody body);

    @GET("/api/v2/user/merchantInfo")
    Observable<BaseResult2<MerchantInfo>> merchantInfo();

    @FormUrlEncoded
    @POST("/api/v2/user/merchantUpdate")
    Observable<String> merchantUpdate(
            @Field("logo_id") String logo_id,
            @Field("shop_name") String shop_name,
            @Field("address") String address,
            @Field("phone_number") String phone_number
    );

    @POST("/api/v2/files")
    Observable<SaveImageBean> uploadFile(
            @Body RequestBody body
    );

    @POST("/api/v3/storage_file")
    Observable<UploadTaskResult> uploadAvatar(
            @Body RequestBody body
    );

    /**
     * A null appid or app_name is dropped from the query string instead of being sent empty.
     */
    @GET("/api/v2/user/getToolApkList")
    Observable<BaseResult2<AppUpdateBean>> checkUpdate(
            @Query("appid") String appid,
            @Query("app_name") String app_name
    );

    @Headers({"domain:XTHINKCAR"})
    @POST("https://download.vendor.example/diag/downloadDiagSoftWs.action")
    @Streaming
    Observable<Response<ResponseBody>> downloadSoft(
            @Body RequestBody body,
            @Header("sign") String sign,
            @Header("cc") String cc,
            @Header("id") String id
    );

    /**
     * The fixed action=1 query stays on the URL while the three form fields go in the body.
     */
    @Headers({"domain:XTHINKCAR"})
    @POST("/api/User/login?action=1")
    @FormUrlEncoded
    Observable<BaseResult2<LoginBean>> loginForDownload(
            @Field("login_key") String user,
            @Field("password") String password,
            @Field("app_id") String appId
    );

    @Headers({"domain:XTHINKCAR"})
    @POST("/action/reg_user")
    @FormUrlEncoded
    Observable<BaseResult2<String>> regForDownload(
            @Field("password") String password,
            @Field("login_name") String loginName,
            @Field("app_id") String appId,
            @Field("email") String email
    );

    @Headers({"domain:THINKLINK"})
    @POST("/SmartLink/Device/point_down")
    Observable<Response<ResponseBody>> downloadFirmware(
            @Body RequestBody body,
            @Header("sign") String sign,
            @Header("cc") String cc,
            @Header("id") String id
    );

    @Headers({"domain:THINK_CLOUD"})
    @POST("/api/api/softInfo/getNewSoftList")
    Observable<BaseResult<List<SoftBean>>> getSoft(
            @Header("token") String token,
            @Body RequestBody body
    );

    @Headers({"domain:THINKLINK"})
    @GET("/SmartLink/Device/QueryLatestPublicSoftPro")
    Observable<BaseResult2<FirmwareBean>> getFirmware(
            @Query("serialNo") String serialNo
    );

    /**
     * This overload of getFirmware is told apart from the serialNo version only by its parameter
     * list: it sends sn, random and softType to the THINK_CLOUD domain instead of a serial number
     * to THINKLINK.
     */
    @GET("/api/api/softInfo/getApkNewLicense")
    @Headers({"domain:THINK_CLOUD"})
    Observable<BaseResult<NewFirmwareBean>> getFirmware(
            @Query("sn") String sn,
            @Query("random") String key,
            @Query("softType") String type
    );

    @Headers({"domain:THINK_CLOUD"})
    @POST("/api/api/publicSoftInfo/getPublicSoftListBySn")
    Observable<BaseResult<List<TpmsDownloadBinBean>>> getDownloadBin(@Body RequestBody body);

    /**
     * With no leading slash, this path is appended to the base URL's own path instead of replacing
     * it; the int queries are sent as their decimal text, so page 2 becomes page=2.
     */
    @GET("api/v1/case/list")
    @Headers({"domain:THINK_USER"})
    Observable<BaseResult3<AcademyData>> getPdf(
            @Query("type") int type,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("lang") int lang);

}
