// Stands in for the events-reporter SDK's item types (com.stepstone.eventsreporter.model), which no
// registry serves: the kind of item a server-side analytics (SSA) event is about.
package com.stepstone.eventsreporter.model

enum class ListingApiModel {
    LISTING
}
