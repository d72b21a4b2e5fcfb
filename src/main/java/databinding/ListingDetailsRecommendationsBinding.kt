/*
 * Inflates listing_details_recommendations into a parent and binds its recycler view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import resources.R

/** Views of listing_details_recommendations (a merge layout: its views go straight into the parent). */
class ListingDetailsRecommendationsBinding private constructor(private val rootView: ViewGroup) : ViewBinding {

    val recyclerView: RecyclerView = rootView.findViewById(R.id.listing_details_recommendations_recycler_view)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ListingDetailsRecommendationsBinding {
            // The two-argument inflate attaches to parent and returns it, so the layout's views
            // land in parent, which becomes this binding's root and the place the recycler view is
            // looked up.
            inflater.inflate(R.layout.listing_details_recommendations, parent)
            return ListingDetailsRecommendationsBinding(parent)
        }
    }
}
