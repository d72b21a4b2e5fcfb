/*
 * Runs the logout use case with schedulers that work on the calling thread and a logout that
 * records each flag it receives, so both executions finish before the assertions. The second call
 * passes null and expects false to reach logout. Disposal is checked at the end.
 */
package com.stepstone.base.domain.interactor

import app.repository.LogoutUseCase
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SCRemoveFavouritesOnLogoutUseCaseTest {

    /**
     * A trampoline scheduler and a direct run keep all work on the test thread.
     */
    private val trampolineExecutor = object : ThreadExecutor {
        override val scheduler: Scheduler = Schedulers.trampoline()
        override fun execute(command: Runnable) = command.run()
    }

    private val trampolineThread = object : PostExecutionThread {
        override val scheduler: Scheduler = Schedulers.trampoline()
    }

    /** Records each logout flag it is asked for. */
    private class RecordingLogout : LogoutUseCase {
        val calls = mutableListOf<Boolean>()
        /**
         * fromAction records only when the Completable is subscribed, so each entry shows the use
         * case subscribed.
         */
        override fun logout(forceLogOut: Boolean): Completable = Completable.fromAction { calls.add(forceLogOut) }
    }

    @Test
    fun executeRunsLogoutThroughSchedulersAndTreatsNullAsFalse() {
        val repository = RecordingLogout()
        val useCase = SCRemoveFavouritesOnLogoutUseCase(trampolineExecutor, trampolineThread, SCRxFactory(), repository)
        var completed = 0

        useCase.execute(params = true, onComplete = { completed++ })
        useCase.execute(null, { completed++ })

        assertEquals(listOf(true, false), repository.calls)
        assertEquals(2, completed)
        useCase.dispose()
        assertTrue(useCase.isDisposed)
    }
}
