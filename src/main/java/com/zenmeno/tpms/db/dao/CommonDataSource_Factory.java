/*
 * Builds a new CommonDataSource on every get() call, reading the application Context from the
 * stored provider at that moment; newInstance lets callers construct one directly from a Context
 * they already hold.
 */
package com.zenmeno.tpms.db.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonDataSource_Factory implements Factory<CommonDataSource> {
  private final Provider<Context> appContextProvider;

  public CommonDataSource_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CommonDataSource get() {
    return newInstance(appContextProvider.get());
  }

  public static CommonDataSource_Factory create(Provider<Context> appContextProvider) {
    return new CommonDataSource_Factory(appContextProvider);
  }

  public static CommonDataSource newInstance(Context appContext) {
    return new CommonDataSource(appContext);
  }
}
