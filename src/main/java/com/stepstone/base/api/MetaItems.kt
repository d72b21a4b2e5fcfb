package com.stepstone.base.api

import java.io.Serializable

/** Meta information a listing screen is opened with; carried along in the screen's extras. */
class MetaItems : Serializable
