/*
 * Plain holder for a one-time movie's title, price, expiry text and image URL, with no JSON
 * mapping and no Parcelable support.
 */
package tl.android.mod.menu.model;

public class OneTimeMovie {

    String expire_date;
    String imgUrl;
    String price;
    String title;

    /**
     * The parameters run title, price, expire_date, imgUrl, which is not the field order; callers
     * must follow the parameters.
     */
    public OneTimeMovie(String title, String price, String expire_date, String imgUrl) {
        this.title = title;
        this.price = price;
        this.expire_date = expire_date;
        this.imgUrl = imgUrl;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
