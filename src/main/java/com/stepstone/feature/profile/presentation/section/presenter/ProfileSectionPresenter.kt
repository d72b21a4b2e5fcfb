/*
 * Keeps a dialog on the view in step with login status: updateDialog checks the session directly,
 * and a login-event subscription made on attach and dropped on detach applies the same rule
 * whenever an event arrives. In both paths logged in means showDialog and logged out means
 * dismissDialog. trackPageView passes its label straight to page-view tracking.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.settings.alerts.DialogView
import com.stepstone.base.domain.interactor.SCListenForLoginEventUseCase
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.rx.BaseObserver as SCObserver
import app.contracts.StatefulDataSource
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
     * Disposing here stops login events after detach. attachView subscribes again, so each attach
     * and detach pair holds one subscription.
     */
    override fun detachView() {
        super.detachView()
        listenForLoginEventUseCase.dispose()
    }

    /** Attaches the view and subscribes to login events. */
    override fun attachView(view: DialogView) {
        super.attachView(view)
        listenForLoginEventUseCase.execute(LoginEventListener())
    }

    /**
     * Reads the session directly, so it gives the current state without waiting for a login event.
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

    inner class LoginEventListener : SCObserver<StatefulDataSource.Status>() {
        override fun onNext(loginEvent: StatefulDataSource.Status) {
            // The event's enabled field is taken as the logged-in state; if getView returns null
            // the event changes nothing.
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
