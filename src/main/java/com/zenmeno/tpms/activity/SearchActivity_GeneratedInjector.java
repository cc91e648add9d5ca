/*
 * Injection method, implemented by ActivityC, that fills SearchActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface SearchActivity_GeneratedInjector {

  void injectSearchActivity(SearchActivity searchActivity);
}
