/*
 * Builds the authenticate header element with cc and sign children. Both are optional, so a null
 * argument is left out of the written XML.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "authenticate", strict = false)
public class RequestHeader {
    @Element(name = "cc", required = false)
    public String cc;
    @Element(name = "sign", required = false)
    public String sign;

    public RequestHeader(String cc, String sign) {
        this.cc = cc;
        this.sign = sign;
    }
}
