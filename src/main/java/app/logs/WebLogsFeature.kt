/*
 * Defines a web-logs SDK feature whose storage and uploader are built from collaborators read from
 * CoreProvider each time a factory method is called. createStorage returns a WebLogsBatchStrategy
 * and createUploader returns a LogsUploader. The object keeps no state of its own.
 */
package app.logs

import android.content.Context
import com.datadog.android.core.configuration.b_2.d_2.b_3
import com.datadog.android.core.internal.net.b_2
import com.google.gson.JsonObject
import core.CoreProvider
import core.SdkFeature
import persistence.ButtonPropertiesApplier
import runtime.RuntimeUtils
import upload.LogsUploader

internal object WebLogsFeature : SdkFeature<JsonObject, b_3>() {

    override fun createStorage(
        context: Context,
        configuration: b_3
    ): ButtonPropertiesApplier<JsonObject> {
        val sdkCore = CoreProvider
        // This compiles only because WebLogsBatchStrategy, through its base class, is a
        // ButtonPropertiesApplier<JsonObject>.
        return WebLogsBatchStrategy(
            sdkCore.consentProvider(),
            context,
            sdkCore.persistenceExecutorService(),
            RuntimeUtils.sdkLogger(),
            sdkCore.localDataEncryption()
        )
    }

    override fun createUploader(configuration: b_3): b_2 {
        val sdkCore = CoreProvider
        // Only the result of configuration.d() from the configuration reaches the uploader; token,
        // source, version and call factory come from CoreProvider.
        val coreConfig = configuration.d()
        return LogsUploader(
            coreConfig,
            sdkCore.clientToken(),
            sdkCore.source(),
            sdkCore.sdkVersion(),
            sdkCore.callFactory(),
            sdkCore.androidInfoProvider(),
            RuntimeUtils.sdkLogger()
        )
    }
}
