/*
 * Shows a map where the user picks a search radius around a chosen location, then sends that
 * location and distance back to the autocomplete container. onViewCreated sets up the input,
 * search button and slider, starts observing the view model, and only then asks for coordinates
 * for the suggestion's description. When coordinates arrive, the map loads asynchronously and
 * initMap stores the drawn circle, the zoom and the map. Slider changes go to the view model,
 * whose view state then resizes the circle and moves the camera. Until the map is ready, circle
 * and googleMap stay null, so radius updates before then are ignored.
 */
package com.stepstone.base.core.autocomplete.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import com.stepstone.base.common.databinding.inflateBinding
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.autocomplete.presentation.view.map.drawCircle
import com.stepstone.base.core.autocomplete.presentation.view.map.moveCameraToRadius
import com.stepstone.base.core.autocomplete.presentation.view.map.setInteractionAttemptListener
import com.stepstone.base.core.autocomplete.presentation.view.navigator.AutoCompleteNavigator
import com.stepstone.base.core.autocomplete.presentation.viewmodel.MapWithRadiusViewModel
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.core.ui.utils.extensions.setOnSafeClickListener as setSafeOnClickListener
import com.stepstone.base.domain.model.SCAutoCompleteType
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import autocomplete.AutoCompleteContainer
import databinding.RadiusFragmentBinding
import injection.ScopedInjector
import app.models.AutoSuggestModel
import resources.R
import toothpick.ktp.delegate.EagerDelegateProvider

internal class MapWithRadiusFragment : SCFragment() {

  private val navigator: AutoCompleteNavigator by EagerDelegateProvider(AutoCompleteNavigator::class.java)
  private lateinit var binding: RadiusFragmentBinding
  /**
   * Set by the drawCircle callback in initMap; handleViewState does nothing while it is null.
   */
  private var circle: Circle? = null
  /**
   * Holds the last zoom reported by moveCameraToRadius and is passed back into the next call; null
   * before the first camera move.
   */
  private var zoom: Float? = null
  private lateinit var autoCompleteContainer: AutoCompleteContainer
  private var supportMapFragment: SupportMapFragment? = null
  private var googleMap: GoogleMap? = null

  /**
   * Lazy, so the view model is created on first access, which is the binding setup in
   * onCreateView.
   */
  private val viewModel: MapWithRadiusViewModel by lazy {
    ViewModelProvider(this, ScopedInjector.getInstance(ViewModelFactory::class.java))
      .get(MapWithRadiusViewModel::class.java)
  }

  /**
   * Read lazily from the arguments; the item and component type have no default, so if either is
   * missing, the first access throws.
   */
  private val autoSuggestItem: AutoSuggestModel by argNotNull(AUTO_SUGGEST_ITEM)
  private val autoSuggestHint: String by argNotNull(AUTO_SUGGEST_HINT, "")
  private val componentType: SCAutoCompleteType by argNotNull(COMPONENT_TYPE)
  private val freeTextInputEnabled: Boolean by argNotNull(FREE_TEXT_INPUT_ENABLED, true)

  // Reads a required argument, falling back to [default] when it is missing or of another type.
  private inline fun <reified T : Any> argNotNull(key: String, default: T? = null): Lazy<T> = lazy {
    // as? gives null for a value of the wrong type, so the default is used; if that is null too,
    // requireNotNull throws IllegalArgumentException, with key presence and a dump of the
    // arguments.
    val value = arguments?.get(key) as? T ?: default
    requireNotNull(value) {
      "Value for key '$key' was null. Key present: '${arguments?.containsKey(key)}'. Arguments: ${arguments.toDebugString()}"
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    (activity as? SCAutoCompleteActivity)?.setNavigationClickListener(null)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inside apply, this is the binding, so the fragment's view model must be named through the
    // labelled this.
    val radiusFragmentBinding = inflateBinding<RadiusFragmentBinding>(inflater, container, R.layout.fragment_radius).apply {
      setViewModel(this@MapWithRadiusFragment.viewModel)
    }
    binding = radiusFragmentBinding
    return radiusFragmentBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The !! throws if no AutoCompleteContainer listener is found; the search button relies on
    // this field being set here.
    autoCompleteContainer = fragmentUtil.findListener(this, AutoCompleteContainer::class.java)!!

    setupViews()
    observeViewModel()
    // Called after the observers are registered, so the coordinates it loads reach
    // onLocationChanged.
    viewModel.loadCoordinates(autoSuggestItem.description)
  }

  private fun setupViews() {
    setupInput()
    setupSearchButton()
    setupSlider()
  }

  private fun observeViewModel() {
    with(viewModel) {
      getCoordinates().observe(viewLifecycleOwner, ::onLocationChanged)
      getViewState().observe(viewLifecycleOwner, ::handleViewState)
    }
  }

  private fun onLocationChanged(latLng: LatLng?) {
    // Null coordinates are ignored and no map is shown.
    latLng?.let {
      showMap(latLng)
    }
  }

  private fun handleViewState(state: MapWithRadiusViewModel.ViewState) {
    // Acts only when the state carries a radius and a circle has been drawn; the size itself is
    // read from the view model in meters, not from the state.
    state.radius?.let { _ ->
      circle?.let { drawnCircle ->
        drawnCircle.radius = getRadius()
        googleMap?.let { map ->
          map.moveCameraToRadius(drawnCircle.center, getRadius(), zoom) {
            zoom = it
          }
        }
      }
    }
  }

  /**
   * Every change, whether from the user or set in code, is forwarded.
   */
  private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
    onRadiusChanged(value)
  }

  private fun setupInput() {
    // Falls back to the hint when the suggestion has no description.
    val autoSuggestItemName = autoSuggestItem.description.ifEmpty { autoSuggestHint }
    with(binding.locationInput) {
      setText(autoSuggestItemName)
      setSafeOnClickListener {
        navigator.openAutoCompleteInput(autoSuggestItem, componentType, autoSuggestHint, freeTextInputEnabled)
      }
    }
  }

  private fun getRadius(): Double = viewModel.getRadiusInMeters()

  /**
   * Sends the unchanged suggestion together with the distance the view model currently holds.
   */
  private fun setupSearchButton() {
    binding.searchButton.setSafeOnClickListener {
      navigator.deliverResult(
        container = autoCompleteContainer,
        suggestion = autoSuggestItem,
        componentType = componentType,
        distance = viewModel.getSelectedDistance()
      )
    }
  }

  private fun setupSlider() {
    with(binding.radiusSlider) {
      // The range runs from 0 to the view model's maximum in steps of 1; the start is 0 when the
      // view model has no initial radius.
      configureSlider(
        minValue = 0.0f,
        maxValue = viewModel.getMaxRadius(),
        stepSize = 1.0f,
        initialValue = viewModel.getInitialRadius() ?: 0f,
        onChangeListener = ::onSliderChanged
      )
    }
  }

  private fun onRadiusChanged(radius: Float) {
    // toInt truncates, e.g. 12.0 gives 12; the radius is stored before onRadiusChanged so the view
    // model reacts to the new value.
    viewModel.setRadius(radius.toInt())
    viewModel.onRadiusChanged()
  }

  private fun showMap(latLng: LatLng) {
    // The cast throws if the map container does not hold a SupportMapFragment.
    val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
    supportMapFragment = mapFragment
    mapFragment.getMapAsync { initMap(latLng, it) }
    // Runs right away, before the map has finished loading.
    viewModel.onMapShown()
  }

  private fun initMap(latLng: LatLng, googleMap: GoogleMap) {
    googleMap.drawCircle(
      context = scActivity,
      center = latLng,
      radius = getRadius()
    ) { circle = it }
    googleMap.moveCameraToRadius(latLng, getRadius(), zoom) { zoom = it }
    googleMap.setInteractionAttemptListener {
      viewModel.onMapInteractionAttempt()
    }
    // The map is stored last, so handleViewState can only move the camera after the circle is
    // drawn.
    this.googleMap = googleMap
  }

  override fun getLayoutResId(): Int = R.layout.fragment_radius

  /**
   * Argument keys read by the argNotNull delegates above.
   */
  companion object {
    private const val AUTO_SUGGEST_ITEM: String = "autoSuggestItem"
    private const val COMPONENT_TYPE: String = "componentType"
    private const val AUTO_SUGGEST_HINT: String = "autoSuggestHint"
    private const val FREE_TEXT_INPUT_ENABLED: String = "freeTextInputEnabled"
  }
}
