/*
 * Contract for anything that supplies an SCFragment on request.
 */
package app.login

import com.stepstone.base.common.fragment.SCFragment

interface FragmentProvider {
    fun getFragment(): SCFragment
}
