/*
 * Dagger Factory for OERepository. It holds providers for the Context, the OE data source and the
 * OE statistics DAO, and resolves all three whenever a repository is requested. create only stores
 * the providers, and the construction itself happens in newInstance.
 */
package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OERepository_Factory implements Factory<OERepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<OEDataSource> oeDataSourceProvider;

  private final Provider<OEStatisticsDao> oeStatisticsDaoProvider;

  public OERepository_Factory(Provider<Context> appContextProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
    this.oeStatisticsDaoProvider = oeStatisticsDaoProvider;
  }

  /**
   * Each call pulls fresh values from the three providers in constructor order and returns a new
   * OERepository; nothing is cached here.
   */
  @Override
  public OERepository get() {
    return newInstance(appContextProvider.get(), oeDataSourceProvider.get(), oeStatisticsDaoProvider.get());
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static OERepository_Factory create(Provider<Context> appContextProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    return new OERepository_Factory(appContextProvider, oeDataSourceProvider, oeStatisticsDaoProvider);
  }

  /**
   * The argument order must match OERepository's constructor, since the values are passed straight
   * through.
   */
  public static OERepository newInstance(Context appContext, OEDataSource oeDataSource,
      OEStatisticsDao oeStatisticsDao) {
    return new OERepository(appContext, oeDataSource, oeStatisticsDao);
  }
}
