/*
 * Maps each apply flow or button state to the string resource id shown on the bottom sheet's apply
 * button. Several constants share a resource; for example, INTERNAL and ATSI both use
 * listing_apply_now.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import app.drawable2.ResourceIds

enum class ApplyButtonTextType {
    NATIVE_ONE_STEP {
        override val bottomSheetApplyButtonText = ResourceIds.apply_send_application_button
    },
    NATIVE_MULTI_STEP {
        override val bottomSheetApplyButtonText = ResourceIds.generic_next
    },
    INTERNAL {
        override val bottomSheetApplyButtonText = ResourceIds.listing_apply_now
    },
    EXTERNAL {
        override val bottomSheetApplyButtonText = ResourceIds.generic_mark_as_applied
    },
    ATSI {
        override val bottomSheetApplyButtonText = ResourceIds.listing_apply_now
    },
    SCREENING_QUESTIONS {
        override val bottomSheetApplyButtonText = ResourceIds.apply_send_application_button
    },
    ERROR {
        override val bottomSheetApplyButtonText = ResourceIds.error_retry
    },
    LOADING {
        override val bottomSheetApplyButtonText = ResourceIds.apply_general_loading_button
    };

    /**
     * Every constant must override this value; it holds a resource id, not the text itself.
     */
    abstract val bottomSheetApplyButtonText: Int
}
