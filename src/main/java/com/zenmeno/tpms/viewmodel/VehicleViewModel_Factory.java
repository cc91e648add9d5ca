/*
 * Builds VehicleViewModel objects for Dagger. The factory keeps a Provider of
 * TpmsMenuAllRepository, and each get() fetches one repository and hands it to newInstance, which
 * calls the VehicleViewModel constructor.
 */
package com.zenmeno.tpms.viewmodel;

import com.zenmeno.tpms.repository.TpmsMenuAllRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  /**
   * The field is named commonRepositoryProvider, but its type is TpmsMenuAllRepository, which is
   * the only dependency the model receives.
   */
  private final Provider<TpmsMenuAllRepository> commonRepositoryProvider;

  public VehicleViewModel_Factory(Provider<TpmsMenuAllRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public VehicleViewModel get() {
    // A fresh VehicleViewModel is created on every call, using the repository the provider returns
    // at that moment.
    return newInstance(commonRepositoryProvider.get());
  }

  public static VehicleViewModel_Factory create(
      Provider<TpmsMenuAllRepository> commonRepositoryProvider) {
    return new VehicleViewModel_Factory(commonRepositoryProvider);
  }

  public static VehicleViewModel newInstance(TpmsMenuAllRepository commonRepository) {
    return new VehicleViewModel(commonRepository);
  }
}
