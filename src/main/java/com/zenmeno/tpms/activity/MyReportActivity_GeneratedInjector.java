/*
 * Injection method, implemented by ActivityC, that fills MyReportActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface MyReportActivity_GeneratedInjector {

  void injectMyReportActivity(MyReportActivity myReportActivity);
}
