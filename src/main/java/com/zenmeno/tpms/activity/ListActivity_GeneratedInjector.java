/*
 * Injection method, implemented by ActivityC, that fills ListActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface ListActivity_GeneratedInjector {

  void injectListActivity(ListActivity listActivity);
}
