/*
 * Dagger Factory for TpmsOrOERepository, which needs both the TPMS menu sources and the OE
 * sources. It stores six providers, and on each request it resolves them and passes their values
 * to the repository constructor. The providers are the union of those held by
 * TpmsMenuAllRepository_Factory and OERepository_Factory, with the one Context shared.
 */
package com.zenmeno.tpms.repository;

import android.content.Context;

import com.zenmeno.tpms.db.dao.CommonDataSource;
import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TpmsOrOERepository_Factory implements Factory<TpmsOrOERepository> {
  /**
   * The Context comes first, then the three TPMS menu sources, then the two OE sources, and get()
   * and newInstance keep this order.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CommonDataSource> commonDataSourceProvider;

  private final Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider;

  private final Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider;

  private final Provider<OEDataSource> oeDataSourceProvider;

  private final Provider<OEStatisticsDao> oeStatisticsDaoProvider;

  public TpmsOrOERepository_Factory(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    this.appContextProvider = appContextProvider;
    this.commonDataSourceProvider = commonDataSourceProvider;
    this.tpmsMenuAllDaoProvider = tpmsMenuAllDaoProvider;
    this.tpmsMenuAllStatisticsDaoProvider = tpmsMenuAllStatisticsDaoProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
    this.oeStatisticsDaoProvider = oeStatisticsDaoProvider;
  }

  /**
   * All six providers are called on every get(), left to right, and a new TpmsOrOERepository is
   * returned. Nothing is cached, and a provider that throws stops the build before the constructor
   * runs.
   */
  @Override
  public TpmsOrOERepository get() {
    return newInstance(appContextProvider.get(), commonDataSourceProvider.get(), tpmsMenuAllDaoProvider.get(), tpmsMenuAllStatisticsDaoProvider.get(), oeDataSourceProvider.get(), oeStatisticsDaoProvider.get());
  }

  /**
   * Stores the six providers without calling any of them.
   */
  public static TpmsOrOERepository_Factory create(Provider<Context> appContextProvider,
      Provider<CommonDataSource> commonDataSourceProvider,
      Provider<TpmsMenuAllDao> tpmsMenuAllDaoProvider,
      Provider<TpmsMenuAllStatisticsDao> tpmsMenuAllStatisticsDaoProvider,
      Provider<OEDataSource> oeDataSourceProvider,
      Provider<OEStatisticsDao> oeStatisticsDaoProvider) {
    return new TpmsOrOERepository_Factory(appContextProvider, commonDataSourceProvider, tpmsMenuAllDaoProvider, tpmsMenuAllStatisticsDaoProvider, oeDataSourceProvider, oeStatisticsDaoProvider);
  }

  /**
   * Takes the six ready values in the same order as the TpmsOrOERepository constructor and passes
   * them straight through.
   */
  public static TpmsOrOERepository newInstance(Context appContext,
      CommonDataSource commonDataSource, TpmsMenuAllDao tpmsMenuAllDao,
      TpmsMenuAllStatisticsDao tpmsMenuAllStatisticsDao, OEDataSource oeDataSource,
      OEStatisticsDao oeStatisticsDao) {
    return new TpmsOrOERepository(appContext, commonDataSource, tpmsMenuAllDao, tpmsMenuAllStatisticsDao, oeDataSource, oeStatisticsDao);
  }
}
