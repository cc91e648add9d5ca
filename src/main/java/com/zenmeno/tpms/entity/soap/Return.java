package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The answer of getUserInfoBySerialNo: code "0" with the user found, whose userName is the login for
 * the software download; any other code comes with a message.
 */
@Root(name = "return", strict = false)
public class Return {
    @Element(name = "code", required = false)
    public String code;
    @Element(name = "message", required = false)
    public String message;
    @Element(name = "userName", required = false)
    public String userName;
}
