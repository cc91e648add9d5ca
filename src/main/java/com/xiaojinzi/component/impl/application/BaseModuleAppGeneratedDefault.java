/*
 * Declares the "base" module's application entry with priority 0. Its initList only calls the
 * parent and adds no entries.
 */
package com.xiaojinzi.component.impl.application;

@SuppressWarnings("all")
public final class BaseModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "base";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
