/*
 * Injection method, implemented by ActivityC, that fills NavActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface NavActivity_GeneratedInjector {

  void injectNavActivity(NavActivity navActivity);
}
