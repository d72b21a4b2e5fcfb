/*
 * Marks the favourite as CREATING, inserts it into the local database through a background task,
 * and reacts to the task's outcome through the BackgroundTaskCallback methods. On success it
 * broadcasts a favourite-changed intent, passes the stored row id to the favourites service, then
 * moves the state context to ConsolidatedRequestCreateFavouriteState. On error it logs, reports
 * the failure to the service and shows a generic error toast. start must run before either
 * callback, because it performs injection and sets context, and both callbacks read these.
 */
package com.stepstone.base.service.favourite.state.create

import android.content.Context
import android.widget.Toast
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import app.models.FavouriteStatus
import com.stepstone.base.db.model.factory.SCFavouriteFactory
import com.stepstone.base.service.favourite.db.factory.SCFavouriteDatabaseTaskFactory
import com.stepstone.base.service.favourite.task.SCCreateFavouriteTask
import com.stepstone.base.util.SCFavouriteChangeEventUtil
import com.stepstone.base.util.message.SCToastUtil
import com.stepstone.base.util.task.background.BackgroundTaskCallback
import common.R
import locator.DependencyLocator
import javax.inject.Inject
import app.repository.DebugSettingsStore
import timber.log.Timber

/**
 * Consolidated path - database state that starts the network request to create
 * the favourite as its callback
 */
internal class ConsolidatedCreateFavouriteInDatabaseState : FavouriteState(), BackgroundTaskCallback {

  @Inject
  internal lateinit var favouriteFactory: SCFavouriteFactory

  @Inject
  internal lateinit var androidObjectsFactory: SCAndroidObjectsFactory

  @Inject
  internal lateinit var favouriteChangeEventUtil: SCFavouriteChangeEventUtil

  @Inject
  internal lateinit var toastUtil: SCToastUtil

  @Inject
  internal lateinit var favouriteDatabaseTaskFactory: SCFavouriteDatabaseTaskFactory

  @Inject
  internal lateinit var preferencesRepository: DebugSettingsStore

  private lateinit var context: Context

  override fun start(scCreateFavouriteTask: SCCreateFavouriteTask) {
    super.start(scCreateFavouriteTask)
    DependencyLocator.inject(this)
    context = stateContext.provideActivity()
    val favourite = stateContext.provideFavourite()
    favourite.setStatusEntry(favouriteFactory.createStatusEntry(FavouriteStatus.CREATING, favourite.getListingId(), favourite.getSource()))
    // The state passes itself as the callback, so onSuccess or onError runs when the insert
    // finishes.
    favouriteDatabaseTaskFactory.createInsertTask(this, favourite, preferencesRepository.siteCode()).execute()
  }

  /**
   * favouriteId is the insert task's result, already converted to Long by onSuccess.
   */
  fun onFavouriteCreated(favouriteId: Long) {
    val createFavouriteEvent = favouriteChangeEventUtil.createFavouriteChangedIntent(
      stateContext.provideFavourite().getServerId(),
      stateContext.provideFavourite().getListingId(),
      context
    )

    androidObjectsFactory.createLocalBroadcastManager(context).sendBroadcast(createFavouriteEvent)
    stateContext.provideFavouritesService().onFavouriteStored(favouriteId)

    // The state changes last, after the broadcast and the service notification.
    stateContext.changeState(ConsolidatedRequestCreateFavouriteState())
  }

  /**
   * Any Number type is accepted, for example Int 5 becomes 5L. A null or non-numeric result makes
   * the cast throw.
   */
  override fun onSuccess(result: Any?) = onFavouriteCreated((result as Number).toLong())
  override fun onError(exception: Throwable) {
    Timber.e(exception)
    // No state change happens here, so the failure is handled by the service through the passed
    // context.
    stateContext.provideFavouritesService().onTaskFailed(stateContext)
    toastUtil.showToast(R.string.generic_error, Toast.LENGTH_SHORT)
  }
}
