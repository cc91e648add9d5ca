/*
 * Maps the outer SOAP envelope of the user-info reply, declares the standard soap envelope
 * namespace prefix, and hands its Body to AssignRoomBody.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soap:Envelope", strict = false)
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap")
})
public class SoapBean {

    // This field is null when the envelope carries no Body.
    @Element(name = "Body", required = false)
    public AssignRoomBody body;

    public AssignRoomBody getBody() {
        return body;
    }

    public void setBody(AssignRoomBody body) {
        this.body = body;
    }
}
