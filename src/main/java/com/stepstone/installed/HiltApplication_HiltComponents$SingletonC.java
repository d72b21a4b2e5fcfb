/*
 * Declares the application-wide Hilt component type. It is marked @Singleton and joins the
 * injector for HiltApplication with entry points for the adapter component, fragment context
 * handling and service component building, so Dagger implements all of them on one
 * singleton-scoped graph.
 */
package com.stepstone.installed;

import com.stepstone.installed.di.HiltAdapterModule;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;


import dagger.hilt.internal.GeneratedComponent;

import injector.ApplicationInjector;

@Singleton
public abstract class HiltApplication_HiltComponents$SingletonC implements
    ApplicationInjector,
    HiltAdapterModule.AdapterComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent {

}
