package com.stepstone.base.service.login

import android.app.Application
import com.stepstone.base.service.SCLoginService
import com.stepstone.base.service.SCServiceConnector
import io.reactivex.Single
import toothpick.InjectConstructor

/** Binds [SCLoginService] for each subscriber and hands over its binder. */
@InjectConstructor
class SCLoginBinderFactory(private val application: Application) {

    fun createLoginBinder(): Single<SCLoginService.LoginBinder> =
        SCServiceConnector.bind(application, SCLoginService::class.java)
}
