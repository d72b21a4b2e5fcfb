package com.stepstone.base.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.Single

/**
 * Binds one of the app's own services and hands its binder to a [ServiceConnectionListener].
 * One connector holds one binding: [disconnect] ends it.
 */
open class SCServiceConnector<B : IBinder>(
    private val context: Context,
    private val serviceClass: Class<out Service>
) : ServiceConnection {

    private var listener: ServiceConnectionListener<B>? = null
    private var bound = false

    fun connect(listener: ServiceConnectionListener<B>) {
        this.listener = listener
        bound = context.bindService(Intent(context, serviceClass), this, Context.BIND_AUTO_CREATE)
    }

    fun disconnect() {
        listener = null
        if (bound) {
            bound = false
            context.unbindService(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        listener?.onServiceConnected(service as B?)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        listener = null
    }

    companion object {

        /**
         * Binds [serviceClass] on subscription and emits its binder; unbinds when the subscriber
         * is done. A service that gives no binder ends in an error.
         */
        fun <B : IBinder> bind(context: Context, serviceClass: Class<out Service>): Single<B> = Single.create { emitter ->
            val connector = SCServiceConnector<B>(context, serviceClass)
            emitter.setCancellable { connector.disconnect() }
            connector.connect(object : ServiceConnectionListener<B> {
                override fun onServiceConnected(binder: B?) {
                    if (binder != null) emitter.onSuccess(binder) else emitter.tryOnError(IllegalStateException("${serviceClass.simpleName} gave no binder"))
                }
            })
        }
    }
}
