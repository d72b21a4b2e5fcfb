package app.alerts.items

/**
 * A notification switch of the alert settings: its id, the user's stored choice, whether the
 * system lets the app post on its channel, and the icon it shows.
 */
sealed class NotificationSetting {

    sealed class Setting : NotificationSetting() {
        abstract val id: String
        abstract val initialState: Boolean
        abstract val isSystemPermissionGranted: Boolean
        abstract val settingData: Int

        data class RecentSearchSetting(
            override val id: String,
            override val initialState: Boolean,
            override val isSystemPermissionGranted: Boolean,
            override val settingData: Int
        ) : Setting()

        data class TipsAndFeedbackSetting(
            override val id: String,
            override val initialState: Boolean,
            override val isSystemPermissionGranted: Boolean,
            override val settingData: Int
        ) : Setting()
    }
}
