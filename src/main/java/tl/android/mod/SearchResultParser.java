/*
 * Parses a search reply and checks its return code. When App.hideUnreleasedVod is set, it removes
 * from every "vod" result the products whose start time is still ahead of the tuned clock.
 * ResponseException reaches the caller. Any other exception is logged, and the response is
 * returned as it stands, which may be null or only partly filtered.
 */
package tl.android.mod;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.Product;
import tl.android.mod.model.SearchResult;
import tl.android.mod.util.Utils;

class SearchResultParser implements Function<String, SearchResult.Response> {

    @Override
    public final SearchResult.Response apply(String pString) throws ResponseException {
        SearchResult.Response response = null;
        try {
            response = new Gson().fromJson(pString, SearchResult.Response.class);
            // This and the code check are caught below and passed on.
            if (response == null) {
                throw new ResponseException("Server no response");
            } else if (!"1".equals(response.getReturnCode())) {
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            } else if (App.hideUnreleasedVod && response.getResults() != null) {
                for (int i = 0; i < response.getResults().size(); i++) {
                    if (response.getResults().get(i).getType().equals("vod")) {
                        // A fresh list replaces the old one, and the kept products stay in their
                        // order.
                        final List<Product> products = new ArrayList<>();
                        for (int j = 0; j < response.getResults().get(i).getProducts().size(); j++) {
                            try {
                                // skip products whose start time is still in the future
                                if (Utils.getTunedDate().getTime() / 1000L < response.getResults().get(i).getProducts().get(j).getStartTimeSeconds()) {
                                    // For example, with a tuned time of 1,000,000 ms (1000 s), a
                                    // product starting at 1200 s is skipped, while one at 900 s or
                                    // exactly 1000 s is kept.
                                    continue;
                                }
                            } catch (Exception e) {
                                // A product whose times cannot be read is kept, because the add
                                // below still runs.
                                e.printStackTrace();
                            }
                            products.add(response.getResults().get(i).getProducts().get(j));
                        }
                        response.getResults().get(i).setProducts(products);
                    }
                }
            }
        } catch (Exception e) {
            if (e instanceof ResponseException) {
                throw (ResponseException) e;
            }
            e.printStackTrace();
        }
        return response;
    }

}
