/*
 * Models each tips-and-feedback notification as a sealed hierarchy of singleton objects: multi and
 * single saved jobs, CV upload and login. Each object supplies a WorkManager request for its
 * worker, a preference key marking it as created, a notification id, a priority flag, intents, and
 * canCreate and shouldShow checks. Services come from ScopedInjector through getters on every read
 * and are not stored. The work requests call nextTriggerDelay while each object initializes, so
 * the injector must already provide the date provider and window adjuster when a config object is
 * first touched.
 */
package app.notifications

import android.content.Intent
import androidx.work.OneTimeWorkRequest
import resources.R
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.scheduler.common.SCExecutionWindowDayTimeAdjuster
import com.stepstone.base.util.scheduler.tipsandfeedback.CVUploadNotificationWorker
import com.stepstone.base.util.scheduler.tipsandfeedback.LoginNotificationWorker
import com.stepstone.base.util.scheduler.tipsandfeedback.SavedJobsNotificationWorker
import navigation.DiscoverNavigationFlow
import navigation.DiscoverNavigationHandler
import navigation.HomeIntentFactory
import attachment.AttachmentLocalSource
import app.repository.PreferencesStore
import app.repository.SavedIdsProvider
import app.repository.SearchResultsProvider
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import injection.ScopedInjector
import java.util.concurrent.TimeUnit

/**
 * Abstraction over each Tips&Feedback notification, allowing to adjust specific behavior of the given notification type.
 */
sealed class NotificationConfig {

    /**
     * Built once per object during initialization, so its delay is fixed at that moment, and later
     * reads return the same request.
     */
    abstract val workRequest: OneTimeWorkRequest
    /**
     * Key used to check whether the notification has already been created.
     */
    abstract val createdKey: String

    /**
     * Tells how many days the notification should be scheduled.
     */
    abstract val intervalDays: Long
    /**
     * Unique id used to identify given notification - if two notifications use the same id - only the latest will be shown.
     */
    abstract val notificationId: Int
    /**
     * Tells if notification provides important information.
     */
    abstract val isHighPriority: Boolean
    /**
     * Used to identify specific work for given notifications.
     */
    abstract val workName: String

    /**
     * Null for the multi saved jobs and CV upload configs; the single saved job and login configs
     * build a new intent on each read.
     */
    abstract val activityIntent: Intent?

    abstract fun getEntryIntent(): Intent
    /**
     * Unlike canCreate, none of the overrides checks createdKey, so shouldShow can still be true
     * after the notification is marked as created.
     */
    abstract fun shouldShow(): Boolean
    /**
     * Delay (in milliseconds) before the next check of the notification is triggered.
     */
    fun nextTriggerDelay(): Long {
        // Example: intervalDays 1 gives 86,400,000 ms, and 3 gives 259,200,000 ms.
        val trigger = TimeUnit.DAYS.toMillis(intervalDays)
        // The adjuster receives the raw delay and the current time, and its result is what the
        // work request uses as the initial delay.
        return executionWindowAdjuster.adjust(trigger, dateProvider.now())
    }
    /**
     * Every read asks ScopedInjector again, so whatever instance the injector currently holds is
     * the one used.
     */
    private val dateProvider: SCDateProvider
        get() = ScopedInjector.get(SCDateProvider::class.java)
    private val executionWindowAdjuster: SCExecutionWindowDayTimeAdjuster
        get() = ScopedInjector.get(SCExecutionWindowDayTimeAdjuster::class.java)
    protected val featureToggles: FeatureResolver
        get() = ScopedInjector.get(FeatureResolver::class.java)
    protected val preferences: PreferencesStore
        get() = ScopedInjector.get(PreferencesStore::class.java)
    protected val sessionUtil: SCSessionUtil
        get() = ScopedInjector.get(SCSessionUtil::class.java)

    /**
     * Both saved-jobs configs share createdKey, workName, worker and interval, so canCreate gives
     * the same answer for each.
     */
    sealed class SavedJobsNotificationConfig : NotificationConfig() {
        /**
         * Key used to store information about listingId of created saved job notification.
         */
        private val listingIdKey = "listingIdOfSavedNewJob"
        override val createdKey: String = "savedJobsNotificationCreated"
        /**
         * Gets saved job listingId used for generating notification intent.
         */
        protected val listingId: String?
            get() = preferences.getSetting(listingIdKey)

        /**
         * Saves saved job listingId used later for generating notification intent.
         */
        fun saveListingId(listingId: String) {
            // The key is fixed, so each call replaces the previously stored id; the single saved
            // job config reads it back through listingId.
            preferences.putString(listingIdKey, listingId)
        }
        override val intervalDays: Long = 1
        override val workName: String = "savedJobsNotification"
        // intervalDays must stay declared above this line: nextTriggerDelay reads it during
        // construction, and an uninitialized override would read as 0.
        override val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SavedJobsNotificationWorker::class.java).setInitialDelay(nextTriggerDelay(), TimeUnit.MILLISECONDS).build()
        protected val jobsPreferences: SearchResultsProvider
            get() = ScopedInjector.get(SearchResultsProvider::class.java)
        protected val savedJobsStore: SavedIdsProvider
            get() = ScopedInjector.get(SavedIdsProvider::class.java)
        // Requires the feature flag and an absent createdKey; login state is not checked.
        fun canCreate(): Boolean {
            return featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_SAVED_JOBS_NOTIFICATION) && !preferences.contains(createdKey)
        }

        object MultiSavedJobsNotificationConfig : SavedJobsNotificationConfig() {
            override val activityIntent: Intent?
                get() = null
            override val isHighPriority: Boolean = false
            override val notificationId: Int = R.string.push_notification_multi_saved_jobs
            private val intentFactory : HomeIntentFactory
                get() = ScopedInjector.get(HomeIntentFactory::class.java)
            override fun getEntryIntent(): Intent {
                return intentFactory.createMyJobsIntent("saved_offer_recently_notifications")
            }
            override fun shouldShow(): Boolean {
                return featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_SAVED_JOBS_NOTIFICATION) && hasMultipleJobs()
            }
            private fun hasMultipleJobs(): Boolean {
                // True once any saved id is missing from the search ids. Example: saved {a, b, c}
                // minus search {b} leaves {a, c}, so the result is true; saved {a} with empty
                // search ids is also true.
                return savedJobsStore.getSavedIds().minus(jobsPreferences.getSearchIds().toSet()).isNotEmpty()
            }
        }

        object SingleSavedJobNotificationConfig : SavedJobsNotificationConfig() {
            override val activityIntent: Intent?
                get() = intentFactory.createMyJobsIntent(null)
            override val isHighPriority: Boolean = true
            override val notificationId: Int = R.string.push_notification_single_saved_job
            private val intentFactory : HomeIntentFactory
                get() = ScopedInjector.get(HomeIntentFactory::class.java)
            private val savedJobsNavigator : DiscoverNavigationHandler
                get() = ScopedInjector.get(DiscoverNavigationHandler::class.java)

            override fun getEntryIntent(): Intent {
                // The !! throws when saveListingId has never stored an id, so callers must save
                // one first.
                return savedJobsNavigator.createListingIntent(listingId!!)
            }
            override fun shouldShow(): Boolean {
                return featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_SAVED_JOBS_NOTIFICATION) && hasNewSingleJob()
            }
            private fun hasNewSingleJob(): Boolean {
                // Example: listingId "42", saved ids ["7", "42"] and search ids ["42"] give a
                // match in both lists, so hasNewSingleJob returns false. Without "42" in the
                // search ids it returns true.
                val savedJob = savedJobsStore.getSavedIds().firstOrNull() { it == listingId }
                val visitedJob = jobsPreferences.getSearchIds().firstOrNull() { it == listingId }
                return savedJob != null && visitedJob == null
            }
        }
    }

    object CvUploadNotificationConfig : NotificationConfig() {
        override val activityIntent: Intent?
            get() = null
        override val createdKey: String = "cvUploadNotificationCreated"
        override val intervalDays: Long = 3
        override val isHighPriority: Boolean = false
        override val notificationId: Int = R.string.notification_cv_upload_message
        override val workName: String = "cvUploadNotification"
        private val intentFactory: HomeIntentFactory
            get() = ScopedInjector.get(HomeIntentFactory::class.java)
        /**
         * The same ordering rule holds here: intervalDays, at 3 days, is set before this request
         * computes its delay.
         */
        override val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(CVUploadNotificationWorker::class.java).setInitialDelay(nextTriggerDelay(), TimeUnit.MILLISECONDS).build()
        /**
         * The attachment lookup is last, so short-circuiting skips it when an earlier check
         * already fails.
         */
        fun canCreate(): Boolean {
            return sessionUtil.isLoggedIn() && featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_CV_UPLOAD_NOTIFICATION) && !preferences.contains(createdKey) && !hasUploadedCv
        }
        // true when any stored attachment belongs to the "CV" category
        private val hasUploadedCv: Boolean
            get() = ScopedInjector.get(AttachmentLocalSource::class.java).getAttachmentsNow().any { it.attachment.type == "CV" }

        override fun getEntryIntent(): Intent {
            return intentFactory.createNotificationIntent("mobile_notifications_cv-upload")
        }

        /**
         * Same as canCreate except that createdKey is not checked.
         */
        override fun shouldShow(): Boolean {
            return sessionUtil.isLoggedIn() &&
                    featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_CV_UPLOAD_NOTIFICATION) &&
                    !hasUploadedCv
        }
    }

    /**
     * Notification shown to users who are not logged in.
     *
     * Its entry intent opens the login flow in SCLoginFlowEntryPoint.LoginWithSocialButtons.TipsAndFeedbackNotification mode.
     */
    object LoginNotificationConfig : NotificationConfig() {
        override val activityIntent: Intent?
            get() = intentFactory.createHomeIntent(null)
        override val createdKey: String = "logInNotificationCreated"
        override val intervalDays: Long = 3
        override val isHighPriority: Boolean = true
        override val notificationId: Int = R.string.notification_log_in_message
        override val workName: String = "logInNotification"
        override val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(LoginNotificationWorker::class.java).setInitialDelay(nextTriggerDelay(), TimeUnit.MILLISECONDS).build()
        private val intentFactory : HomeIntentFactory
            get() = ScopedInjector.get(HomeIntentFactory::class.java)
        private val loginPreferences: DiscoverNavigationFlow
            get() = ScopedInjector.get(DiscoverNavigationFlow::class.java)
        /**
         * Unlike shouldShow, it does not check the log-in feature flag.
         */
        fun canCreate(): Boolean {
            return !sessionUtil.isLoggedIn() && !preferences.contains(createdKey)
        }

        override fun getEntryIntent(): Intent {
            return loginPreferences.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.TipsAndFeedbackNotification)
        }
        override fun shouldShow(): Boolean {
            return !sessionUtil.isLoggedIn() && featureToggles.isEnabled(FeatureFlag.SHOULD_SHOW_LOG_IN_NOTIFICATION)
        }
    }
}
