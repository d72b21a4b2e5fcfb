package com.stepstone.installed;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import injector.ApplicationInjector;

/**
 * The application's Hilt component, written by hand in the shape Dagger generates for
 * HiltApplication_HiltComponents$SingletonC (no annotation processor runs in this build):
 * builder().applicationContextModule(..).build(). It serves the members of that component's
 * interfaces that need no Hilt module; HiltAdapterModule.AdapterComponent's objects come from
 * Hilt modules that this code base does not hold, so it does not implement that entry point yet.
 */
public final class ApplicationComponentFactory implements
    ApplicationInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {

  private final ApplicationContextModule applicationContextModule;

  private ApplicationComponentFactory(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * HiltApplication declares no Hilt-injected members: its @Inject fields are set from the
   * Toothpick root scope by SCBaseApplication.onCreate, after this runs.
   */
  @Override
  public void injectHiltApplication(HiltApplication hiltApplication) {
  }

  /** No module contributes the flag, so Hilt's fragment getContext() fix stays on. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new ServiceComponent() {
        };
      }
    };
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public ApplicationComponentFactory build() {
      if (applicationContextModule == null) {
        throw new IllegalStateException(ApplicationContextModule.class.getCanonicalName() + " must be set");
      }
      return new ApplicationComponentFactory(applicationContextModule);
    }
  }
}
