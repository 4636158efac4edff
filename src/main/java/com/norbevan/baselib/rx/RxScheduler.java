package com.norbevan.baselib.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxScheduler {

    /**
     * Subscribes on the io scheduler and delivers results on the main thread.
     * The transformer is raw: callers name as type argument either the whole element type
     * (<Map>, <BaseResponse<X>>) or only the data inside BaseResponse (<X>), and both must compile.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer rxSchedulerTransform() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // subscribeOn moves the subscription, and so the request, onto io wherever it
                // sits; observeOn affects only what follows, so operators composed after this run
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
