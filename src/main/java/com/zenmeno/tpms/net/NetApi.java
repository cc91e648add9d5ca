/*
 * Declares a second set of Retrofit endpoints for phone-based account calls, report uploads,
 * firmware lists, version checks and file downloads. Most paths resolve against the base URL. A
 * baseUrl header tags the upload and version calls, and both download methods take their full
 * address at call time through @Url.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.CheckRegisterPhoneResult;
import com.zenmeno.tpms.entity.LoginResult;
import com.zenmeno.tpms.entity.TpmsDownloadBinBean;
import com.zenmeno.tpms.entity.UploadProgrammeInfo;
import com.zenmeno.tpms.entity.UserInfo;
import com.zenmeno.tpms.entity.VersionInfo;
import com.evtavo.baseres.base.net.bean.BaseResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetApi {
    @FormUrlEncoded
    @POST("/api/user/checkPhone")
    Observable<BaseResult<CheckRegisterPhoneResult>> checkRegisterPhone(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("/api/sms/send")
    Observable<BaseResult> sendSms(@Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("/api/user/register")
    Observable<BaseResult> register(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/user/resetPassword")
    Observable<BaseResult> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<BaseResult<LoginResult>> login(@Field("phone") String phone, @Field("password") String password);

    @POST("/api/user/getInfo")
    Observable<BaseResult<UserInfo>> getUserInfo();

    @FormUrlEncoded
    @POST("/api/user/editPassword")
    Observable<BaseResult> modifyPassword(@Field("oldPassword") String oldPassword, @Field("password") String password);

    @POST("/api/user/logout")
    Observable<BaseResult<String>> logout();

    /**
     * The UploadProgrammeInfo is serialized by the registered body converter; success and failure
     * reports send the same type and differ only in path.
     */
    @POST("/api/tps/addReportData")
    @Headers({"baseUrl:BASE_URL_UPLOAD"})
    Observable<BaseResult> uploadSuccessProgramme(@Body UploadProgrammeInfo uploadProgrammeInfo);

    @POST("/api/tps/addFeedbackReportData")
    @Headers({"baseUrl:BASE_URL_UPLOAD"})
    Observable<BaseResult> uploadFailProgramme(@Body UploadProgrammeInfo uploadProgrammeInfo);

    /**
     * Same path and body type as ApiConfig.getDownloadBin, but sent without a domain header.
     */
    @POST("/api/api/publicSoftInfo/getPublicSoftListBySn")
    Observable<BaseResult<List<TpmsDownloadBinBean>>> getDownloadBin(@Body RequestBody requestBody);

    @GET()
    @Streaming
    Observable<ResponseBody> download(@Url String url,@Header("id") String macAddress);

    /**
     * Any pairs in the HashMap become form fields, in the map's iteration order.
     */
    @FormUrlEncoded
    @Headers({"baseUrl:BASE_URL_DOWNLOAD"})
    @POST("/api/client/checkAppVersion")
    Observable<BaseResult<VersionInfo>> checkAppVersion(@FieldMap HashMap<String, String> map);

    /**
     * The random, sn and softType queries are appended to the given url after any query it already
     * carries, and a null value among them is left out.
     */
    @GET()
    @Streaming
    Observable<ResponseBody> downloadFirmware(
            @Url String url,
            @Query("random") String key,
            @Query("sn") String sn,
            @Query("softType") String type,
            @Header("id") String macAddress
    );
}
