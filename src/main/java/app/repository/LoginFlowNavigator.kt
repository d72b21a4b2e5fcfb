/*
 * Declares login and registration navigation plus a read-only loginFlowName property.
 */
package app.repository

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint

interface LoginFlowNavigator {

    fun startLoginFlow(entryPoint: SCLoginFlowEntryPoint)

    val loginFlowName: String

    fun openLogin()

    fun openRegistration()
}
