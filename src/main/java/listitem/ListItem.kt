package listitem

import androidx.annotation.DrawableRes
import app.models.JobOffer

/** One row of the result list. */
sealed class ListItem {

    /** An offer; [placement] is set when it is shown as a recommendation rather than a plain result. */
    data class Offer(val listing: JobOffer, val placement: AttractorPlacement? = null) : ListItem()

    /** The header above results of a search that found nothing. */
    data class SearchHeader(val what: String?, val where: String?, @DrawableRes val iconResId: Int) : ListItem()

    /** A labelled separator before a group of offers. */
    data class Separator(val text: String) : ListItem()

    object AlertBanner : ListItem()

    object AttractorPromo : ListItem()

    object AttractorPlaceholder : ListItem()

    object Divider : ListItem()

    object Footer : ListItem()
}
