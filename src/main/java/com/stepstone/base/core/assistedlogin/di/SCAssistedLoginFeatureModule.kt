/*
 * Toothpick module that maps the assisted-login interfaces to their SC implementations, covering
 * social login, social session, SmartLock storage and UI delegation, event tracking and the social
 * login view authenticator. The bindings are declared in the constructor, so a scope that installs
 * this module can resolve each bound interface without further setup.
 */
package com.stepstone.base.core.assistedlogin.di

import com.stepstone.base.core.assistedlogin.data.repository.SCSmartLockRepositoryImpl
import com.stepstone.base.core.assistedlogin.data.repository.SCSocialLoginRepositoryImpl
import com.stepstone.base.core.assistedlogin.data.repository.SCSocialSessionRepositoryImpl
import com.stepstone.base.core.assistedlogin.data.services.AssistedLoginEventTrackingRepositoryImpl
import com.stepstone.base.core.assistedlogin.presentation.smartlock.SCSmartLockDelegateImpl
import com.stepstone.base.core.assistedlogin.presentation.smartlock.SmartLockDelegate
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticator
import com.stepstone.base.core.assistedlogin.presentation.sociallogin.SCSocialLoginViewAuthenticatorImpl
import assistedlogin.SmartLockRepository
import assistedlogin.SocialLoginRepository
import assistedlogin.AssistedLoginEventTrackingRepository
import toothpick.config.Module
import toothpick.ktp.binding.bind
import app.repository.ScreenLifecycleListener

class SCAssistedLoginFeatureModule : Module() {

    /**
     * Runs during construction, so the module is fully configured before it is handed to a scope.
     */
    init {
        configureBindings()
    }

    private fun configureBindings() {
        bind<SocialLoginRepository>().toClass<SCSocialLoginRepositoryImpl>()
        // The social session repository is exposed here only as a ScreenLifecycleListener, not
        // under a repository interface.
        bind<ScreenLifecycleListener>().toClass<SCSocialSessionRepositoryImpl>()
        bind<SmartLockRepository>().toClass<SCSmartLockRepositoryImpl>()
        bind<SmartLockDelegate>().toClass<SCSmartLockDelegateImpl>()
        bind<AssistedLoginEventTrackingRepository>().toClass<AssistedLoginEventTrackingRepositoryImpl>()
        bind<SCSocialLoginViewAuthenticator>().toClass<SCSocialLoginViewAuthenticatorImpl>()
    }
}
