package com.stepstone.base.screen.search.activity.util

/**
 * The home activity that holds the bottom tabs; the tab fragments require their activity to be
 * one.
 */
interface SCSelectedHomeTabDelegate
