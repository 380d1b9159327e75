/*
 * Holds one redeem record as four strings that the constructor sets together and setters change
 * later. Nothing is parsed or checked, so used and duration keep whatever text the caller passed.
 */
package tl.android.mod.menu.model;

public class Redeem {
    /**
     * Arguments go in the order used, promo_code, title, duration; all four are Strings, so
     * swapping two still compiles.
     */
    public Redeem(String used, String promo_code, String title, String duration) {
        this.used = used;
        this.promo_code = promo_code;
        this.title = title;
        this.duration = duration;
    }

    String used;
    String promo_code;
    String title;
    String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
