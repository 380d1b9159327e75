package tl.android.mod.util;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import okhttp3.Call;
import okhttp3.Response;
import tl.android.mod.exception.ResponseException;

/**
 * The main app's server call, which emits the answer itself; the menu module's RxHelper emits the
 * body text.
 */
public class RxHelper {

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
                Response response = call.clone().execute();
                if (response.isSuccessful()) {
                    emitter.onNext(response);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new ResponseException(String.valueOf(response.code()), response.message()));
                }
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }
    }
}
