package request

import com.fasterxml.jackson.databind.ObjectMapper
import com.stepstone.base.domain.model.SCEducationItemModel

/** The fields of an education item as sent to the profile. */
internal object EducationFields {
    private val mapper = ObjectMapper()

    @Suppress("UNCHECKED_CAST")
    fun of(educationItemModel: SCEducationItemModel): Map<String, Any?> =
        (mapper.convertValue(educationItemModel, Map::class.java) as Map<String, Any?>) - "id"
}
