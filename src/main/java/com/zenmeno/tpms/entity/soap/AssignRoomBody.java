/*
 * Models the SOAP Body of a user-info reply, which holds an optional getUserInfoBySerialNoResponse
 * child. Because strict=false, any other element in the Body is skipped instead of failing
 * deserialization.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Body", strict = false)
public class AssignRoomBody {

    /**
     * This field stays null when the Body has no such element, so callers must null-check it
     * before reading the result.
     */
    @Element(name = "getUserInfoBySerialNoResponse", required = false)
    public GetUserInfoBySerialNoResponse getUserInfoBySerialNoResponse;

    public GetUserInfoBySerialNoResponse getGetUserInfoBySerialNoResponse() {
        return getUserInfoBySerialNoResponse;
    }

    public void setGetUserInfoBySerialNoResponse(GetUserInfoBySerialNoResponse getUserInfoBySerialNoResponse) {
        this.getUserInfoBySerialNoResponse = getUserInfoBySerialNoResponse;
    }
}
