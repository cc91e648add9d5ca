/*
 * Builds ActivityModel objects for Dagger. The factory keeps a Provider of ActivityRepository, and
 * each get() takes a repository from it and passes it to newInstance, which calls the
 * ActivityModel constructor directly.
 */
package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.repository.ActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModel_Factory implements Factory<ActivityModel> {
  private final Provider<ActivityRepository> activityRepositoryProvider;

  public ActivityModel_Factory(Provider<ActivityRepository> activityRepositoryProvider) {
    this.activityRepositoryProvider = activityRepositoryProvider;
  }

  @Override
  public ActivityModel get() {
    // Each call makes a new ActivityModel, and the repository is read from the provider at call
    // time rather than when the factory is created.
    return newInstance(activityRepositoryProvider.get());
  }

  public static ActivityModel_Factory create(
      Provider<ActivityRepository> activityRepositoryProvider) {
    return new ActivityModel_Factory(activityRepositoryProvider);
  }

  public static ActivityModel newInstance(ActivityRepository activityRepository) {
    return new ActivityModel(activityRepository);
  }
}
