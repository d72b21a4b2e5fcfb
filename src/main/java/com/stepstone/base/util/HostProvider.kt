/*
 * Derives base URLs from string resources, the site code and a host stored in the debug settings,
 * switching to harmonised facade URLs when HARMONISED_HOST is enabled. A facade URL is built by
 * formatting the harmonised_facade_host template with the site code and then appending a path
 * suffix: the NAPS suffix for pnsHost and the NAPS-based hosts, and the BFF suffix for apiHost.
 * BuildConfig.DEBUG decides whether the stored host is applied. Every getter recomputes its value
 * on each access.
 */
package com.stepstone.base.util

import android.app.Application
import androidx.annotation.VisibleForTesting
import app.BuildConfig
import app.R
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.DebugSettingsStore
import toothpick.InjectConstructor

@InjectConstructor
open class HostProvider(
    private val application: Application,
    private val featureResolver: FeatureResolver,
    private val preferencesRepository: DebugSettingsStore
) {

  companion object {
    /**
     * Lives in the companion, so it is shared by all instances. It is read only by cachedHost,
     * where a non-null value takes precedence over the stored host.
     */
    @VisibleForTesting
    var TEST_HOST: String? = null
  }

  private fun adaptHost(defaultHost: String): String {
    val debugHost = preferencesRepository.hostOrDefault(defaultHost)

    return if (featureResolver.isEnabled(FeatureFlag.HARMONISED_HOST)) {
      // With the flag on, a stored host "h/naps-facade/v4/" becomes
      // "h/application/process-bff/v1/".
      debugHost.replace("naps-facade/v4/", "application/process-bff/v1/")
    } else {
      debugHost
    }
  }

  val apiHost: String get() {
    val host = if (featureResolver.isEnabled(FeatureFlag.HARMONISED_HOST)) {
      buildBffUrl()
    } else {
      application.getString(R.string.sc_default_host)
    }
    val adaptedHost = adaptHost(host)
    return if (!BuildConfig.DEBUG) adaptedHost else host
  }

  private fun buildBffUrl(): String {
    val template = application.getString(R.string.harmonised_facade_host)
    // For example, template "%s/" and site code "x" give "x/application/process-bff/v1/".
    return String.format(template, preferencesRepository.siteCode()) + BFF_PATH_SUFFIX
  }

  val pnsHost: String
    get() = if (featureResolver.isEnabled(FeatureFlag.HARMONISED_HOST)) {
      buildNapsUrl()
    } else {
      application.getString(R.string.sc_pns_host)
    }

  /**
   * Facade host without a path suffix.
   */
  val facadeHost: String get() {
    val template = application.getString(R.string.harmonised_facade_host)
    return String.format(template, preferencesRepository.siteCode())
  }

  /**
   * Host without the NAPS path suffix.
   */
  val requestHost: String get() {
    val host = getNapsHost()
    // With DEBUG, the suffix-free facade host is returned without consulting the stored host.
    // Otherwise the stored host (or the default) is returned with the NAPS suffix cut off.
    return if (BuildConfig.DEBUG) facadeHost else stripNapsSuffix(host)
  }

  /**
   * Host, replaced by [TEST_HOST] or the stored debug host when [BuildConfig.DEBUG] is not set.
   */
  val cachedHost: String get() {
    val host = getNapsHost()
    return if (!BuildConfig.DEBUG) TEST_HOST ?: preferencesRepository.hostOrDefault(host) else host
  }

  private fun getNapsHost(): String {
    return if (featureResolver.isEnabled(FeatureFlag.HARMONISED_HOST)) {
      buildNapsUrl()
    } else {
      application.getString(R.string.sc_default_host)
    }
  }

  private fun buildNapsUrl(): String {
    return "${facadeHost}$NAPS_PATH_SUFFIX"
  }

  private fun stripNapsSuffix(defaultHost: String): String {
    val debugHost = preferencesRepository.hostOrDefault(defaultHost)
    val index = debugHost.indexOf(NAPS_PATH_SUFFIX)
    // If the stored host lacks the NAPS suffix, it is returned unchanged. Otherwise everything
    // before the suffix is returned, so "h/naps-facade/v4/" becomes "h/".
    return if (index == -1) debugHost else debugHost.substring(0, index)
  }
}

/**
 * adaptHost repeats these two strings as literals, so a change here needs the same change there to
 * keep the path swap consistent.
 */
private const val NAPS_PATH_SUFFIX = "naps-facade/v4/"
private const val BFF_PATH_SUFFIX = "application/process-bff/v1/"
