/*
 * Runs the first-visit flow inside a navigation host and keeps the search criteria that the steps
 * enter in its own fields. Steps read and write those fields through FirstVisitListener, so the
 * data outlives each step's fragment. On every navigation, handleDestination shows or hides the
 * action bar and the skip button for the new screen. When the user goes back or skips,
 * resetFilters first clears only the part of the criteria that belongs to the current destination.
 * The fragment factory must be set before super.onCreate. The destination listener and the
 * child-fragment callbacks are attached in onStart, and the destination listener is detached in
 * onStop.
 */
package com.stepstone.feature.firstvisit.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.core.ui.utils.extensions.hide
import com.stepstone.base.core.ui.utils.extensions.show
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.feature.firstvisit.presentation.handler.OnBackPressHandler
import firstvisit.FirstVisitListener
import firstvisit.FirstVisitSummaryContract
import firstvisit.R
import injection.ScopedInjector
import javax.inject.Inject
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel

class FirstVisitActivity : SCActivity(), FirstVisitListener {

    @Inject
    internal lateinit var onBackPressHandler: OnBackPressHandler
    private var skipButton: AppCompatButton? = null
    private val navHostFragment: NavHostFragment by lazy { supportFragmentManager.findFragmentById(R.id.firstVisitNavHostFragment) as NavHostFragment }
    private val navController by lazy { navHostFragment.navController }
    /**
     * Holds the most recently resumed child fragment if it implements FirstVisitSummaryContract,
     * otherwise null. A skip click on any other screen therefore only resets filters.
     */
    private var currentFragment: FirstVisitSummaryContract? = null

    /**
     * These start values count as empty, and the clear methods put the same values back: "" for
     * text, null for the keyword value, -1 for the radius and an empty list for filters.
     */
    private var searchKeyword: String = ""
    private var searchKeywordValue: String? = null
    private var searchLocation: String = ""
    private var searchCategory: String = ""
    private var searchRadius: Int = -1
    private var selectedFilters: Collection<SearchCriteriaMapper> = mutableListOf()
    private var isOnStartDestination: Boolean = false
    private var currentDestinationId: Int? = null

    /**
     * Kept as a field so that onStop removes the same instance that onStart added.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            handleDestination(destination.id)
        }

    // Keeps track of the child fragment of the nav host that reacts to the skip button
    private fun observeChildFragments() {
        // The `!!` throws if the nav host fragment is not found. Passing true as the second
        // argument also reports fragments nested below the nav host's children.
        fragmentUtil.getFragment(R.id.firstVisitNavHostFragment)!!.run {
            childFragmentManager.registerFragmentLifecycleCallbacks(object :
                    FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentResumed(fm, f)
                        if (f is FirstVisitSummaryContract) {
                            currentFragment = f
                        } else {
                            currentFragment = null
                        }
                    }
                }, true)
        }
    }

    private fun clearSearchKeywords() {
        searchKeyword = ""
        searchKeywordValue = null
        searchLocation = ""
    }

    private fun clearSearchCategory() {
        searchCategory = ""
        searchRadius = -1
    }

    /**
     * This is the reverse of updateSearchCriteria. Each field goes back into the same model slot it
     * was read from, so a round trip leaves the criteria unchanged.
     */
    override fun getSearchCriteria(): SearchCriteriaModel =
        SearchCriteriaModel(
            what = AutoSuggestModel(
                description = searchKeyword,
                type = searchLocation,
                value = searchKeywordValue
            ),
            where = searchCategory,
            criteria = selectedFilters.toMutableList(),
            radius = searchRadius
        )

    private fun showBackButtonOnWelcome() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setNavigationIconRes(R.drawable.ic_back)
        supportActionBar?.hide()
    }

    /**
     * Ids not listed here leave the toolbar and skip button as they are. The skip button is null
     * until the options menu is created, so the skip calls do nothing before then.
     */
    private fun handleDestination(destinationId: Int) {
        when (destinationId) {
            // On the welcome screen the whole action bar is hidden, even though the back icon is
            // set first.
            R.id.welcomeFragment -> {
                showBackButtonOnWelcome()
                updateStartDestinationFlag(destinationId)
            }
            R.id.whatFragment,
            R.id.whatSummaryFragment,
            R.id.whereFragment,
            R.id.whereSummaryFragment,
            R.id.registrationFragment -> {
                showBackButton()
                showSkipButton()
            }
        }
        // The job alert step keeps the back button but hides skip.
        if (destinationId == R.id.jobAlertFragment) {
            showBackButton()
            hideSkipButton()
        }
    }

    private fun showBackButton() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setNavigationIconRes(R.drawable.ic_back)
        supportActionBar?.show()
    }

    override fun updateSearchCriteria(criteriaSearchModel: SearchCriteriaModel) {
        searchKeyword = criteriaSearchModel.what.description
        searchKeywordValue = criteriaSearchModel.what.value
        // A null type is stored as "", so getSearchCriteria later returns "" rather than null for
        // it.
        searchLocation = criteriaSearchModel.what.type.orEmpty()
        searchCategory = criteriaSearchModel.where
        searchRadius = criteriaSearchModel.radius
        selectedFilters = criteriaSearchModel.criteria
    }

    /**
     * Steps call this through FirstVisitListener. updateStartDestinationFlag compares the stored
     * value against the welcome destination's id.
     */
    override fun setCurrentDestinationId(id: Int) {
        currentDestinationId = id
    }

    private fun updateStartDestinationFlag(destinationId: Int) {
        isOnStartDestination = currentDestinationId == destinationId
    }

    private fun showSkipButton() {
        skipButton?.show()
    }

    private fun hideSkipButton() {
        skipButton?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Steps that take their dependencies in their constructors get them from this activity's scope.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                val fragmentClass = loadFragmentClass(classLoader, className)
                // Fragments with any no-argument constructor use the default path. Any other
                // fragment, for example one that only has an injected constructor, is built by
                // ScopedInjector in this activity's scope.
                return if (fragmentClass.constructors.any { it.parameterTypes.isEmpty() }) super.instantiate(classLoader, className)
                else ScopedInjector.get(fragmentClass, this@FirstVisitActivity)
            }
        }
        // The factory has to be in place before super.onCreate, because fragments restored from
        // savedInstanceState are created during that call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first_visit)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(
            R.menu.first_visit_menu, menu
        )
        initSkipButton(menu)
        return true
    }

    private fun initSkipButton(menu: Menu?) {
        // The button sits inside the menu item's action view, so it exists only after the menu is
        // inflated.
        skipButton = menu?.findItem(R.id.menu_skip_action)?.actionView?.findViewById<AppCompatButton>(R.id.skipButton)
        skipButton?.setOnClickListener {
            // Clearing happens before onSkip, so the step's criteria are already empty when the
            // fragment moves on.
            resetFilters()
            currentFragment?.onSkip()
        }
    }

    override fun navigateBack() {
        resetFilters()
        super.navigateBack()
    }

    /**
     * Chooses what to clear by the current destination. For example, on whereSummaryFragment with
     * where "Berlin", radius 20 and two filters, the result is "", -1 and an empty filter list. On
     * whatFragment only the keyword, keyword value and location are cleared. Any other destination
     * keeps everything.
     */
    fun resetFilters() {
        val id = navController.currentDestination?.id
        when (id) {
            R.id.whereFragment -> {
                clearSearchCategory()
            }
            R.id.whereSummaryFragment -> {
                clearSearchCategory()
                resetSearchFilters()
            }
            R.id.whatFragment,
            R.id.whatSummaryFragment -> clearSearchKeywords()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Allow fragment to handle any activity results
        navHostFragment.childFragmentManager.fragments.first()
            .onActivityResult(requestCode, resultCode, data)
    }

    private fun resetSearchFilters() {
        this.selectedFilters = mutableListOf()
    }

    override fun onBackPressed() {
        resetFilters()
        // The criteria are reset in both branches. Only on the graph's start destination is the
        // press handed to onBackPressHandler instead of the default back behaviour.
        val startDestination = navController.graph.startDestinationId
        val destination = navController.currentDestination
        if (destination != null && startDestination == destination.id) {
            onBackPressHandler.handleBackPress()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        // NavController calls a newly added listener at once if there is a current destination, so
        // the toolbar is refreshed on every start.
        navController.addOnDestinationChangedListener(destinationChangedListener)
        observeChildFragments()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }

}
