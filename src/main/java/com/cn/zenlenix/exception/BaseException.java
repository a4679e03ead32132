package com.cn.zenlenix.exception;

/**
 * Root of the app's own runtime errors.
 */
public class BaseException extends RuntimeException {

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }
}
