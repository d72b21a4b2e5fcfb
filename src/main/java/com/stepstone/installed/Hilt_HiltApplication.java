/*
 * Base class of HiltApplication. It owns the dependency component and injects the application
 * before the rest of startup runs. The component manager builds the component through the supplier
 * on first request and passes it the application as context. onCreate calls injectIfNecessary
 * ahead of super.onCreate.
 */
package com.stepstone.installed;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

import injector.ApplicationInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_HiltApplication extends SCInstalledApplication implements GeneratedComponentManager<Object> {
  // Holds the component
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        // The component is built with the application as its context module, so bindings that need
        // a Context get this application.
        return com.stepstone.installed.ApplicationComponentFactory.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_HiltApplication.this)).build();
      }
    });
  // Used to ensure injection only happens once.
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so a second call does nothing, even one made while
      // injection is still running.
      injected = true;
      ( (ApplicationInjector) generatedComponent()).injectHiltApplication(
          UnsafeCasts.<HiltApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so any startup code in SCInstalledApplication that
    // reads injected fields finds them already set.
    injectIfNecessary();
    super.onCreate();
  }
}
