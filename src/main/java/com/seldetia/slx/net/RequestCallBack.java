/*
 * Receives the outcome of HttpRequest.request on the main thread: either the successful body or an
 * ErrorInfo.
 */
package com.seldetia.slx.net;

import com.seldetia.slx.bean.ErrorInfo;

public interface RequestCallBack<T> {
    void responseSuccess(T data);

    void responseError(ErrorInfo errorInfo);
}
