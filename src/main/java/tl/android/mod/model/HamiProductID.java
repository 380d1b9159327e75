/*
 * A plain holder of a product id and name, with public fields and no parcel support.
 */
package tl.android.mod.model;

public class HamiProductID {
    public String productId;
    public String productName;
}
