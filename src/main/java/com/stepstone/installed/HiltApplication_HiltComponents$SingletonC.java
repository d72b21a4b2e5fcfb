package com.stepstone.installed;

import com.stepstone.installed.di.HiltAdapterModule;

import dagger.hilt.android.internal.managers.b_2;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import entrypoints.ComponentEntryPoints;

import generated.GeneratedInjector;

import injector.ApplicationInjector;

/**
 * The application-wide component. Its interfaces list every injector and entry point the singleton
 * graph exposes.
 */
@Singleton
public abstract class HiltApplication_HiltComponents$SingletonC implements
    ApplicationInjector,
    HiltAdapterModule.AdapterComponent,
    ComponentEntryPoints.EntryPoint,
    b_2.b_3,
    SingletonComponent,
    GeneratedInjector {

}
