/*
 * Turns a menu response string into its menu list, and also rebuilds the shared
 * MainActivity.hamiProducts list from the same body. The body is read twice. First org.json
 * collects the product entries, then Gson parses it into MenuInfo.Response for the return-code
 * check and the result. The product pass runs before the code check, so even a failing response
 * clears and refills the shared list.
 */
package tl.android.mod;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

import tl.android.mod.exception.ResponseException;
import tl.android.mod.model.HamiProductID;
import tl.android.mod.model.MenuInfo;
import tl.android.mod.ui.MainActivity;

class OttService$1 implements Function<String, List<MenuInfo>> {
    @Override
    public final List<MenuInfo> apply(String s) throws ResponseException {
        MenuInfo.Response response = null;

        try{
            // Cleared before parsing so entries never pile up across calls; if parsing then fails
            // partway, the list keeps only the entries added so far.
            MainActivity.hamiProducts.clear();

            // one entry per comma-separated pid of each hamiProductIDs item
            JSONObject jsonObject = new JSONObject(s);
            for(int i = 0, j;i < jsonObject.getJSONArray("hamiProductIDs").length();i++){

                String ids = jsonObject.getJSONArray("hamiProductIDs").getJSONObject(i).getString("pid");

                String[] arrID = null;

                // An empty pid adds nothing. split drops trailing empty pieces, so "a,b," gives
                // two entries while "a,,b" gives three, the middle one with an empty productName.
                if(!TextUtils.isEmpty(ids))
                    arrID = ids.split(",");

                if(arrID != null){
                    for(j = 0;j < arrID.length;j++){
                        HamiProductID hpi = new HamiProductID();
                        hpi.productId = "";
                        hpi.productName = "";
                        hpi.productId = jsonObject.getJSONArray("hamiProductIDs").getJSONObject(i).getString("pname");

                        // productName holds the pid: MainActivity sends it on as a product id.
                        hpi.productName = arrID[j];
                        MainActivity.hamiProducts.add(hpi);
                    }
                }
            }
        }catch(Exception e){
            // Any failure here, such as a missing pid or pname key, is only logged, and the Gson
            // pass below still runs.
            e.printStackTrace();
        }

        try {
            response = new Gson().fromJson(s, MenuInfo.Response.class);
            if (response == null) {
                throw new ResponseException("Server no response");
            }
            if (!"1".equals(response.getReturnCode())) {
                throw new ResponseException(response.getReturnCode(), response.getReturnMessage());
            }
        }
        catch (JsonSyntaxException e) {
            e.printStackTrace();
            throw new ResponseException("Malformed response");
        }

        // response is never null here; a syntax error, a missing body or a non-"1" code throws instead.
        return response != null ? response.getMenuInfoList() : null;
    }
}
