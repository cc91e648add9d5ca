/*
 * Interface with one method that receives the TpmsApplication instance to inject.
 */
package com.zenmeno.tpms;

public interface TpmsApplication_GeneratedInjector {
  void injectTpmsApplication(TpmsApplication application);
}
