/*
 * Builds a JsonObject batch-storage strategy for web logs by passing a fixed set of collaborators
 * to the e_2 base class. The class adds no behaviour of its own, so its whole effect is chosen by
 * these constructor arguments.
 */
package app.logs

import android.content.Context
import com.datadog.android.core.internal.persistence.file.batch.c_2
import com.datadog.android.core.internal.persistence.file.batch.e_2
import com.google.gson.JsonObject
import consent.ConsentProvider
import java.util.concurrent.ExecutorService
import log.InternalLogger
import persistence.ButtonPropertiesAnimator
import runtime.RuntimeUtils
import security.Encryption
import serialization.WebLogsSerializer

/**
 * The inner e_2 is given the "web-logs" name, and both levels share one executorService.
 * localDataEncryption may be null and is handed, with the logger, to c_2.d.a.
 */
internal class WebLogsBatchStrategy(
    consentProvider: ConsentProvider,
    context: Context,
    executorService: ExecutorService,
    internalLogger: InternalLogger,
    localDataEncryption: Encryption?
) : e_2<JsonObject>(
    com.datadog.android.core.internal.persistence.file.advanced.e_2(
        consentProvider,
        context,
        "web-logs",
        executorService,
        internalLogger
    ),
    executorService,
    WebLogsSerializer(),
    ButtonPropertiesAnimator.create(),
    RuntimeUtils.sdkLogger(),
    c_2.d.a(internalLogger, localDataEncryption)
)
