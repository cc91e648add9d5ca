/*
 * Injection method that ActivityC implements to fill ChooseVehicleSingleListActivity's injected
 * fields.
 */
package com.zenmeno.tpms.activity;

public interface ChooseVehicleSingleListActivity_GeneratedInjector {

  void injectChooseVehicleSingleListActivity(ChooseVehicleSingleListActivity chooseVehicleSingleListActivity);
}
