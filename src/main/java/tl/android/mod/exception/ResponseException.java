/*
 * Checked exception that carries an error code and a message. getMessage prefers the stored
 * message and falls back to the superclass message, which is what the one-argument constructor
 * sets.
 */
package tl.android.mod.exception;

public class ResponseException extends Exception {

    public String errorCode;
    public String errorMessage;

    public ResponseException(String errorCode, String errorMessage){
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final String getMessage() {
        return errorMessage != null ? errorMessage : super.getMessage();
    }

    public ResponseException(String message){
        super(message);
    }
}
