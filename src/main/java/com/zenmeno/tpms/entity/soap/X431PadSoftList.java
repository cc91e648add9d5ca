/*
 * Maps an x431PadSoftList element whose x431PadSoft entries appear inline as direct children, each
 * deserialized into an X431PadSoft.
 */
package com.zenmeno.tpms.entity.soap;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict defaults to true here, so an unexpected child element makes deserialization fail.
 */
@Root(name = "x431PadSoftList")
public class X431PadSoftList {
    /**
     * This is null, not an empty list, when no entries are present.
     */
    @ElementList(name = "x431PadSoft", inline = true, required = false)
    List<X431PadSoft> x431PadSoftList;

    public List<X431PadSoft> getX431PadSoftList() {
        return x431PadSoftList;
    }

    public void setX431PadSoftList(List<X431PadSoft> x431PadSoftList) {
        this.x431PadSoftList = x431PadSoftList;
    }

    /**
     * Delegates to the list's toString, so each entry prints through X431PadSoft.toString.
     */
    @Override
    public String toString() {
        return "X431PadSoftList{" +
            "x431PadSoftList=" + x431PadSoftList +
            '}';
    }
}
