/*
 * Describes one x431PadSoft entry as fifteen optional string elements, filled during
 * deserialization and written back in the alphabetical order that @Order gives. Every value,
 * including times, sizes and ids, stays raw text and is not parsed, so callers must do any
 * conversion themselves. Because strict=false, extra child elements in an entry are ignored, so
 * the same class can read replies that carry more fields than it maps.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "x431PadSoft", strict = false)
@Default
@Order(elements = {
        "diagVehicleType",
        "fileSize",
        "freeEndTime",
        "freeUseEndTime",
        "lanId",
        "refType",
        "serverCurrentTime",
        "softApplicableArea",
        "softConfId",
        "softId",
        "softName",
        "softPackageID",
        "softUpdateTime",
        "versionDetailId",
        "versionNo"
})
public class X431PadSoft {
    // Each field is optional: an entry that lacks a child leaves only that field null and does not
    // fail the entry or the list around it.
    @Element(name = "diagVehicleType", required = false)
    String diagVehicleType;
    // fileSize stays a string, so any arithmetic needs a parse, which throws NumberFormatException
    // on null, blank or non-numeric text.
    @Element(name = "fileSize", required = false)
    String fileSize;
    // freeEndTime and freeUseEndTime are separate elements and are kept separate; neither is
    // derived from the other.
    @Element(name = "freeEndTime", required = false)
    String freeEndTime;
    @Element(name = "freeUseEndTime", required = false)
    String freeUseEndTime;
    @Element(name = "lanId", required = false)
    String lanId;
    @Element(name = "refType", required = false)
    String refType;
    // serverCurrentTime is stored exactly as received, with no format or time zone applied.
    @Element(name = "serverCurrentTime", required = false)
    String serverCurrentTime;
    @Element(name = "softApplicableArea", required = false)
    String softApplicableArea;
    @Element(name = "softConfId", required = false)
    String softConfId;
    @Element(name = "softId", required = false)
    String softId;
    @Element(name = "softName", required = false)
    String softName;
    // This softPackageID comes from a softPackageID element, whereas SoftBean fills its own
    // softPackageID from a code element. The two classes therefore read different children of the
    // same x431PadSoft tag.
    @Element(name = "softPackageID", required = false)
    String softPackageID;
    @Element(name = "softUpdateTime", required = false)
    String softUpdateTime;
    @Element(name = "versionDetailId", required = false)
    String versionDetailId;
    @Element(name = "versionNo", required = false)
    String versionNo;

    // The accessors read and write fields directly, with no validation. A setter accepts null,
    // which leaves that element out when the object is serialized.
    public String getDiagVehicleType() {
        return diagVehicleType;
    }

    public void setDiagVehicleType(String diagVehicleType) {
        this.diagVehicleType = diagVehicleType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFreeEndTime() {
        return freeEndTime;
    }

    public void setFreeEndTime(String freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public String getLanId() {
        return lanId;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getServerCurrentTime() {
        return serverCurrentTime;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public String getSoftApplicableArea() {
        return softApplicableArea;
    }

    public void setSoftApplicableArea(String softApplicableArea) {
        this.softApplicableArea = softApplicableArea;
    }

    public String getSoftConfId() {
        return softConfId;
    }

    public void setSoftConfId(String softConfId) {
        this.softConfId = softConfId;
    }

    public String getSoftId() {
        return softId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public String getSoftName() {
        return softName;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public String getSoftPackageID() {
        return softPackageID;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public String getSoftUpdateTime() {
        return softUpdateTime;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    // Lists all fifteen fields in @Order sequence and wraps each in single quotes. For example,
    // softName "Demo" with a null versionNo prints softName='Demo' and versionNo='null', so a null
    // cannot be told apart from the literal text null.
    @Override
    public String toString() {
        return "X431PadSoft{" +
            "diagVehicleType='" + diagVehicleType + '\'' +
            ", fileSize='" + fileSize + '\'' +
            ", freeEndTime='" + freeEndTime + '\'' +
            ", freeUseEndTime='" + freeUseEndTime + '\'' +
            ", lanId='" + lanId + '\'' +
            ", refType='" + refType + '\'' +
            ", serverCurrentTime='" + serverCurrentTime + '\'' +
            ", softApplicableArea='" + softApplicableArea + '\'' +
            ", softConfId='" + softConfId + '\'' +
            ", softId='" + softId + '\'' +
            ", softName='" + softName + '\'' +
            ", softPackageID='" + softPackageID + '\'' +
            ", softUpdateTime='" + softUpdateTime + '\'' +
            ", versionDetailId='" + versionDetailId + '\'' +
            ", versionNo='" + versionNo + '\'' +
            '}';
    }
}
