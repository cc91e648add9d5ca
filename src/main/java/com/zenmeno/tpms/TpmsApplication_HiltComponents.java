/*
 * Declares the Dagger component tree that supplies dependencies to this app's activities,
 * fragments, view models and services through Hilt. SingletonC is the root. It holds the
 * application context and TpmsModule, and it reaches ActivityRetainedC and ServiceC through their
 * builder modules. ActivityRetainedC in turn owns ActivityC and ViewModelC, and ActivityC owns
 * FragmentC and ViewC, while FragmentC owns ViewWithFragmentC. Each builder module names one
 * subcomponent and binds its Builder to a Hilt builder type, and entry-point interfaces let Hilt's
 * managers pull those builders out of the parent. A child can therefore only be built after its
 * parent component exists.
 */
package com.zenmeno.tpms;

import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.ListActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.MyReportActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.NavActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.PdfViewActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.SearchActivity_GeneratedInjector;
import com.zenmeno.tpms.activity.WebViewActivity_GeneratedInjector;
import com.zenmeno.tpms.db.TpmsModule;
import com.zenmeno.tpms.fragment.ModelFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TirePressureCommonFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TpmsMenuAllFragment_GeneratedInjector;
import com.zenmeno.tpms.fragment.TpmsMenuAllSelectFragment_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.document.AcademyActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.document.OperationSkillsFragment_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.document.RepairDocumentationFragment_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.oe.OeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity_GeneratedInjector;
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity_GeneratedInjector;
import com.zenmeno.tpms.viewmodel.ActivityModel_HiltModules;
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel_HiltModules;
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel_HiltModules;
import com.zenmeno.tpms.viewmodel.VehicleViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Groups the nested components and modules; nothing here is meant to be instantiated.
 */
public final class TpmsApplication_HiltComponents {
  /**
   * The private constructor blocks instances, since only the nested types are used.
   */
  private TpmsApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          TpmsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TpmsApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component for views created inside a fragment, built through the builder that FragmentC
   * exposes. It installs no modules, so it has no children.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending Hilt's builder type lets ViewWithFragmentCBuilderModule bind this Builder under
     * that type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC and injector for the seven listed fragment types. Bindings from the
   * activity and retained scopes are visible here. Installing ViewWithFragmentCBuilderModule makes
   * it the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ModelFragment_GeneratedInjector,
      TirePressureAllOrCommonFragment_GeneratedInjector,
      TirePressureCommonFragment_GeneratedInjector,
      TpmsMenuAllFragment_GeneratedInjector,
      TpmsMenuAllSelectFragment_GeneratedInjector,
      OperationSkillsFragment_GeneratedInjector,
      RepairDocumentationFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which is how an activity's
     * component creates this child.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity; it is a child of ActivityC through
   * ViewCBuilderModule and has no children of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component created for each view model, child of ActivityRetainedC. Each BindsModule here pairs
   * with a KeyModule of the same view model in ActivityRetainedC, and all four view models appear
   * in both lists.
   */
  @Subcomponent(
      modules = {
          ActivityModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          TpmsMenuAllModel_HiltModules.BindsModule.class,
          TpmsOrOEModel_HiltModules.BindsModule.class,
          VehicleViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this Builder, so HiltViewModelFactory can start a ViewModelC
    // from the retained component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component that injects the twelve listed activity types, with ActivityRetainedC
   * as its parent. It installs FragmentCBuilderModule and ViewCBuilderModule, making it the parent
   * of both FragmentC and ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ChooseVehicleSingleListActivity_GeneratedInjector,
      ListActivity_GeneratedInjector,
      MyReportActivity_GeneratedInjector,
      NavActivity_GeneratedInjector,
      PdfViewActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      AcademyActivity_GeneratedInjector,
      OeActivity_GeneratedInjector,
      ProgrammeActivity_GeneratedInjector,
      ActivateAndProgrammeActivity_GeneratedInjector,
      VehicleChooseActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached by ActivityComponentManager through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that Hilt keeps across configuration changes, so its bindings outlive a single
   * activity instance. It is the child of SingletonC and the parent of ActivityC and ViewModelC.
   * It also holds the KeyModule of each view model paired with ViewModelC's BindsModules.
   */
  @Subcomponent(
      modules = {
          ActivityModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          TpmsMenuAllModel_HiltModules.KeyModule.class,
          TpmsOrOEModel_HiltModules.KeyModule.class,
          VehicleViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Exposed through the builder entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule; it installs no modules.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which here is FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments are built beneath an activity.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC alongside FragmentCBuilderModule.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so view models are built from the retained scope rather than
   * from an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, giving each activity component a retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in the root SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
