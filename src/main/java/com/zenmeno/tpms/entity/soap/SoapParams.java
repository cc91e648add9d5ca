package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The SOAP request getUserInfoBySerialNo: asks the user service for the account that owns a tool
 * serial number. The answer is read as SoapBean.
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap")
@NamespaceList({@Namespace(reference = "http://www.x431.com", prefix = "ns2")})
public class SoapParams {

    @Element(name = "getUserInfoBySerialNo")
    @Namespace(reference = "http://www.x431.com", prefix = "ns2")
    @Path("soap:Body")
    public Request request;

    public SoapParams(String serialNo) {
        this.request = new Request(serialNo);
    }

    public static class Request {
        @Element(name = "serialNo")
        public String serialNo;

        public Request(String serialNo) {
            this.serialNo = serialNo;
        }
    }
}
