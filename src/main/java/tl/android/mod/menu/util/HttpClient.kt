/*
 * Wraps one lazily built, shared OkHttpClient for GET and form POST requests whose results come
 * back through the HttpResponse callback. get and post build a request with the USERAGENTSTRING
 * header and the TAG tag, enqueue it, and route OkHttp's background callbacks into onError or
 * onSuccess. Those two post to mHandler, so the callback runs on the main looper. mHandler is
 * assigned only inside newInstance, so newInstance has to run before any result is posted; get and
 * post call it first. cancel relies on the shared TAG to find these calls.
 */
package tl.android.mod.menu.util

import android.content.Context
import android.os.Handler

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object HttpClient {
    @Volatile
    private var mClient: OkHttpClient? = null
    private lateinit var mHandler: Handler
    private const val TAG = "HttpClient"
    val androidVersion: String
        get() = "Android ${android.os.Build.VERSION.RELEASE}"

    /**
     * Combines the OS release from androidVersion with the device model, so release 13 gives
     * "HamiVideo/3.0.260(Android 13;<model>) OKHTTP/3.12.2".
     */
    fun USERAGENTSTRING(): String {
        return "HamiVideo/3.0.260($androidVersion;${android.os.Build.MODEL}) OKHTTP/3.12.2"
    }

    /**
     * Uses TAG, which get and post put on every request they build, so this reaches calls from
     * those two methods; RxHelper's requests carry no tag and are left alone.
     */
    fun cancel(context: Context) {
        cancel(context, TAG)
    }

    // Cancels the queued calls carrying the tag, then the running ones. A call matches when its
    // request tag equals the tag; an untagged call never matches.
    fun cancel(context: Context, tag: String) {
        // Getting the dispatcher goes through newInstance, so calling cancel before any request
        // still builds the shared client.
        val dispatcher: Dispatcher = newInstance(context).dispatcher
        for (call in dispatcher.queuedCalls() + dispatcher.runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel()
            }
        }
    }

    /**
     * With a null callback the response is still read, or closed on failure, but nothing is
     * reported.
     */
    fun get(
        context: Context,
        url: String,
        callback: HttpResponse?
    ) {
        newInstance(context).newCall(
            Request.Builder().apply {
                url(url)
                header("User-Agent", USERAGENTSTRING())
                tag(TAG)
            }.build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onError(callback, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-success response goes to onError with response.message and never
                // reaches onSuccess.
                if (!response.isSuccessful) {
                    response.close()
                    onError(callback, response.message)
                    return
                }
                onSuccess(callback, response)
            }
        })
    }

    /**
     * Compares case-insensitively, so "CANCELED" also returns true, while a null message returns
     * false; onError uses this to keep these two messages from reaching the callback.
     */
    fun ignoreErrorMessage(message: String?): Boolean {
        return "Canceled".equals(message, ignoreCase = true) ||
                "Socket closed".equals(message, ignoreCase = true)
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the client exists. The context
     * is used only on the first call, to bind mHandler to its main looper; contexts passed later
     * are ignored.
     */
    fun newInstance(context: Context): OkHttpClient {
        if (mClient == null) {
            synchronized(HttpClient::class.java) {
                if (mClient == null) {
                    mClient =
                        OkHttpClient.Builder().apply {
                            addInterceptor(
                                HttpLoggingInterceptor().apply {
                                    level = HttpLoggingInterceptor.Level.NONE
                                }
                            )
                            // All three timeouts are 10 seconds, so a connect, read or write that
                            // stalls for 10 s fails through onFailure.
                            TimeUnit.SECONDS.let {
                                connectTimeout(10L, it)
                                readTimeout(10L, it)
                                writeTimeout(10L, it)
                            }
                        }.build()
                    mHandler = Handler(context.mainLooper)
                }
            }
        }
        return mClient!!
    }

    /**
     * The ignore check runs inside the posted Runnable on the main thread; with a null callback
     * nothing is posted at all.
     */
    private fun onError(
        callback: HttpResponse?,
        errorMessage: String?
    ) {
        if (callback != null) {
            mHandler.post(object : Runnable {
                override fun run() {
                    if (!ignoreErrorMessage(errorMessage)) {
                        callback.onError(errorMessage)
                    }
                }
            })
        }
    }

    /**
     * The body is read to a string here, on OkHttp's callback thread, and string() also closes it.
     * If reading throws, rawData stays null and the callback still gets onSuccess(null).
     */
    private fun onSuccess(
        callback: HttpResponse?,
        response: Response
    ) {
        var rawData: String? = null
        try {
            rawData = response.body!!.string()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (callback != null) {
            mHandler.post(object : Runnable {
                override fun run() {
                    callback.onSuccess(rawData)
                }
            })
        }
    }

    /**
     * Each param value is sent as its toString(), so 5 becomes "5"; null params give an empty form
     * body. Results are reported as in get.
     */
    fun post(
        context: Context,
        url: String,
        params: Map<String, Any>?,
        callback: HttpResponse?
    ) {
        val client = newInstance(context)
        val builder = FormBody.Builder()
        params?.entries?.forEach {
            builder.add(it.key, it.value.toString())
        }
        client.newCall(
            Request.Builder().apply {
                url(url)
                header("User-Agent", USERAGENTSTRING())
                method("POST", builder.build())
                tag(TAG)
            }.build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onError(callback, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    onError(callback, response.message)
                    return
                }
                onSuccess(callback, response)
            }
        })
    }

    /**
     * Both methods are called on the main looper through mHandler, not on OkHttp's threads.
     */
    interface HttpResponse {
        fun onError(errorMessage: String?)
        fun onSuccess(rawData: String?)
    }

    /**
     * Describes one file part for RxHelper.multipart. tag becomes the form field name and must be
     * non-null there, name is the file name and path is the file to send. mediaType is the content
     * type, left out when it does not parse.
     */
    class MultiPartFile : Serializable {
        var mediaType: String? = null
        var name: String? = null
        var path: String? = null
        var tag: String? = null

        override fun toString(): String {
            return "MultiPartFile{tag='$tag', name='$name', mediaType='$mediaType', path='$path'}"
        }
    }
}
