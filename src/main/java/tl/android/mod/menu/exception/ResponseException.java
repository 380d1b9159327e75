/*
 * Checked exception for a failed or empty response; it can carry a result string next to its
 * message, and the no-argument form uses a fixed parse-or-empty message.
 */
package tl.android.mod.menu.exception;

public class ResponseException extends Exception {
    /**
     * Stays null unless the two-argument constructor is used.
     */
    private String result;

    public ResponseException(String result, String detailMessage) {
        super(detailMessage);
        this.result = result;
    }

    public ResponseException(String detailMessage) {
        super(detailMessage);
    }

    public ResponseException() {
        super("Parse Response Error Or Empty Response");
    }

    public String getResult() {
        return result;
    }

}
