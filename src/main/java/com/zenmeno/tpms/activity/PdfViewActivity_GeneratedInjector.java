/*
 * Injection method, implemented by ActivityC, that fills PdfViewActivity's injected fields.
 */
package com.zenmeno.tpms.activity;

public interface PdfViewActivity_GeneratedInjector {

  void injectPdfViewActivity(PdfViewActivity pdfViewActivity);
}
