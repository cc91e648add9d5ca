/*
 * Makes VehicleViewModel known to Hilt's ViewModel support through two Dagger modules. BindsModule
 * adds the model to a ViewModel map keyed by its class name, and KeyModule contributes that same
 * name to a set of String keys.
 */
package com.zenmeno.tpms.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleViewModel_HiltModules {
  private VehicleViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string in KeyModule.provide, so that the map entry and the key
     * set describe the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenmeno.tpms.viewmodel.VehicleViewModel")
    public abstract ViewModel binds(VehicleViewModel vehicleViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenmeno.tpms.viewmodel.VehicleViewModel";
    }
  }
}
