// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.bean;

import java.util.Collections;
import java.util.List;

/** One route of a module's table: the page it opens. */
public class RouterBean {

    private String desc = "";
    private Class<?> targetClass;
    private List<?> pageInterceptors = Collections.emptyList();

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /** Interceptors to pass before the page opens; the app's tables give none, and the stand-in runs none. */
    public void setPageInterceptors(List<?> pageInterceptors) {
        this.pageInterceptors = pageInterceptors;
    }
}
