/*
 * Turns HTTP requests, availability checks and view clicks into RxJava streams, plus subscribers
 * that drive a progress view and alerts. get, post and multipart build a call on HttpClient's
 * shared client and wrap it in HttpResponseFlowable. On subscribe that runs the call on the io
 * scheduler and emits the body as one string. network and playServices emit an availability flag.
 * applyIfAvailable fits flatMap on that flag and yields either the pending request or an empty
 * stream plus an alert. ProgressDisposableSubscriber and ProgressSingleObserver end such chains,
 * hiding the progress view and alerting on errors.
 */
package tl.android.mod.menu.util

import android.content.Context
import android.view.View

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.reactivestreams.Publisher
import org.reactivestreams.Subscription

object RxHelper {
    /**
     * Seconds, used by button: after a click passes, further clicks within the next 3 s are
     * dropped.
     */
    private val THROTTLE_TIME = 3

    /**
     * With no context, a false flag gives just an empty stream and no alert.
     */
    fun <T> applyIfAvailable(flowable: Flowable<T>): Function<Boolean, Publisher<T>> {
        return applyIfAvailable(null, flowable)
    }

    /**
     * Example: clicks at 0 s, 1 s and 3.5 s emit at 0 s and 3.5 s only.
     */
    fun button(view: View): Observable<Any> {
        return RxView.clicks(view)
            .throttleFirst(THROTTLE_TIME.toLong(), TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Nothing is sent until subscription; each subscriber runs its own copy of the call on the io
     * scheduler. Unlike HttpClient.get, the request has no tag, so HttpClient.cancel does not
     * reach it; disposing the subscription cancels it instead.
     */
    @JvmStatic
    fun get(context: Context, url: String): Flowable<String> {
        var client: OkHttpClient = HttpClient.newInstance(context)
        val request: Request.Builder = Request.Builder()
        request.url(url)
        request.header("User-Agent", HttpClient.USERAGENTSTRING())
        return Flowable
            .create(HttpResponseFlowable(
                client.newCall(request.build())), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Parts are assembled when multipart is called, so a null tag on any file throws here rather
     * than on subscribe. Params go in first as text fields, their values via toString(), then the
     * files in list order.
     */
    fun multipart(context: Context, url: String, params: LinkedHashMap<String, Any>?, multiPartFiles: List<HttpClient.MultiPartFile>?): Flowable<String> {
        val client = HttpClient.newInstance(context)
        var multipartBuilder: MultipartBody.Builder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        params?.entries?.forEach {
            LOG.d("Key = ${it.key}, Value = ${it.value}")
            multipartBuilder.addFormDataPart(it.key, it.value.toString())
        }
        multiPartFiles?.forEach {
            LOG.d("Tag = ${it.tag}, Name = ${it.name}")
            val mediaType = it.mediaType?.toMediaTypeOrNull()
            // asRequestBody reads the file only when the request body is written, which happens
            // during the call on subscribe, not here.
            val body = File(it.path?.toString()).asRequestBody(mediaType)
            multipartBuilder.addPart(MultipartBody.Part.createFormData(it.tag!!, it.name, body))
        }
        var request: Request.Builder = Request.Builder()
        request.header("User-Agent", HttpClient.USERAGENTSTRING())
        request.url(url)
        request.method("POST", multipartBuilder.build())
        val call = client.newCall(request.build())
        return Flowable
            .create(HttpResponseFlowable(call), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Flowable.just evaluates Availability.network when this method is called, not on subscribe,
     * so subscribing to the same Flowable later reuses the old value.
     */
    @JvmStatic
    fun network(context: Context): Flowable<Boolean> {
        return Flowable
            .just(Availability.network(context))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same eager evaluation as network: the Play Services check happens at call time.
     */
    fun playServices(context: Context): Flowable<Boolean> {
        return Flowable
            .just(Availability.playServices(context))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the same url-encoded form as HttpClient.post but as a lazy Flowable; each param is
     * logged and sent as its toString().
     */
    @JvmStatic
    fun post(context: Context, url: String, params: LinkedHashMap<String, Any>?): Flowable<String> {
        LOG.d("post url: $url")
        val client = HttpClient.newInstance(context)
        var formBuilder = FormBody.Builder()
        params?.entries?.forEach {
            LOG.d("Key = ${it.key}, Value = ${it.value}")
            formBuilder.add(it.key, it.value.toString())
        }
        val request: Request.Builder = Request.Builder().apply {
            url(url)
            method("POST", formBuilder.build())
            header("User-Agent", HttpClient.USERAGENTSTRING())
        }
        val call = client.newCall(request.build())
        return Flowable
            .create(HttpResponseFlowable(
                call), BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Shaped as a flatMap function for an availability flag. true passes pendingFlowable through.
     * false shows the not-connected alert when context is non-null and returns an empty stream, so
     * downstream completes with no items and no error.
     */
    @JvmStatic
    fun <T> applyIfAvailable(context: Context?, pendingFlowable: Flowable<T>): Function<Boolean, Publisher<T>> {
        return object : Function<Boolean, Publisher<T>> {
            override fun apply(isAvailable: Boolean): Publisher<T> {
                if (!isAvailable) {
                    context?.run {
                        Alert.show(this, this.getString(tl.android.mod.menu.R.string.alert_network_is_not_connected))
                    }
                }
                return if (isAvailable) pendingFlowable else Flowable.empty<T>()
            }
        }
    }

    /**
     * The same gate, but when available it zips the two sources, pairing items in order and
     * emitting as many results as the shorter source has items.
     */
    fun <T1, T2, R> applyIfAvailable(context: Context?, source1: Publisher<out T1>, source2: Publisher<out T2>, zipper: BiFunction<in T1, in T2, out R>): Function<Boolean, Flowable<R>> {
        return object : Function<Boolean, Flowable<R>> {
            override fun apply(isAvailable: Boolean): Flowable<R> {
                if (!isAvailable) {
                    context?.run {
                        Alert.show(this, this.getString(tl.android.mod.menu.R.string.alert_network_is_not_connected))
                    }
                }
                return if (isAvailable) Flowable.zip(source1, source2, zipper) else Flowable.empty<R>()
            }
        }
    }

    /**
     * Shows progressView when the chain is subscribed; a ProgressDisposableSubscriber or
     * ProgressSingleObserver built with the same view hides it again. As in network(context), the
     * check runs at call time.
     */
    @JvmStatic
    fun network(progressView: View): Flowable<Boolean> {
        return Flowable
            .just(Availability.network(progressView.context))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(object : Consumer<Subscription> {
                override fun accept(subscription: Subscription) {
                    progressView?.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Emits one body string followed by completion, or a single error.
     */
    class HttpResponseFlowable(private val call: Call) : FlowableOnSubscribe<String> {
        override fun subscribe(emitter: FlowableEmitter<String>) {
            try {
                // An OkHttp Call can execute only once, so each subscription clones it;
                // subscribing twice sends two requests.
                val activeCall = call.clone()
                // Disposing the subscription cancels the in-flight call, which makes execute throw
                // and lands in the catch below.
                emitter.setCancellable { activeCall.cancel() }
                // Blocking; it runs on the subscribing thread, which the factories in this object
                // set to Schedulers.io().
                val response = activeCall.execute()
                if (response.isSuccessful) {
                    emitter.onNext(response.body!!.string())
                } else {
                    // For a non-success response, the error message is response.message.
                    val errorThrowable = Throwable(response.message)
                    response.close()
                    emitter.onError(errorThrowable)
                }
            } catch (throwable: Throwable) {
                // When the subscriber has already cancelled, for example through the cancellation
                // above, tryOnError drops the error instead of passing it to RxJavaPlugins.
                emitter.tryOnError(throwable)
            } finally {
                // After onNext this completes the stream; after an error the emitter is already
                // terminated and ignores the completion.
                emitter.onComplete()
            }
        }
    }

    /**
     * mShowAlert is true unless a constructor takes showAlert explicitly. Constructors taking a
     * View also take the context from it, and that view is hidden when the stream ends.
     */
    open class ProgressDisposableSubscriber<T> : DisposableSubscriber<T> {
        private var mApiName: String? = null
        private var mContext: Context? = null
        /**
         * Error messages that end without an alert.
         */
        private var mExclusiveError: List<String>? = null
        private var mProgressView: View? = null
        private var mShowAlert: Boolean = false

        constructor() {
            mShowAlert = true
        }

        constructor(context: Context?) {
            mShowAlert = true
            mContext = context
        }

        constructor(context: Context?, apiName: String?) {
            mShowAlert = true
            mContext = context
            mApiName = apiName
        }

        constructor(context: Context?, exclusiveError: List<String>?) {
            mShowAlert = true
            mContext = context
            mExclusiveError = exclusiveError
        }

        constructor(context: Context?, showAlert: Boolean) {
            mContext = context
            mShowAlert = showAlert
        }

        constructor(context: Context?, apiName: String?, showAlert: Boolean) {
            mContext = context
            mApiName = apiName
            mShowAlert = showAlert
        }

        constructor(context: Context?, apiName: String?, exclusiveError: List<String>?) {
            mShowAlert = true
            mContext = context
            mApiName = apiName
            mExclusiveError = exclusiveError
        }

        constructor(context: Context?, apiName: String?, exclusiveError: List<String>?, showAlert: Boolean) {
            mContext = context
            mApiName = apiName
            mExclusiveError = exclusiveError
            mShowAlert = showAlert
        }

        constructor(context: Context?, exclusiveError: List<String>?, showAlert: Boolean) {
            mContext = context
            mExclusiveError = exclusiveError
            mShowAlert = showAlert
        }

        constructor(progressView: View, apiName: String?, showAlert: Boolean) {
            mShowAlert = true
            mContext = progressView.context
            mApiName = apiName
            mProgressView = progressView
            mShowAlert = showAlert
        }

        constructor(progressView: View) {
            mShowAlert = true
            mContext = progressView.context
            mProgressView = progressView
        }

        constructor(progressView: View, apiName: String?) {
            mShowAlert = true
            mContext = progressView.context
            mApiName = apiName
            mProgressView = progressView
        }

        constructor(progressView: View, exclusiveError: List<String>?) {
            mShowAlert = true
            mContext = progressView.context
            mProgressView = progressView
            mExclusiveError = exclusiveError
        }

        constructor(progressView: View, apiName: String?, exclusiveError: List<String>?) {
            mShowAlert = true
            mContext = progressView.context
            mProgressView = progressView
            mApiName = apiName
            mExclusiveError = exclusiveError
        }

        constructor(progressView: View, apiName: String?, exclusiveError: List<String>?, showAlert: Boolean) {
            mShowAlert = true
            mContext = progressView.context
            mProgressView = progressView
            mApiName = apiName
            mExclusiveError = exclusiveError
            mShowAlert = showAlert
        }

        constructor(progressView: View, exclusiveError: List<String>?, showAlert: Boolean) {
            mShowAlert = true
            mContext = progressView.context
            mProgressView = progressView
            mExclusiveError = exclusiveError
            mShowAlert = showAlert
        }

        constructor(progressView: View, showAlert: Boolean) {
            mContext = progressView.context
            mProgressView = progressView
            mShowAlert = showAlert
        }

        /**
         * The view is hidden here rather than in onNext, so it stays visible until the stream
         * ends.
         */
        override fun onComplete() {
            LOG.d("$mApiName onComplete()")
            mProgressView?.visibility = View.GONE
        }

        /**
         * Example: built with exclusiveError listOf("Not Found"), an error whose message is "Not
         * Found" hides the view and shows no alert; a null message never matches. Once a message
         * matches, mShowAlert stays false for later errors on this subscriber.
         */
        override fun onError(error: Throwable?) {
            LOG.e("$mApiName onError(): ${error?.message}")
            mProgressView?.visibility = View.GONE

            mExclusiveError?.apply {
                if (this.contains(error?.message)) {
                    mShowAlert = false
                }
            }
            if (mShowAlert) {
                // No alert without a context, as with the no-arg constructor.
                mContext?.run {
                    Alert.show(this, error?.message)
                }
            }
        }

        /**
         * Only logs the value and leaves the progress view as it is.
         */
        override fun onNext(value: T) {
            LOG.d("$mApiName onNext($value)")
        }
    }

    /**
     * The Single counterpart of ProgressDisposableSubscriber: it hides the view on success or
     * error and alerts on error. mShowAlert defaults to true, and there is no list of messages to
     * skip.
     */
    class ProgressSingleObserver<T : Any> : SingleObserver<T> {
        private var mContext: Context? = null
        private var mProgressView: View? = null
        private var mShowAlert = true

        constructor()

        constructor(context: Context?) {
            mContext = context
        }

        constructor(progressView: View) {
            mContext = progressView.context
            mProgressView = progressView
        }

        constructor(progressView: View, showAlert: Boolean) {
            mContext = progressView.context
            mProgressView = progressView
            mShowAlert = showAlert
        }

        override fun onError(error: Throwable) {
            LOG.e("onError(): ${error.message}")
            mProgressView?.visibility = View.GONE
            if (mShowAlert) {
                mContext?.run {
                    Alert.show(this, error.message)
                }
            }
        }

        /**
         * Only logs; the disposable is not kept, so this observer cannot cancel the Single itself.
         */
        override fun onSubscribe(disposable: Disposable) {
            LOG.d("onSubscribe($disposable)")
        }

        override fun onSuccess(value: T) {
            LOG.d("onSuccess($value)")
            mProgressView?.visibility = View.GONE
        }
    }
}
