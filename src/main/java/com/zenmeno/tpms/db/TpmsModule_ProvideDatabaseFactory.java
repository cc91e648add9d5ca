/*
 * Supplies a MyDatabase to Dagger by passing the application Context from its provider to the
 * module's provideDatabase, rejecting a null result.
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
public final class TpmsModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
  // The Context is resolved lazily, once per get call.
  private final Provider<Context> appContextProvider;

  public TpmsModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  // Each call asks the module again; whether the same instance comes back depends on the module.
  @Override
  public MyDatabase get() {
    return provideDatabase(appContextProvider.get());
  }

  public static TpmsModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new TpmsModule_ProvideDatabaseFactory(appContextProvider);
  }

  // Static entry point that needs no factory instance; checkNotNullFromProvides throws if the
  // module returns null.
  public static MyDatabase provideDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(TpmsModule.INSTANCE.provideDatabase(appContext));
  }
}
