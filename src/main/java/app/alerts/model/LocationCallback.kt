package app.alerts.model

import usecase.SaveAttachmentsExtensions

/**
 * Same shape as KeywordCallback: a SaveAttachmentsExtensions over String with no added members.
 */
interface LocationCallback : SaveAttachmentsExtensions<String>
