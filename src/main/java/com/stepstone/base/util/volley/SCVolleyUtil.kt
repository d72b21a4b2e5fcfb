package com.stepstone.base.util.volley

import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.NoCache
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Loads the images that views show by URL (company logos): one Volley queue for images, the
 * decoded bitmaps kept in memory up to [CACHE_SIZE_BYTES].
 */
@Singleton
@InjectConstructor
class SCVolleyUtil {

    private val loader: ImageLoader by lazy {
        val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
        ImageLoader(queue, object : ImageLoader.ImageCache {
            private val cache = object : LruCache<String, Bitmap>(CACHE_SIZE_BYTES) {
                override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
            }

            override fun getBitmap(url: String): Bitmap? = cache.get(url)

            override fun putBitmap(url: String, bitmap: Bitmap) {
                cache.put(url, bitmap)
            }
        })
    }

    fun getImageLoader(): ImageLoader = loader

    companion object {
        private const val CACHE_SIZE_BYTES = 4 * 1024 * 1024
    }
}
