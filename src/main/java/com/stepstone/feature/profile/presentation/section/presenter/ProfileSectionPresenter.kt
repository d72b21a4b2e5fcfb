package com.stepstone.feature.profile.presentation.section.presenter

import app.settings.alerts.DialogView
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.SCObserver
import domain.LoginEventProvider
import tracking.PageViewTrackingRepository
import mvp.BasePresenter
import toothpick.InjectConstructor

@InjectConstructor
internal class ProfileSectionPresenter(
    private val sessionUtil: SCSessionUtil,
    private val listenForLoginEventUseCase: SCListenForLoginEventUseCase,
    private val pageViewTrackingRepository: PageViewTrackingRepository
) : BasePresenter<DialogView>() {

    /**
     * Disposing here stops login events after detach. onAttach subscribes again, so each attach
     * and detach pair holds one subscription.
     */
    override fun detach() {
        super.detach()
        listenForLoginEventUseCase.dispose()
    }

    /**
     * Callers must use this rather than attach. Plain attach skips the login-event subscription.
     */
    fun onAttach(view: DialogView) {
        super.attach(view)
        listenForLoginEventUseCase.execute(LoginEventListener())
    }

    /**
     * Uses the current session for the initial state. Later changes arrive through
     * LoginEventListener, which applies the same show and dismiss rule to event.enabled.
     */
    fun updateDialog() {
        getView()?.run {
            if (sessionUtil.isLoggedIn()) {
                showDialog()
            } else {
                dismissDialog()
            }
        }
    }

    fun trackPageView(shopRtuLabel: String?) {
        pageViewTrackingRepository.trackPage(shopRtuLabel)
    }

    inner class LoginEventListener : SCObserver<LoginEventProvider.LoginEvent>() {
        override fun onNext(loginEvent: LoginEventProvider.LoginEvent) {
            val isLoggedIn = loginEvent.enabled
            getView()?.run {
                if (isLoggedIn) {
                    showDialog()
                } else {
                    dismissDialog()
                }
            }
        }
    }
}
