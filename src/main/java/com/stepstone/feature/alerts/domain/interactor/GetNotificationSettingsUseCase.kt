/*
 * Synchronously builds the list of notification toggles, which holds at most a recent-search entry
 * followed by a tips-and-feedback entry. Each entry is created only when its own gate is open: a
 * config check for recent search and a feature flag for tips and feedback. For each entry, the
 * initial state comes from the preferences store and the permission flag from the notification
 * channel with the same id as the entry. Both entries use the same notification icon.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.alerts.items.NotificationSetting
import app.contracts.BackgroundNotificationService
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.AppConfig
import app.repository.PreferencesStore
import usecase.SyncUseCase
import toothpick.InjectConstructor

@InjectConstructor
class GetNotificationSettingsUseCase(
    private val configRepository: AppConfig,
    private val featureResolver: FeatureResolver,
    private val preferencesRepository: PreferencesStore,
    private val backgroundNotificationService: BackgroundNotificationService,
) : SyncUseCase<List<NotificationSetting.Setting>, Unit> {

    private fun createRecentSearchSetting(): NotificationSetting.Setting? {
        // The recent search setting is offered only while isRecentSearchNotificationsEnabled is true; otherwise it
        // is omitted.
        if (!configRepository.isRecentSearchNotificationsEnabled()) {
            return null
        }
        return NotificationSetting.Setting.RecentSearchSetting(
            id = "recent_search",
            initialState = preferencesRepository.isCached(),
            isSystemPermissionGranted = isChannelEnabled("recent_search"),
            settingData = backgroundNotificationService.notificationIcon()
        )
    }

    /**
     * Returns null when the campaign-notification flag is off. Otherwise the stored preference for
     * that same flag gives the toggle's initial state.
     */
    private fun createTipsAndFeedbackSetting(): NotificationSetting.Setting? {
        val featureFlag = FeatureFlag.SHOW_FIREBASE_CAMPAIGN_NOTIFICATIONS
        if (!featureResolver.isEnabled(featureFlag)) return null
        return NotificationSetting.Setting.TipsAndFeedbackSetting(
            id = "tips_and_feedback",
            initialState = preferencesRepository.isFeatureEnabled(featureFlag),
            isSystemPermissionGranted = isChannelEnabled("tips_and_feedback"),
            settingData = backgroundNotificationService.notificationIcon()
        )
    }

    /**
     * The order of the two add calls fixes the display order. When both gates are closed, the
     * result is an empty list, not null.
     */
    override fun execute(params: Unit?): List<NotificationSetting.Setting> = buildList {
        createRecentSearchSetting()?.let { add(it) }
        createTipsAndFeedbackSetting()?.let { add(it) }
    }

    /**
     * The channel ids passed in are the same strings used as the settings' ids.
     */
    private fun isChannelEnabled(channelId: String): Boolean =
        backgroundNotificationService.isChannelEnabled(channelId)
}
