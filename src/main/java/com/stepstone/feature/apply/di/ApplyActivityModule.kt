/*
 * Binds the interfaces of the apply sheet to their implementations for the activity scope of the
 * apply flow: the sheet, native and embedded presenters, the tracking and trace repositories, the
 * profile-screen intent factory and the native apply repository. Screens in this scope that inject
 * an interface receive the class it is bound to here.
 */
package com.stepstone.feature.apply.di

import applypresenter.ApplyPresenter
import com.stepstone.feature.apply.presentation.bottomsheet.navigator.SCApplyProfileScreenIntentFactoryImpl
import com.stepstone.feature.apply.presentation.bottomsheet.presenter.ApplySheetPresenterImpl
import com.stepstone.feature.apply.data.repository.SCApplyEventTrackingRepositoryImpl
import factory.ProfileScreenIntentFactory
import com.stepstone.feature.apply.data.repository.SCApplyNativeRepositoryImpl
import com.stepstone.feature.apply.data.repository.SCSendApplicationTraceRepositoryImpl
import com.stepstone.feature.apply.domain.repository.ApplyNativeRepository
import com.stepstone.feature.apply.domain.repository.SendApplicationTraceRepository
import tracking.ApplyEventTrackingRepository
import tracking.ApplyPageViewTrackingRepository
import com.stepstone.feature.apply.data.repository.SCApplyPageViewTrackingRepositoryImpl
import contract.ApplyNativePresenter
import contract.ApplyEmbeddedPresenter
import com.stepstone.feature.apply.presentation.bottomsheet.presenter.ApplyEmbeddedPresenterImpl
import com.stepstone.feature.apply.presentation.bottomsheet.presenter.ApplyNativePresenterImpl
import toothpick.config.Module

/**
 * Activity-scope bindings of the apply sheet (ApplyActivity and the screens of its nav host).
 */
class ApplyActivityModule : Module() {

    /**
     * SCSendApplicationTraceRepositoryImpl keeps state between calls, so the code that starts a
     * trace and the code that stops it must hold the same instance.
     */
    init {
        bind(ApplyPresenter::class.java).to(ApplySheetPresenterImpl::class.java)
        bind(ApplyEventTrackingRepository::class.java).to(SCApplyEventTrackingRepositoryImpl::class.java)
        bind(ApplyPageViewTrackingRepository::class.java).to(SCApplyPageViewTrackingRepositoryImpl::class.java)
        bind(ApplyNativePresenter::class.java).to(ApplyNativePresenterImpl::class.java)
        bind(ApplyEmbeddedPresenter::class.java).to(ApplyEmbeddedPresenterImpl::class.java)
        bind(ProfileScreenIntentFactory::class.java).to(SCApplyProfileScreenIntentFactoryImpl::class.java)
        bind(ApplyNativeRepository::class.java).to(SCApplyNativeRepositoryImpl::class.java)
        bind(SendApplicationTraceRepository::class.java).to(SCSendApplicationTraceRepositoryImpl::class.java)
    }
}
