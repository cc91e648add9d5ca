// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.impl.application;

/** A module's application part, loaded with its route table; the app's modules add nothing to it. */
public abstract class ModuleApplicationImpl {

    public void initList() {
    }

    public abstract String getHost();

    public int getPriority() {
        return 0;
    }
}
