/*
 * Creates OEDataSource objects for Dagger from three providers: a Context, a CommonDataSource and
 * a TpmsMenuAllDao. get() asks each provider for a value, in that order, and passes them to
 * newInstance, which calls the constructor; create only wraps the providers.
 */
package com.zenmeno.tpms.db.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OEDataSource_Factory implements Factory<OEDataSource> {
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  public OEDataSource_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
  }

  @Override
  public OEDataSource get() {
    // Providers are called only here, never in the constructor or create, so building the factory
    // resolves none of its dependencies.
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get());
  }

  public static OEDataSource_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider) {
    return new OEDataSource_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider);
  }

  public static OEDataSource newInstance(Context appContext, CommonDataSource commonDataSource,
      TpmsMenuAllDao tpmsMenuAllDao) {
    return new OEDataSource(appContext, commonDataSource, tpmsMenuAllDao);
  }
}
