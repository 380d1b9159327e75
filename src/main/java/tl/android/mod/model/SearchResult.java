/*
 * Gson builds each group from a search answer. Response holds the groups, and each group holds its
 * products, which callers may replace through setProducts.
 */
package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of search hits ("vod", "epg", "channel", ...) with its products and total count.
 */
public class SearchResult {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("categoryId")
    public String categoryId;
    /**
     * Read from the answer on its own and not computed from products, so it can differ from the
     * list size.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("items")
    private List<Product> products;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    /**
     * Same list as getProducts, returned as a raw List for callers that take the items untyped.
     */
    public List getItems() {
        return products;
    }

    public static class Response extends OttResponse {
        @SerializedName("searchResult")
        private List<SearchResult> results;

        public Response() {
            super(0);
        }

        public List<SearchResult> getResults() {
            return results;
        }
    }
}
