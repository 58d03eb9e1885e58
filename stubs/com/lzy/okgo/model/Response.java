// Stand-in for OkGo 3 (com.lzy.okgo.model.Response): the reply handed to a callback.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** The whole reply body (never null on success). */
    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
