/*
 * A SaveAttachmentsExtensions typed to String, declaring no members of its own.
 */
package app.alerts.model

import usecase.SaveAttachmentsExtensions

interface KeywordCallback : SaveAttachmentsExtensions<String>
