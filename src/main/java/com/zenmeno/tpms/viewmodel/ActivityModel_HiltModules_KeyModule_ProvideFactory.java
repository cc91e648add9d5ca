/*
 * Wraps KeyModule.provide as a Dagger Factory of String. create() always returns one shared
 * instance, and both get() and the static provide() return the ActivityModel key after a null
 * check.
 */
package com.zenmeno.tpms.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method that is not marked nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(ActivityModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization builds INSTANCE once, on first use, so every create() call returns
   * the same object.
   */
  private static final class InstanceHolder {
    private static final ActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
