package com.stepstone.base.util.dependencies.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.InjectConstructor
import toothpick.Scope

/**
 * Creates view models from the Toothpick scope it is taken from: the application scope, or an
 * activity's scope (`ScopedInjector.get(..., activity)`), so a view model gets that scope's bindings.
 * Keys given to `ViewModelProvider.get(key, class)` keep several instances of one class apart.
 */
@InjectConstructor
class ViewModelFactory(private val scope: Scope) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)
}
