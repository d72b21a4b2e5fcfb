/*
 * Maps a Language to an auto-suggest model, reusing its code for id and value.
 */
package app.listing.mapping

import app.models.AutoSuggestModel
import com.stepstone.base.api.Language

fun Language.toListingModel(): AutoSuggestModel =
    AutoSuggestModel(
        id = code,
        value = code,
        description = name
    )
