package com.stepstone.base.screen.search.component.radius.view

import android.app.Activity
import android.widget.LinearLayout
import app.models.SearchCriteriaModel
import com.stepstone.base.screen.search.component.radius.presenter.SCSearchRadiusComponentPresenterFactory
import injection.ScopedInjector
import radius.RadiusPresenter
import radius.RadiusView

/**
 * Radius control of the search form: shows the configured radius values and tells the listener
 * the radius (in the config's unit) whenever the user picks another one. Starts on the default
 * radius of the config.
 */
abstract class SearchRadiusView(activity: Activity) : LinearLayout(activity), RadiusView {

    protected val presenter: RadiusPresenter =
        ScopedInjector.get(SCSearchRadiusComponentPresenterFactory::class.java, activity).createPresenter(this)

    private var selectedIndex: Int = presenter.getDefaultIndex()
    private var radiusChangeListener: ((Int) -> Unit)? = null

    /** The radius value now selected. */
    val radius: Int
        get() = presenter.getRadiusValue(selectedIndex)

    fun setRadiusChangeListener(listener: (Int) -> Unit) {
        radiusChangeListener = listener
    }

    fun applyRadiusToCriteria(criteria: SearchCriteriaModel) = presenter.applyRadiusToCriteria(criteria, selectedIndex)

    fun updateRadius(criteria: SearchCriteriaModel) = presenter.updateRadiusView(criteria)

    override fun setRadius(radiusIndex: Int) {
        selectedIndex = radiusIndex
        showIndex(radiusIndex)
    }

    /** Subclasses call this when the user picked the value at [index]. */
    protected fun onIndexPicked(index: Int) {
        if (index == selectedIndex) return
        selectedIndex = index
        radiusChangeListener?.invoke(radius)
    }

    /** Label of the radius value at [index]. */
    protected fun labelOf(index: Int): String = "${presenter.getRadiusValue(index)} km"

    protected abstract fun showIndex(index: Int)
}
