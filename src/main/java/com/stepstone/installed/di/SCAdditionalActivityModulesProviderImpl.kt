/*
 * Lists extra DI modules to add to activity scopes, here the single-listing and result-list
 * feature modules.
 */
package com.stepstone.installed.di

import appconfig.AdditionalActivityModulesProvider
import com.stepstone.base.core.singlelisting.di.SCSingleListingActivityFeatureModule
import com.stepstone.feature.resultlist.di.ResultListActivityModule
import toothpick.InjectConstructor
import toothpick.config.Module

@InjectConstructor
class SCAdditionalActivityModulesProviderImpl : AdditionalActivityModulesProvider {
    override val additionalModules: Array<Module>
        get() {
            return arrayOf(SCSingleListingActivityFeatureModule(), ResultListActivityModule())
        }
}
