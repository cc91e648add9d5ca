/*
 * Declares the "ai" module's application entry with priority 0. Its initList only delegates to the
 * parent and adds no entries.
 */
package com.xiaojinzi.component.impl.application;

@SuppressWarnings("all")
public final class AiModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
    }

    @Override
    public String getHost() {
        return "ai";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
