/*
 * Dagger Factory that builds an ActivityRepository from the application Context its provider
 * supplies.
 */
package com.zenmeno.tpms.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  private final Provider<Context> appContextProvider;

  public ActivityRepository_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * This factory keeps no instance, so each get() asks the provider again and returns a new
   * repository.
   */
  @Override
  public ActivityRepository get() {
    return newInstance(appContextProvider.get());
  }

  public static ActivityRepository_Factory create(Provider<Context> appContextProvider) {
    return new ActivityRepository_Factory(appContextProvider);
  }

  /**
   * Static entry point for callers that already hold the Context, bypassing the provider.
   */
  public static ActivityRepository newInstance(Context appContext) {
    return new ActivityRepository(appContext);
  }
}
