/*
 * Supplies a TpmsMenuAllDao from a CarDatabase, resolved through its provider and passed to the
 * module's provideTpmsMenuAllDao, rejecting a null result.
 */
package com.zenmeno.tpms.db;

import com.zenmeno.tpms.db.dao.TpmsMenuAllDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TpmsModule_ProvideTpmsMenuAllDaoFactory implements Factory<TpmsMenuAllDao> {
  // Source of the CarDatabase, queried only when get runs.
  private final Provider<CarDatabase> databaseProvider;

  public TpmsModule_ProvideTpmsMenuAllDaoFactory(Provider<CarDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  // Each call resolves the database again and asks the module for a DAO.
  @Override
  public TpmsMenuAllDao get() {
    return provideTpmsMenuAllDao(databaseProvider.get());
  }

  public static TpmsModule_ProvideTpmsMenuAllDaoFactory create(
      Provider<CarDatabase> databaseProvider) {
    return new TpmsModule_ProvideTpmsMenuAllDaoFactory(databaseProvider);
  }

  // Static entry point that needs no factory instance; checkNotNullFromProvides throws if the
  // module returns null.
  public static TpmsMenuAllDao provideTpmsMenuAllDao(CarDatabase database) {
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideTpmsMenuAllDao(database));
  }
}
