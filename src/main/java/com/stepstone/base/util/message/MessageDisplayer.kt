package com.stepstone.base.util.message

/** A screen that can show a [NotificationMessage] to the user. */
interface MessageDisplayer {

    fun showMessage(message: NotificationMessage)
}
