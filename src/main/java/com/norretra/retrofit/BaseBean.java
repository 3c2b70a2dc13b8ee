package com.norretra.retrofit;

/**
 * The envelope of every reply: rel tells success, status and message say why not, data carries
 * the payload in the type T.
 */
public class BaseBean<T> {

    private boolean rel;
    private int status;
    private String message;
    private T data;

    public BaseBean() {
    }

    public boolean isRel() {
        return rel;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
