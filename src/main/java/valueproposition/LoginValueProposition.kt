/*
 * Lists six account benefits, each as two string resources for an emoji and a title.
 */
package valueproposition

import androidx.annotation.StringRes
import resources.R

/**
 * What an account gives the user, listed on the onboarding welcome screen: an emoji and a title
 * each.
 */
enum class LoginValueProposition(@StringRes val emoji: Int, @StringRes val title: Int) {
    /**
     * Declaration order sets each entry's ordinal and the order values() returns, so reordering
     * these lines reorders anything built from that list.
     */
    SAVED_JOBS(R.string.login_value_proposition_saved_jobs_emoji, R.string.login_value_proposition_saved_jobs),
    SEARCH_HISTORY(R.string.login_value_proposition_search_history_emoji, R.string.login_value_proposition_search_history),
    RECOMMENDED_JOBS(R.string.login_value_proposition_recommended_jobs_emoji, R.string.login_value_proposition_recommended_jobs),
    PROFILE(R.string.login_value_proposition_profile_emoji, R.string.login_value_proposition_profile),
    DOCUMENTS(R.string.login_value_proposition_documents_emoji, R.string.login_value_proposition_documents),
    SALARY_INFORMATION(R.string.login_value_proposition_salary_information_emoji, R.string.login_value_proposition_salary_information)
}
