package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The SOAP request queryLatestDiagSofts: the signed header (authenticate) and the query for the
 * newest software of a tool. The answer is read as SoapSoftResponse.
 */
@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap")
@NamespaceList({@Namespace(reference = "http://www.x431.com", prefix = "ns2")})
public class SoapSoftParams {

    @Element(name = "authenticate")
    @Path("soap:Header")
    public RequestHeader header;

    @Element(name = "queryLatestDiagSofts")
    @Namespace(reference = "http://www.x431.com", prefix = "ns2")
    @Path("soap:Body")
    public SoapRequestBodyBean body;

    public SoapSoftParams(RequestHeader header, SoapRequestBodyBean body) {
        this.header = header;
        this.body = body;
    }
}
