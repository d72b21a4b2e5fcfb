/*
 * Decides whether an automatic job alert should be created, returning either the stored
 * AutomaticAlertCreation or DONT_CREATE. A stored DONT_CREATE is returned without any queries.
 * Otherwise it combines three checks: existing email or push alerts, the stored recent search, and
 * the stored entries. Finding any existing alert also overwrites the stored automatic job alert
 * data with a fresh instance.
 */
package com.stepstone.base.core.singlelisting.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import emailalert.GetEmailAlertListUseCase
import executor.PostExecutionThread
import executor.ThreadExecutor
import jobalert.AutomaticAlertCreation
import jobalert.AutomaticJobAlertData
import app.repository.AlertRepository
import app.repository.DebugSettingsStore
import app.repository.RecentSearchRepository
import toothpick.InjectConstructor
import usecase.UseCase
import io.reactivex.Observable
import io.reactivex.Single

@InjectConstructor
class CheckShouldCreateJobAlertUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val preferencesRepository: DebugSettingsStore,
    private val searchRepository: RecentSearchRepository,
    private val alertsRepository: AlertRepository,
    private val getEmailAlertListUseCase: GetEmailAlertListUseCase
) : UseCase<AutomaticAlertCreation, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The result is true when either list is non-empty. Push alerts are looked up with the alerts
     * key from the same settings store.
     */
    private fun hasEmailOrPushAlerts(): Single<Boolean> {
        return getEmailAlertListUseCase.execute().p { emailAlerts ->
            alertsRepository.getPushAlerts(preferencesRepository.getAlertsKey()).x { pushAlerts ->
                // Existing alerts reset the stored automatic job alert data.
                if (emailAlerts.isNotEmpty() || pushAlerts.isNotEmpty()) {
                    preferencesRepository.setAutomaticJobAlertData(AutomaticJobAlertData())
                }
                emailAlerts.isNotEmpty() || pushAlerts.isNotEmpty()
            }
        }
    }

    /**
     * b() is reached only after c() passes, because && short-circuits. The result is true only
     * when the search's getWhat is also non-null.
     */
    private fun hasMatchingSearch(automaticJobAlertData: AutomaticJobAlertData): Single<Boolean> {
        return searchRepository
            .getRecentSearch(automaticJobAlertData.getSearchId())
            .x { optionalSearch -> optionalSearch.c() && optionalSearch.b().getWhat() != null }
    }

    override fun buildUseCaseObservable(params: Unit?): Observable<AutomaticAlertCreation> {
        // This value is read once. The later checks use this snapshot even if hasEmailOrPushAlerts
        // resets the stored data in the meantime.
        val automaticJobAlertData = preferencesRepository.getAutomaticJobAlertData()
        val automaticAlertCreation = automaticJobAlertData.getAutomaticAlertCreation()
        return if (automaticAlertCreation == AutomaticAlertCreation.DONT_CREATE) {
            Single.just(automaticAlertCreation)
        } else {
            // With any existing alert, hasAgents is true and the combined flag is false. The
            // recent search is still queried in that case.
            hasEmailOrPushAlerts()
                .p { hasAgents ->
                    hasMatchingSearch(automaticJobAlertData)
                        .x { !hasAgents && it }
                }
                .x { hasWhat ->
                    if (hasWhat) {
                        // For example, with no alerts and a matching search but zero entries, the
                        // result is still DONT_CREATE.
                        if (automaticJobAlertData.getEntries().size >= 1) {
                            automaticAlertCreation
                        } else AutomaticAlertCreation.DONT_CREATE
                    } else AutomaticAlertCreation.DONT_CREATE
                }
        }.S()
    }
}
