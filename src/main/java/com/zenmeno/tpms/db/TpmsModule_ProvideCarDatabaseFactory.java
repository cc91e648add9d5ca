/*
 * Supplies a CarDatabase to Dagger. Each get pulls an application Context from its provider and
 * passes it to the module's provideCarDatabase, and a null result is rejected.
 */
package com.zenmeno.tpms.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TpmsModule_ProvideCarDatabaseFactory implements Factory<CarDatabase> {
  // The Context is resolved on each get call, not when the factory is built.
  private final Provider<Context> appContextProvider;

  public TpmsModule_ProvideCarDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Each call asks the module again; whether the same database comes back depends on the module.
  @Override
  public CarDatabase get() {
    return provideCarDatabase(appContextProvider.get());
  }

  public static TpmsModule_ProvideCarDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new TpmsModule_ProvideCarDatabaseFactory(appContextProvider);
  }

  // checkNotNullFromProvides throws if the module returns null, so callers never receive null.
  public static CarDatabase provideCarDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideCarDatabase(appContext));
  }
}
