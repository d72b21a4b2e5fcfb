/*
 * Production UI transformer: upstream work is subscribed on SCRxFactory's I/O scheduler and items
 * are observed on Android's main thread.
 */
package com.stepstone.base.util.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class SCProductionUiSchedulersTransformer @Inject constructor(private val rxFactory: SCRxFactory) : UiSchedulersTransformer {

    /**
     * Each call returns a new transformer, to be applied with compose on a stream.
     */
    override fun <T> observableTransformer() = ObservableTransformer<T, T> { upstream ->
        upstream.subscribeOn(rxFactory.ioScheduler).observeOn(AndroidSchedulers.mainThread())
    }
}
