/*
 * Supplies a TpmsMenuAllStatisticsDao to Dagger: get() pulls a MyDatabase from the stored provider
 * and hands it to the static provide method, which delegates to the TpmsModule singleton.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory implements Factory<TpmsMenuAllStatisticsDao> {
  private final Provider<MyDatabase> databaseProvider;

  public TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory(
      Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TpmsMenuAllStatisticsDao get() {
    return provideTpmsMenuAllStatisticsDao(databaseProvider.get());
  }

  public static TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory create(
      Provider<MyDatabase> databaseProvider) {
    return new TpmsModule_ProvideTpmsMenuAllStatisticsDaoFactory(databaseProvider);
  }

  public static TpmsMenuAllStatisticsDao provideTpmsMenuAllStatisticsDao(MyDatabase database) {
    // Throws if the module method returns null, so callers of get() never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideTpmsMenuAllStatisticsDao(database));
  }
}
