package com.stepstone.base.screen.search.fragment.state

/**
 * The idle state of the search screen: nothing is loading or being saved, so the form and the
 * recent searches take input.
 */
class ClearSearchState : BaseSearchFragmentState()
