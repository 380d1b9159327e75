/*
 * Wraps a UIInfo from Gson and offers two lookups over its elements, keyed by each element's
 * content pk. findElement returns one element for a given id. getElementMap maps each id to its
 * program info, for every element that has some. When uiInfo is null, findElement returns null and
 * getElementMap returns an empty map.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class EpgLite extends OttResponse {
    @SerializedName("UIInfo")
    private UIInfo uiInfo;

    public EpgLite() {
        super(0);
    }

    public EpgLite(Parcel in) {
        super(in);
        this.uiInfo = (UIInfo) in.readValue(UIInfo.class.getClassLoader());
    }

    public static final Creator<EpgLite> CREATOR = new Creator<EpgLite>() {
        @Override
        public EpgLite createFromParcel(Parcel in) {
            return new EpgLite(in);
        }

        @Override
        public EpgLite[] newArray(int size) {
            return new EpgLite[size];
        }
    };

    public Element findElement(String ottId) {
        Element element = null;
        if (uiInfo != null) {
            // The loop has no break, so when several elements share the id, the last one is
            // returned. ottId must be non-null, because equals is called on it as soon as an
            // element with a non-empty key is reached.
            for (Element each : uiInfo.getElements()) {
                if (!TextUtils.isEmpty(each.getContentPk()) && (ottId.equals(each.getContentPk())))
                    element = each;
            }
        }
        return element;
    }

    public HashMap getElementMap() {
        HashMap map = new HashMap<>();
        if (uiInfo != null) {
            for (Element each : uiInfo.getElements()) {
                String key = each.getContentPk();
                // Skips elements with an empty key and elements whose program info is null or
                // empty. When two elements share a key, put keeps the value of the later one.
                if (!TextUtils.isEmpty(key) && each.getProgramInfo() != null && each.getProgramInfo().size() > 0) {
                    map.put(key, each.getProgramInfo());
                }
            }
        }
        return map;
    }

    public UIInfo getUiInfo() {
        return uiInfo;
    }

    @Override
    public String toString() {
        return "EpgLite{" +
                "uiInfo=" + uiInfo +
                '}' + " " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.uiInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
