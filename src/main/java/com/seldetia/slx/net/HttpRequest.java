/*
 * Runs a Retrofit observable for the UI: the call executes on an io thread, results come back on
 * the main thread, and one shared loading dialog is shown at subscription and dismissed when the
 * stream ends or is disposed. Each parsed body goes to responseSuccess or responseError on a
 * RequestCallBack, depending on BaseResult.isSuccessful. Stream errors become an ErrorInfo with
 * code -1 and a fixed message. State lives in one lazily created instance: msgRes and isHide are
 * one-shot options, set through the chainable setters before request and used up by the next
 * subscription. With a LifecycleOwner, the stream is disposed at ON_DESTROY.
 */
package com.seldetia.slx.net;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.seldetia.slx.R;
import com.seldetia.slx.bean.BaseResult;
import com.seldetia.slx.bean.ErrorInfo;
import com.seldetia.slx.view.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import retrofit2.HttpException;

public class HttpRequest {

    /**
     * Created on the first getInstance call and reused after that; the private constructor leaves
     * no other way to build one.
     */
    private static HttpRequest instance;
    /**
     * String resource for the next dialog's message. Zero means the default loading text, and
     * showLoading puts it back to 0 after use.
     */
    private int msgRes;
    /**
     * The dialog currently tracked. showLoading replaces it, and hideLoading clears it only when
     * the finishing request owns it.
     */
    private LoadingDialog dialog;
    /**
     * When true, the next subscription skips the dialog and sets this back to false, so it affects
     * one request only. A tip set with setMsgTip for such a request is not used up, so it carries
     * over to the next request that shows a dialog.
     */
    private boolean isHide;

    private HttpRequest() {

    }

    public static HttpRequest getInstance() {
        if (instance == null) {
            instance = new HttpRequest();
        }
        return instance;
    }

    /**
     * Returns this for chaining before the call, e.g. getInstance().setMsgTip(res).request(owner,
     * obs, cb).
     */
    public HttpRequest setMsgTip(int msgRes){
        this.msgRes = msgRes;
        return this;
    }

    public HttpRequest hideLoading(boolean isHide){
        this.isHide = isHide;
        return this;
    }

    /**
     * The one-element array lets the doOnSubscribe and doFinally lambdas share a dialog reference,
     * because Java lambdas may only capture effectively final locals. Both branches build the same
     * chain and differ only in the AutoDispose binding.
     */
    public  <T extends BaseResult> void request(LifecycleOwner owner , Observable<T> observable, RequestCallBack<T> requestCallBack) {
        // The dialog this request showed, the only one its end closes.
        LoadingDialog[] shown = new LoadingDialog[1];
        // Without an owner nothing ties the stream to a lifecycle, so it runs until it completes
        // or fails, and the callback fires whenever that happens.
        if (owner == null){
            // The io subscribeOn, nearest the source, decides where the call runs; the later
            // mainThread subscribeOn does not move it off io. observeOn delivers onNext, onError
            // and completion on the main thread.
            observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // The shared flag is checked when the subscription starts. When the dialog
                        // is skipped, the flag is set back to false here so that only this request
                        // is affected.
                        if (!isHide){
                            shown[0] = showLoading();
                        }else {
                            isHide = false;
                        }
                    })
                    .doFinally(() -> {
                        // Runs after onError or onComplete and also on dispose, so the dialog
                        // closes however the stream ends. It does nothing when this request showed
                        // no dialog.
                        hideLoading(shown[0]);
                    })
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(T data) {
                            try {

                                // A parsed body with a failing status goes to responseError,
                                // carrying the server's own code and message.
                                if (data.isSuccessful()) {
                                    requestCallBack.responseSuccess(data);
                                } else {

                                    requestCallBack.responseError(new ErrorInfo(data.getCode(), data.getMsg()));

                                }
                            } catch (Exception e) {
                                // Any exception from isSuccessful, the getters or the callback
                                // itself lands here. If responseSuccess throws, the callback then
                                // also receives responseError with code -1.
                                e.printStackTrace();
                                requestCallBack.responseError(new ErrorInfo(-1, "数据异常,请稍后再试"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // String.valueOf keeps the log call working when the message is null.
                            Log.e("AnRuiLog_Throwable_MSG", String.valueOf(e.getMessage()));
                            e.printStackTrace();
                            // This check comes first, so any error whose message contains Failed,
                            // e.g. "Failed to connect", gets the connection message even if it is
                            // an HttpException. The match is case-sensitive.
                            if (e.getMessage() != null && e.getMessage().contains("Failed")){
                                requestCallBack.responseError(new ErrorInfo(-1,"网络连接异常，请稍后重试"));
                            }else if (e instanceof HttpException) {
                                // HttpException is Retrofit's error for a response whose HTTP
                                // status is not successful.
                                requestCallBack.responseError(new ErrorInfo(-1, "服务端异常,请稍后再试"));
                            } else if (e instanceof UnknownHostException) {
                                // Raised when the host name cannot be resolved.
                                requestCallBack.responseError(new ErrorInfo(-1, "网络异常,请检查后重试"));
                            } else {
                                // Anything else gets the generic request message, including errors
                                // with no message or a message without Failed.
                                requestCallBack.responseError(new ErrorInfo(-1, "请求异常，请稍后重试"));
                            }

                        }

                        @Override
                        public void onComplete() {
                            Log.e("onComplete----", "");
                        }
                    });
        }else {
            // Same chain as above, plus AutoDispose. When the owner reaches ON_DESTROY the stream
            // is disposed, doFinally closes the dialog, and no callback method runs.
            observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        if (!isHide){
                            shown[0] = showLoading();
                        }else {
                            isHide = false;
                        }
                    })
                    .doFinally(() -> {
                        hideLoading(shown[0]);
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(T data) {
                            try {

                                if (data.isSuccessful()) {
                                    requestCallBack.responseSuccess(data);
                                } else {

                                    requestCallBack.responseError(new ErrorInfo(data.getCode(), data.getMsg()));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestCallBack.responseError(new ErrorInfo(-1, "数据异常,请稍后再试"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Same error mapping, in the same order, as the owner-less branch.
                            Log.e("AnRuiLog_Throwable_MSG", String.valueOf(e.getMessage()));
                            e.printStackTrace();
                            if (e.getMessage() != null && e.getMessage().contains("Failed")){
                                requestCallBack.responseError(new ErrorInfo(-1,"网络连接异常，请稍后重试"));
                            }else if (e instanceof HttpException) {
                                requestCallBack.responseError(new ErrorInfo(-1, "服务端异常,请稍后再试"));
                            } else if (e instanceof UnknownHostException) {
                                requestCallBack.responseError(new ErrorInfo(-1, "网络异常,请检查后重试"));
                            } else {
                                requestCallBack.responseError(new ErrorInfo(-1, "请求异常，请稍后重试"));
                            }

                        }

                        @Override
                        public void onComplete() {
                            Log.e("onComplete----", "");
                        }
                    });
        }
    }


    /**
     * Dismisses a request's own dialog, and lets the field go if it still holds that dialog.
     */
    private void hideLoading(LoadingDialog shown){
        // Null when the request skipped the dialog through hideLoading(true).
        if (shown != null ){
            shown.dismiss();
            // Example: A shows d1, then B shows d2, which dismisses d1. When A ends, d1 is
            // dismissed again and the field keeps d2 for B to close.
            if (dialog == shown) {
                dialog = null;
            }
        }
    }

    /**
     * Only one dialog is tracked: a second request closes the first request's dialog, and the
     * first request's end leaves the second one open.
     */
    private LoadingDialog showLoading(){
        // Closes a dialog left by an earlier request that has not finished yet, before replacing
        // it.
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        // Attaches to whatever activity is on top at subscription time, which need not be the
        // owner's activity.
        dialog = new LoadingDialog(ActivityUtils.getTopActivity());
        // A tip of 0 falls back to R.string.def_pro_loading.
        dialog = dialog.setMessage(msgRes == 0 ? R.string.def_pro_loading : msgRes);
        // The back key can close the dialog; a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        isHide = false;
        // Uses up the one-shot tip, so the next dialog shows the default text again.
        setMsgTip(0);
        return dialog;
    }
}
