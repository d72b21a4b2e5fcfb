/*
 * Response type whose mutation payload is a CreateWorkPreferencesLocationResult.
 */
package request

import com.stepstone.base.network.generic.GraphQlMutation

class CreateWorkPreferencesLocationResponse: GraphQlMutation<CreateWorkPreferencesLocationResult>()
