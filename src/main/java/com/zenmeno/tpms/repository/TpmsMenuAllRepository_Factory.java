/*
 * Dagger Factory for TpmsMenuAllRepository. It keeps four providers, for the Context, the common
 * data source, the menu DAO and the menu statistics DAO, and combines their values into a
 * repository on demand. create stores the providers, get resolves them, and newInstance performs
 * the construction.
 */
package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.CommonDataSource;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TpmsMenuAllRepository_Factory implements Factory<TpmsMenuAllRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  private final Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider;

  public TpmsMenuAllRepository_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
    this.tpmsMenuAllStatisticsDaoProvider = tpmsMenuAllStatisticsDaoProvider;
  }

  /**
   * Resolves the four providers left to right on every call, so a provider that builds new objects
   * yields new dependencies each time. No repository is kept, and an exception from any provider
   * ends the call before the constructor runs.
   */
  @Override
  public TpmsMenuAllRepository get() {
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get(), tpmsMenuAllStatisticsDaoProvider.get());
  }

  /**
   * Static constructor that only stores the providers; each one is then called once per later
   * get().
   */
  public static TpmsMenuAllRepository_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider) {
    return new TpmsMenuAllRepository_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider, tpmsMenuAllStatisticsDaoProvider);
  }

  /**
   * Direct construction for callers already holding the four values, whose order must follow the
   * TpmsMenuAllRepository constructor.
   */
  public static TpmsMenuAllRepository newInstance(Context appContext,
      CommonDataSource commonDataSource, TpmsMenuAllDao tpmsMenuAllDao,
      TpmsMenuAllStatisticsDao tpmsMenuAllStatisticsDao) {
    return new TpmsMenuAllRepository(appContext, commonDataSource, tpmsMenuAllDao, tpmsMenuAllStatisticsDao);
  }
}
