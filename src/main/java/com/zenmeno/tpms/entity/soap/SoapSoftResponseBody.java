/*
 * Maps the queryLatestDiagSofts response element and exposes its optional return child as a
 * SoftReturn. The field is null when that child is absent.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "queryLatestDiagSoftsResponse", strict = false)
public class SoapSoftResponseBody {

    @Element(name = "return", required = false)
    SoftReturn softReturn;

    public SoftReturn getSoftReturn() {
        return softReturn;
    }

    public void setSoftReturn(SoftReturn softReturn) {
        this.softReturn = softReturn;
    }
}
