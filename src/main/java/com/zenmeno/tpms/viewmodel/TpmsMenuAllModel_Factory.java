/*
 * Builds TpmsMenuAllModel for Dagger from three providers: a SavedStateHandle, an
 * ActivityRepository and a TpmsMenuAllRepository. The constructor and create() only store the
 * providers. get() asks each provider for a value at call time and passes all three to
 * newInstance, which calls the model constructor directly. Callers that already hold the three
 * dependencies can use newInstance and skip the providers.
 */
package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.zenmeno.tpms.repository.ActivityRepository;
import com.zenmeno.tpms.repository.TpmsMenuAllRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TpmsMenuAllModel_Factory implements Factory<TpmsMenuAllModel> {
  /**
   * Providers are stored instead of values, so each model gets whatever the handle provider
   * returns at the moment get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider;

  public TpmsMenuAllModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.tpmsMenuAllRepositoryProvider = tpmsMenuAllRepositoryProvider;
  }

  @Override
  public TpmsMenuAllModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: handle,
    // activity repository, menu repository. If any provider throws, construction stops before a
    // model exists.
    return newInstance(savedStateHandleProvider.get(), activityRepositoryProvider.get(), tpmsMenuAllRepositoryProvider.get());
  }

  public static TpmsMenuAllModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<TpmsMenuAllRepository> tpmsMenuAllRepositoryProvider) {
    return new TpmsMenuAllModel_Factory(savedStateHandleProvider, activityRepositoryProvider, tpmsMenuAllRepositoryProvider);
  }

  /**
   * The parameter order here must match the TpmsMenuAllModel constructor, because the values are
   * passed through unchanged.
   */
  public static TpmsMenuAllModel newInstance(SavedStateHandle savedStateHandle,
      ActivityRepository activityRepository, TpmsMenuAllRepository tpmsMenuAllRepository) {
    return new TpmsMenuAllModel(savedStateHandle, activityRepository, tpmsMenuAllRepository);
  }
}
