package appconfig

import toothpick.config.Module

/**
 * Modules that every activity scope installs besides the activity's own ones.
 */
interface AdditionalActivityModulesProvider {
    val additionalModules: Array<Module>
}
