package com.velvozo.ad;

/**
 * Thrown when an ad view is used before init.
 */
public class NoInitException extends Exception {
    public NoInitException() {
        super("init was not called");
    }
}
