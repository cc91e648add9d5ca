/*
 * Reads an x431PadSoft element but keeps only its code child, which it stores as softPackageID.
 * Because strict=false, every other child is skipped.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "x431PadSoft", strict = false)
public class SoftBean {
    @Element(name = "code", required = false)
    public String softPackageID;

    public String getSoftPackageID() {
        return softPackageID;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }
}
