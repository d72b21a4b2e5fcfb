package com.stepstone.base.api

/**
 * One auto-suggestion as the server sends it: its numeric id, its kind (e.g. a job title or a
 * skill) and the text shown.
 */
class AutoSuggestApi(val id: Long = 0, val type: String? = null, val description: String = "")
