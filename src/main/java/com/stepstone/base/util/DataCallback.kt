/*
 * Receives a DataValue through onData from whoever produces it.
 */
package com.stepstone.base.util

import data.DataValue

interface DataCallback {

    fun onData(data: DataValue)
}
