/*
 * Builds GetDeviceAxisOrientationUseCase from the threading pair, SCRxFactory and
 * DeviceOrientationRepository, each taken from the requesting scope. Unscoped and uncached, so
 * each injection gets a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;
import com.stepstone.feature.resultlist.data.DeviceOrientationRepository;

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetDeviceAxisOrientationUseCase__Factory implements Factory<GetDeviceAxisOrientationUseCase> {

    @Override
    public GetDeviceAxisOrientationUseCase createInstance(Scope scope) {
        scope = getTargetScope(scope);
        // Lookups run in the constructor's order, which puts PostExecutionThread ahead of
        // ThreadExecutor, unlike the other use-case factories in this package.
        PostExecutionThread postExecutionThread = scope.getInstance(PostExecutionThread.class);
        SCRxFactory rxFactory = scope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
        ThreadExecutor threadExecutor = scope.getInstance(ThreadExecutor.class);
        // DeviceOrientationRepository is resolved by its class; which object comes back depends on
        // the scope's binding for it.
        DeviceOrientationRepository deviceOrientationRepository = scope.getInstance(com.stepstone.feature.resultlist.data.DeviceOrientationRepository.class);
        // Every parameter has a distinct type, so passing them in the wrong position would not
        // compile.
        return new GetDeviceAxisOrientationUseCase(postExecutionThread, rxFactory, threadExecutor, deviceOrientationRepository);
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
