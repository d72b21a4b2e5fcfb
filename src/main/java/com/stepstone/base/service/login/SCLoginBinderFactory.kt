package com.stepstone.base.service.login

import android.app.Application
import com.stepstone.base.service.SCLoginService
import com.stepstone.base.service.SCServiceConnector
import com.stepstone.base.service.ServiceConnectionListener
import io.reactivex.Single
import toothpick.InjectConstructor

/** Binds [SCLoginService] for each subscriber and hands over its binder. */
@InjectConstructor
class SCLoginBinderFactory(private val application: Application) {

    /**
     * Binds on subscription and unbinds when the subscriber is done. A service that gives no
     * binder ends in an error.
     */
    fun createLoginBinder(): Single<SCLoginService.LoginBinder> = Single.create { emitter ->
        val connector = SCServiceConnector<SCLoginService.LoginBinder>(application, SCLoginService::class.java)
        emitter.setCancellable { connector.disconnect() }
        connector.connect(object : ServiceConnectionListener<SCLoginService.LoginBinder> {
            override fun onServiceConnected(binder: SCLoginService.LoginBinder?) {
                if (binder != null) emitter.onSuccess(binder) else emitter.tryOnError(IllegalStateException("SCLoginService gave no binder"))
            }
        })
    }
}
