package tl.android.mod.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import org.reactivestreams.Publisher;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.Call;
import okhttp3.Response;
import tl.android.mod.R;
import tl.android.mod.exception.ResponseException;
import tl.android.mod.menu.util.Alert;

/**
 * The request chain of the main app: beginRequest(context or progress view) checks the network
 * (and shows the progress view), request(context, call) runs the server call only when the network
 * is there, and a ProgressDisposableSubscriber hides the progress view and reports errors.
 */
public class RxHelper {

    /** Emits whether the network is available, on the main thread. */
    public static Flowable<Boolean> beginRequest(Context context) {
        return Flowable.just(Availability.isNetworkAvailable(context))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** As beginRequest(context); the progress view is shown when the chain is subscribed. */
    public static Flowable<Boolean> beginRequest(final View progressView) {
        return beginRequest(progressView.getContext())
                .doOnSubscribe(s -> progressView.setVisibility(View.VISIBLE));
    }

    /**
     * For flatMap after beginRequest: the call when the network is there; otherwise a network
     * alert and an empty Flowable, so the chain completes with no item.
     */
    public static <T> Function<Boolean, Publisher<T>> request(final Context context, final Flowable<T> call) {
        return isAvailable -> {
            if (isAvailable) return call;
            if (context != null) Alert.show(context, context.getString(R.string.alert_network_is_not_connected));
            return Flowable.empty();
        };
    }

    /**
     * Runs the call on the subscribing thread and emits a successful answer; the caller's map reads
     * (and so closes) its body.
     */
    public static class HttpResponseFlowable implements FlowableOnSubscribe<Response> {
        private final Call call;

        public HttpResponseFlowable(Call call) {
            this.call = call;
        }

        @Override
        public void subscribe(FlowableEmitter<Response> emitter) {
            try {
                Response response = call.execute();
                if (response.isSuccessful()) {
                    emitter.onNext(response);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new ResponseException(String.valueOf(response.code()), response.message()));
                }
            } catch (Throwable t) {
                emitter.onError(t);
            }
        }
    }

    /**
     * Hides the progress view when the chain ends. An error is shown as an alert unless it is a
     * ResponseException whose code is in the given codes: those the caller's onError handles.
     */
    public static class ProgressDisposableSubscriber<T> extends DisposableSubscriber<T> {
        private final Context context;
        private final View progressView;
        private final String apiName;
        private final List<?> codes;

        public ProgressDisposableSubscriber(Context context) {
            this(context, null, null, null);
        }

        public ProgressDisposableSubscriber(Context context, String apiName) {
            this(context, null, apiName, null);
        }

        public ProgressDisposableSubscriber(Context context, List<?> codes) {
            this(context, null, null, codes);
        }

        public ProgressDisposableSubscriber(Context context, String apiName, List<?> codes) {
            this(context, null, apiName, codes);
        }

        public ProgressDisposableSubscriber(View progressView) {
            this(progressView.getContext(), progressView, null, null);
        }

        public ProgressDisposableSubscriber(View progressView, String apiName) {
            this(progressView.getContext(), progressView, apiName, null);
        }

        public ProgressDisposableSubscriber(View progressView, List<?> codes) {
            this(progressView.getContext(), progressView, null, codes);
        }

        public ProgressDisposableSubscriber(View progressView, String apiName, List<?> codes) {
            this(progressView.getContext(), progressView, apiName, codes);
        }

        private ProgressDisposableSubscriber(Context context, View progressView, String apiName, List<?> codes) {
            this.context = context;
            this.progressView = progressView;
            this.apiName = apiName;
            this.codes = codes;
        }

        @Override
        public void onNext(T value) {
            Log.d("RxHelper", apiName + " onNext");
        }

        @Override
        public void onError(Throwable error) {
            Log.e("RxHelper", apiName + " onError: " + error.getMessage());
            hideProgress();
            if (error instanceof ResponseException && codes != null
                    && codes.contains(((ResponseException) error).errorCode)) {
                return;
            }
            if (context != null && error.getMessage() != null) Alert.show(context, error.getMessage());
        }

        @Override
        public void onComplete() {
            hideProgress();
        }

        private void hideProgress() {
            if (progressView != null) progressView.setVisibility(View.GONE);
        }
    }
}
