package com.stepstone.base.api

/** Body of an auto-complete request: the text typed so far and which field it is for ("what" or "where"). */
class TypeApi(val text: String, val type: String)
