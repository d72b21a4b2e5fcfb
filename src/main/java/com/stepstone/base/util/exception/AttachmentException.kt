package com.stepstone.base.util.exception

/** A file of an application that can't be sent as it is. */
class AttachmentException(message: String) : Exception(message)
