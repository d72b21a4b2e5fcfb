/*
 * GenericResponse subtype for ListingApiResponse payloads that adds an exact-class equality check
 * and a readable toString built from the inherited fields.
 */
package app.network.response

import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.network.generic.GenericResponse

class ListingResponse :
    GenericResponse<ListingApiResponse?>() {
    public override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Comparing javaClass means an instance of any other class, subclasses included, is never
        // equal; the field comparison is left to super.equals.
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        return true
    }

    public override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * code, description, data and error are inherited from GenericResponse.
     */
    override fun toString(): String {
        return "ListingResponse{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", error=" + error +
                '}'
    }
}
