/*
 * Supplies an OEStatisticsDao to Dagger. It resolves a MyDatabase and an OEDataSource from their
 * providers and passes both to the module's provideOEStatisticsDao, rejecting a null result.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.OEDataSource;
import com.zenmeno.tpms.db.dao.OEStatisticsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TpmsModule_ProvideOEStatisticsDaoFactory implements Factory<OEStatisticsDao> {
  // Resolved only when get runs, not at construction.
  private final Provider<MyDatabase> databaseProvider;

  // Second dependency, resolved only when get runs.
  private final Provider<OEDataSource> oeDataSourceProvider;

  public TpmsModule_ProvideOEStatisticsDaoFactory(Provider<MyDatabase> databaseProvider,
      Provider<OEDataSource> oeDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.oeDataSourceProvider = oeDataSourceProvider;
  }

  // Both providers are queried on every call, the database first and then the data source.
  @Override
  public OEStatisticsDao get() {
    return provideOEStatisticsDao(databaseProvider.get(), oeDataSourceProvider.get());
  }

  public static TpmsModule_ProvideOEStatisticsDaoFactory create(
      Provider<MyDatabase> databaseProvider, Provider<OEDataSource> oeDataSourceProvider) {
    return new TpmsModule_ProvideOEStatisticsDaoFactory(databaseProvider, oeDataSourceProvider);
  }

  // Static entry point that needs no factory instance. checkNotNullFromProvides throws if the
  // module returns null, so callers never receive null.
  public static OEStatisticsDao provideOEStatisticsDao(MyDatabase database,
      OEDataSource oeDataSource) {
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideOEStatisticsDao(database, oeDataSource));
  }
}
