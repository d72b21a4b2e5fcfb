package screenconfig

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.models.Listing
import resources.R

/**
 * The job ad screen's toolbar: its share item, shown once a listing with a web address is loaded,
 * and the position of the ad shown.
 */
class ListingActivityScreenConfiguration(
    private val activity: AppCompatActivity,
    private val menuItemClickListener: MenuItem.OnMenuItemClickListener
) {

    private var listing: Listing? = null

    var position: Int = 0
        private set

    fun init() {
        activity.supportActionBar?.title = " "
    }

    fun createOptionsMenu(menu: Menu): Boolean {
        activity.menuInflater.inflate(R.menu.sc_menu_listing, menu)
        menu.findItem(R.id.sc_menu_listing_share)?.let {
            it.isVisible = listing?.url != null
            it.setOnMenuItemClickListener(menuItemClickListener)
        }
        return true
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setListing(listing: Listing) {
        this.listing = listing
        activity.invalidateOptionsMenu()
    }
}
