/*
 * Declares two XTHINKCAR-tagged endpoints that POST SOAP request objects through the body
 * converter and map the replies to SoapBean and SoapSoftResponse.
 */
package com.zenmeno.tpms.net;

import com.zenmeno.tpms.entity.soap.SoapBean;
import com.zenmeno.tpms.entity.soap.SoapParams;
import com.zenmeno.tpms.entity.soap.SoapSoftParams;
import com.zenmeno.tpms.entity.soap.SoapSoftResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SoapApiConfig {
    @Headers({"domain:XTHINKCAR", "Content-Type: text/plain"})
    @POST("/services/sysUserService")
    Observable<SoapBean> getUser(@Body SoapParams params);

    /**
     * The ?wsdl part stays as a query on the request URL.
     */
    @Headers({"domain:XTHINKCAR", "Content-Type: text/plain"})
    @POST("/services/PadDiagSoftService?wsdl")
    Observable<SoapSoftResponse> getSoftList(@Body SoapSoftParams params);
}
