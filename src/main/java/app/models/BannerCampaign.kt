/*
 * Marketing campaigns, each giving its own tracking string through a constant-specific override.
 */
package app.models

enum class BannerCampaign {
    SMART_BANNER {
        override val trackingValue = "smartbanner_homepage"
    },
    SMART_BANNER_B {
        override val trackingValue = "smartbanner_homepageB"
    },
    SMART_BANNER_C {
        override val trackingValue = "smartbanner_homepageC"
    },
    MAGIC_LINKS_CAMPAIGN {
        override val trackingValue = "magic_link_email_campaign"
    };

    /**
     * This is abstract, so any new constant must override it to compile.
     */
    abstract val trackingValue: String
}
