/*
 * Maps the getUserInfoBySerialNoResponse element in the ns2 namespace and binds its single return
 * child to a Return object.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "getUserInfoBySerialNoResponse", strict = false)
@NamespaceList({@Namespace(reference = "http://www.x431.com", prefix = "ns2")})
public class GetUserInfoBySerialNoResponse {
    // This element is required by default, so a reply that lacks it makes deserialization throw
    // instead of leaving the field null.
    @Element(name = "return")
    public Return result;

    public Return getResult() {
        return result;
    }

    public void setResult(Return result) {
        this.result = result;
    }
}
