/*
 * Parameterless action that does nothing, the default for onBackClicked in JobAdView.
 */
package com.stepstone.search.jobad.jobad.presentation

internal object NoOpAction : () -> Unit {

    override fun invoke() {
        return Unit
    }
}
