/*
 * One page of job recommendations, together with the limits its flags are measured against.
 */
package app.models

data class UserRecommendationsPage(
        val userRecommendations: List<JobOffer> = emptyList(),
        val maxUserRecommendationsLimit: Int,
        val currentPage: Long,
        val maxPagesLimit: Long
) {

    val isEmpty = userRecommendations.isEmpty()

    /**
     * Either cap is enough. For example, 20 items against a limit of 20, or page 5 with
     * maxPagesLimit 5, gives true. A limit of 0 is always reached.
     */
    val isLimitReached = userRecommendations.size >= maxUserRecommendationsLimit || currentPage >= maxPagesLimit

    override fun toString(): String =
            "SCUserRecommendationsModel(userRecommendations=$userRecommendations, " +
                    "maxUserRecommendationsLimit=$maxUserRecommendationsLimit, currentPage=$currentPage, " +
                    "maxPagesLimit=$maxPagesLimit)"
}
