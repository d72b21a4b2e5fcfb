package com.stepstone.base.api

/**
 * One auto-suggestion as the server sends it: its text (id), its kind (e.g. a job title or a
 * skill) and its value; SCAutoSuggestMapper makes the text the suggestion's description.
 */
class AutoSuggestApi(val id: String = "", val type: String? = null, val description: String = "")
