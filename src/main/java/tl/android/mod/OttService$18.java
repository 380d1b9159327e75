/*
 * Extracts the product authorization list from a response string via Gson. It fails with
 * ResponseException on a null parse or on any return code other than "1". Failures are sorted in a
 * fixed order: a code containing "-003" first, then codes listed in OttResponse.Code.errorCodes,
 * then everything else.
 */
package tl.android.mod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.ProductAuthorization;

class OttService$18 implements Function<String, List<ProductAuthorization>> {
    @Override
    public final List<ProductAuthorization> apply(String s) throws ResponseException {
        ProductAuthorization.Response response = null;
        try {
            response = new Gson().fromJson(s, ProductAuthorization.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                // Checked before errorCodes, so a code with "-003" anywhere in it carries "-003"
                // as its message even when errorCodes lists it too.
                if(response.getReturnCode().contains("-003"))
                    throw new ResponseException(response.getReturnCode(), "-003");
                else if (OttResponse.Code.errorCodes.contains(response.getReturnCode())) {
                    throw new ResponseException(response.getReturnCode(), response.getReturnCode());
                } else{
                    throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
                }
            }
        }
        catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new ResponseException(e.getMessage());
        }
        // response is non-null here, since the null case threw above.
        return response.getAuthorizations();
    }
}
