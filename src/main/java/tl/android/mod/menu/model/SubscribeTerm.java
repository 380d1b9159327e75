/*
 * Immutable value that keeps one subscription row as plain strings. Nothing parses the price or
 * the times, so callers get them back exactly as they were passed in.
 */
package tl.android.mod.menu.model;

/**
 * A subscription row: library, price, subtitle and the authorised period.
 */
public class SubscribeTerm {
    private final String library;
    private final String rent_price;
    private final String subtitle;
    private final String start_auth_time;
    private final String end_auth_time;

    /**
     * Four-argument form for a row with no known end. It delegates with end_auth_time set to null,
     * so getEnd_auth_time returns null and callers must check for it.
     */
    public SubscribeTerm(String library, String rent_price, String subtitle, String start_auth_time) {
        this(library, rent_price, subtitle, start_auth_time, null);
    }

    public SubscribeTerm(String library, String rent_price, String subtitle, String start_auth_time, String end_auth_time) {
        this.library = library;
        this.rent_price = rent_price;
        this.subtitle = subtitle;
        this.start_auth_time = start_auth_time;
        this.end_auth_time = end_auth_time;
    }

    public String getLibrary() {
        return library;
    }

    public String getRent_price() {
        return rent_price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStart_auth_time() {
        return start_auth_time;
    }

    public String getEnd_auth_time() {
        return end_auth_time;
    }
}
