/*
 * Connects a screen to the permissions presenter scoped to its activity. attachView must come
 * first: it resolves the activity, fetches that activity's presenter and hands it the private
 * requester. requestPermission then records the model and forwards it, and the system's answer
 * goes in through onRequestPermissionsResult. The requester maps the presenter's answers onto the
 * attached view, and onDestroy detaches the presenter and drops every reference.
 */
package com.stepstone.base.core.permissions.presentation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.permission.PermissionModel
import app.permission.PermissionRequester
import injection.ScopedInjector
import javax.inject.Inject
import wb.PermissionsPresenter

/**
 * Asks through the [PermissionsPresenter] of the attached screen's activity and turns its answers into
 * [PermissionsView] calls: handled = granted; the settings hint or a permission the app can't get = denied.
 */
class SCSystemPermissionsInteractionDelegateImpl @Inject constructor() : PermissionsDelegate {

    private var view: PermissionsView? = null
    private var presenter: PermissionsPresenter? = null
    /**
     * Kept because onPermissionDismissed carries no model, so the last request is the one reported
     * as denied.
     */
    private var lastRequested: PermissionModel? = null

    override fun attachView(view: PermissionsView) {
        // A fragment resolves to its host activity, so it shares that activity's presenter.
        // requireActivity throws if the fragment is not attached.
        val activity = when (view) {
            is Activity -> view
            is Fragment -> view.requireActivity()
            else -> throw IllegalArgumentException("A permissions view must be an activity or a fragment: $view")
        }
        this.view = view
        presenter = ScopedInjector.get(PermissionsPresenter::class.java, activity).also { it.attach(requester) }
    }

    override fun requestPermission(permissionModel: PermissionModel) {
        lastRequested = permissionModel
        // Before attachView or after onDestroy the presenter is null, and the request is dropped
        // without any callback.
        presenter?.requestPermission(permissionModel)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        presenter?.onPermissionsResult(requestCode, permissions)
    }

    override fun onDestroy() {
        presenter?.detach()
        presenter = null
        view = null
        lastRequested = null
    }

    override fun onPermissionGranted(permissionModel: PermissionModel) {
        view?.onPermissionGranted(permissionModel)
    }

    override fun onPermissionDenied(permissionModel: PermissionModel) {
        view?.onPermissionDenied(permissionModel)
    }

    private val requester = object : PermissionRequester {

        override fun onPermissionResultHandled(permissionModel: PermissionModel) {
            this@SCSystemPermissionsInteractionDelegateImpl.onPermissionGranted(permissionModel)
        }

        override fun onPermissionRefused(permissionModel: PermissionModel) {
            // The presenter calls this when the user refused: the view points to the system settings.
            view?.onPermissionRequested(permissionModel)
        }

        override fun onPermissionDismissed() {
            lastRequested?.let { onPermissionDenied(it) }
        }
    }
}
