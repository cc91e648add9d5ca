/*
 * Serializes the queryLatestDiagSofts request element with four string children. @Order writes
 * them as cc, serialNo, lanId, defaultLanId, whatever order the fields are declared in.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "queryLatestDiagSofts", strict = false)
@Default
@Order(elements = {"cc","serialNo","lanId","defaultLanId"})
public class SoapRequestBodyBean {
    @Element(name = "cc", required = false)
    String cc;
    @Element(name = "serialNo", required = false)
    String serialNo;
    @Element(name = "lanId", required = false)
    String lanId;
    @Element(name = "defaultLanId", required = false)
    String defaultLanId;

    // The arguments are stored as given. Every element is optional, so a null argument simply
    // drops that child from the output rather than raising an error.
    public SoapRequestBodyBean(String cc, String serialNo, String lanId, String defaultLanId) {
        this.cc = cc;
        this.serialNo = serialNo;
        this.lanId = lanId;
        this.defaultLanId = defaultLanId;
    }
}
