package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The answer of queryLatestDiagSofts: code "0" with the list of the newest software packages; any
 * other code comes with a message.
 */
@Root(name = "return", strict = false)
public class SoftReturn {
    @Element(name = "code", required = false)
    public String code;
    @Element(name = "message", required = false)
    public String message;
    @Element(name = "x431PadSoftList", required = false)
    X431PadSoftList x431PadSoftList;

    public X431PadSoftList getX431PadSoftList() {
        return x431PadSoftList;
    }
}
