/*
 * Binds AdditionalActivityModulesProvider to SCAdditionalActivityModulesProviderImpl, whose
 * constructor injection needs no further bindings.
 */
package com.stepstone.installed.di

import appconfig.AdditionalActivityModulesProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SCAdditionalActivityModulesProviderModule : Module() {
    init {
        bind<AdditionalActivityModulesProvider>().toClass<SCAdditionalActivityModulesProviderImpl>()
    }
}
