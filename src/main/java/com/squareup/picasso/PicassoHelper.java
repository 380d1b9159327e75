package com.squareup.picasso;

/**
 * Helper placed in Picasso's package to reach its package-private members.
 */
public abstract class PicassoHelper {

    /**
     * Calls clear on the package-private cache; picasso must be non-null.
     */
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }

}
