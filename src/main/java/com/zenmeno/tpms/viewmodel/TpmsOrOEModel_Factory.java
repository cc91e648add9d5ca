/*
 * Supplies TpmsOrOEModel instances to Dagger. It holds providers for an ActivityRepository and a
 * TpmsOrOERepository. get() pulls one value from each provider and passes both to newInstance,
 * which invokes the TpmsOrOEModel constructor directly. create() is a static alternative to the
 * constructor that only stores the providers.
 */
package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.repository.ActivityRepository;
import com.zenmeno.tpms.repository.TpmsOrOERepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TpmsOrOEModel_Factory implements Factory<TpmsOrOEModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider;

  public TpmsOrOEModel_Factory(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.tpmsOrOERepositoryProvider = tpmsOrOERepositoryProvider;
  }

  @Override
  public TpmsOrOEModel get() {
    // The activity repository is requested before the TpmsOrOE repository, and a new model is
    // built on every call, not cached.
    return newInstance(activityRepositoryProvider.get(), tpmsOrOERepositoryProvider.get());
  }

  public static TpmsOrOEModel_Factory create(Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsOrOERepository> tpmsOrOERepositoryProvider) {
    return new TpmsOrOEModel_Factory(activityRepositoryProvider, tpmsOrOERepositoryProvider);
  }

  /**
   * Callers that already hold both repositories can build the model here without going through any
   * provider.
   */
  public static TpmsOrOEModel newInstance(ActivityRepository activityRepository,
      TpmsOrOERepository tpmsOrOERepository) {
    return new TpmsOrOEModel(activityRepository, tpmsOrOERepository);
  }
}
