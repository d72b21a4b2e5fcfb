/*
 * Starts filter loads and refreshes through a bound filters service, whose outcome arrives later
 * as an event on the app's event bus. Each operation makes a new connector, calls the binder once
 * connected and disconnects straight after. A short-lived subscriber waits for the outcome: it
 * registers on the bus and unregisters itself on the first success or error event.
 * onListingsChanged only requests the update, registerCallback turns the outcome into a boolean
 * callback, and refreshFilters turns it into a Completable.
 */
package com.stepstone.base.data.repository

import android.app.Application
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.service.SCFiltersService
import com.stepstone.base.service.ServiceConnectionListener
import com.stepstone.base.service.filters.factory.SCFiltersServiceConnectorFactory
import app.repository.ListingEventHandler
import connector.FiltersServiceConnector
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import repository.FiltersRepository
import filterevents.FiltersErrorEvent as FiltersLoadErrorEvent
import filterevents.FiltersSuccessEvent as FiltersLoadedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import toothpick.InjectConstructor

@InjectConstructor
class SCFiltersRepositoryImpl(
    private val application: Application,
    private val filtersServiceConnectorFactory: SCFiltersServiceConnectorFactory,
    private val eventBusProvider: SCEventBusProvider
) : ListingEventHandler, FiltersRepository {

    override fun onListingsChanged() {
        // A new connector is made for each call and released inside its own listener, so no
        // connection is kept between calls.
        filtersServiceConnectorFactory.create(application).apply {
            connect(object : ServiceConnectionListener<SCFiltersService.FiltersBinder> {
                override fun onServiceConnected(binder: SCFiltersService.FiltersBinder?) {
                    binder?.updateFilters()

                    // Inside apply this disconnects the connector created above, right after the
                    // update is requested. The update's result is not awaited here.
                    disconnect()
                }
            })
        }
    }

    /**
     * Starts a refresh through the service, as [onListingsChanged] does; completes when the
     * refreshed filters are stored and fails when the refresh failed.
     */
    override fun refreshFilters(): Completable = Completable.create { emitter ->
        eventBusProvider.eventBus.register(FiltersRefreshedSubscriber(emitter, eventBusProvider.eventBus))
        // The subscriber is registered before the update starts, so the success or error event
        // cannot be posted before anyone listens.
        onListingsChanged()
    }

    override fun registerCallback(filtersLoadedCallback: ListingEventHandler.Callback?) {
        filtersServiceConnectorFactory.create(application).apply {
            // The subscriber gets the connector so that it can disconnect it itself once the load
            // is requested.
            connect(FiltersLoadedSubscriber(this, filtersLoadedCallback, eventBusProvider.eventBus))
        }
    }

    /**
     * Turns one load outcome into a single callback result. It is registered only after the
     * service connects.
     */
    class FiltersLoadedSubscriber(
        private val serviceConnector: FiltersServiceConnector,
        private val callback: ListingEventHandler.Callback?,
        private val eventBus: EventBus
    ) : ServiceConnectionListener<SCFiltersService.FiltersBinder> {

        override fun onServiceConnected(binder: SCFiltersService.FiltersBinder?) {
            // Registering before loadFilters keeps the result event from arriving unheard. With a
            // null binder no load starts, and the subscriber stays registered until the next
            // filters event.
            eventBus.register(this)

            binder?.loadFilters()

            serviceConnector.disconnect()
        }

        /**
         * A load error reports false to the callback and a load success reports true. Each handler
         * first unregisters this subscriber from the bus, matching the register call on connect.
         */
        @Subscribe
        fun handleFiltersLoadErrorEvent(event: FiltersLoadErrorEvent) {
            eventBus.unregister(this)

            callback?.onResult(false)
        }

        @Subscribe
        fun handleFiltersLoadedEvent(event: FiltersLoadedEvent) {
            eventBus.unregister(this)

            callback?.onResult(true)
        }
    }

    /**
     * Bridges one refresh outcome to the Completable from refreshFilters: the first error or
     * success event unregisters it and ends the emitter.
     */
    class FiltersRefreshedSubscriber(
        private val emitter: CompletableEmitter,
        private val eventBus: EventBus
    ) {

        @Subscribe
        fun handleFiltersRefreshErrorEvent(event: FiltersLoadErrorEvent) {
            eventBus.unregister(this)

            // tryOnError does not forward the error to RxJava's global handler if the subscriber
            // has already disposed, unlike onError.
            emitter.tryOnError(event.error)
        }

        @Subscribe
        fun handleFiltersRefreshedEvent(event: FiltersLoadedEvent) {
            eventBus.unregister(this)

            emitter.onComplete()
        }
    }
}
