/*
 * Lists every settings-menu entry with its label, icon and numeric category; the four file-private
 * constants give the categories 0 through 3. Declaration order is not sorted by category, so
 * ordinal order and category order differ.
 */
package option

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import resources.R

/**
 * One entry of the settings ("more") menu. Entries of a higher [category] get extra spacing above
 * the first of them; [showsUserEmail] adds the logged-in user's e-mail to the label.
 */
enum class SettingsOption(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    val category: Int,
    val showsUserEmail: Boolean = false,
    val payload: Any? = null
) {
    /**
     * Only LOGOUT sets showsUserEmail, and no entry passes a payload, so payload is null for all
     * of them.
     */
    LOGIN(R.string.settings_option_login, R.drawable.sc_ic_settings_account, CATEGORY_ACCOUNT),
    LOGOUT(R.string.settings_option_logout, R.drawable.sc_ic_settings_account, CATEGORY_ACCOUNT, showsUserEmail = true),
    RESET_PASSWORD(R.string.settings_option_reset_password, R.drawable.sc_ic_settings_account, CATEGORY_ACCOUNT),
    CONNECTED_ACCOUNTS(R.string.settings_option_connected_accounts, R.drawable.sc_ic_settings_account, CATEGORY_ACCOUNT),
    MY_PROFILE(R.string.settings_option_my_profile, R.drawable.sc_ic_settings_account, CATEGORY_ACCOUNT),
    COUNTRY(R.string.settings_option_country, R.drawable.sc_ic_settings_preferences, CATEGORY_PREFERENCES),
    LANGUAGE(R.string.settings_option_language, R.drawable.sc_ic_settings_preferences, CATEGORY_PREFERENCES),
    FEEDBACK(R.string.settings_option_feedback, R.drawable.sc_ic_settings_app, CATEGORY_APP),
    SHARE(R.string.settings_option_share, R.drawable.sc_ic_settings_app, CATEGORY_APP),
    RATE(R.string.settings_option_rate, R.drawable.sc_ic_settings_app, CATEGORY_APP),
    /**
     * These three entries are CATEGORY_PREFERENCES but come after the CATEGORY_APP entries, so
     * sorting by ordinal would split the preferences group.
     */
    NOTIFICATION_SETTINGS(R.string.settings_option_notification_settings, R.drawable.sc_ic_settings_preferences, CATEGORY_PREFERENCES),
    APPLICATION_SETTINGS(R.string.settings_option_application_settings, R.drawable.sc_ic_settings_preferences, CATEGORY_PREFERENCES),
    GOOGLE_TAGS_CONSENT_SETTINGS(R.string.settings_option_google_tags_consent, R.drawable.sc_ic_settings_preferences, CATEGORY_PREFERENCES),
    /**
     * Uses the account icon while sitting in CATEGORY_LEGAL, so an entry's icon and category do
     * not always go together.
     */
    ACCOUNT_DELETION(R.string.settings_option_account_deletion, R.drawable.sc_ic_settings_account, CATEGORY_LEGAL),
    ABOUT(R.string.settings_option_about, R.drawable.sc_ic_settings_legal, CATEGORY_LEGAL),
    PRIVACY_STATEMENT(R.string.settings_option_privacy_statement, R.drawable.sc_ic_settings_legal, CATEGORY_LEGAL),
    TERMS(R.string.settings_option_terms, R.drawable.sc_ic_settings_legal, CATEGORY_LEGAL)
}

/**
 * Category numbers run from 0 to 3; because the constants are file-private, code outside this file
 * sees only the Int stored in category.
 */
private const val CATEGORY_ACCOUNT = 0
private const val CATEGORY_PREFERENCES = 1
private const val CATEGORY_APP = 2
private const val CATEGORY_LEGAL = 3
