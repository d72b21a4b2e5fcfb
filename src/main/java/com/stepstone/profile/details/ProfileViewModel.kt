/*
 * A view model that holds the injected profile use case, a coroutine exception handler that logs
 * through Timber, and a private LiveData string for profile state.
 */
package com.stepstone.profile.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler

class ProfileViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
): ViewModel() {

    /**
     * The CoroutineExceptionHandler companion is its context Key. Registering under that key makes
     * this handler take the exception-handler slot in any coroutine context it joins.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ProfileViewModelExceptionHandler(CoroutineExceptionHandler)

    private val profileState = MutableLiveData<String>()

}
