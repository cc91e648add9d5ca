/*
 * Maps the SOAP envelope of the queryLatestDiagSofts reply. @Path reaches through the Body element
 * to the ns2-qualified response and binds it to SoapSoftResponseBody.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope", strict = false)
@NamespaceList({@Namespace(prefix="soap",reference="http://schemas.xmlsoap.org/soap/envelope/")})
public class SoapSoftResponse {

    // This element is required, so an envelope whose Body lacks it fails to deserialize instead of
    // giving null. @Path("Body") means no separate Body class is needed.
    @Element(name = "queryLatestDiagSoftsResponse")
    @Namespace(prefix = "ns2", reference = "http://www.x431.com")
    @Path("Body")
    SoapSoftResponseBody soapSoftResponseBody;

    public SoapSoftResponseBody getSoapSoftResponseBody() {
        return soapSoftResponseBody;
    }

    public void setSoapSoftResponseBody(SoapSoftResponseBody soapSoftResponseBody) {
        this.soapSoftResponseBody = soapSoftResponseBody;
    }


}
