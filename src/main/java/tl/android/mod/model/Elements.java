/*
 * Wraps a list of items so it can be sent as one Parcelable. The list is written after a presence
 * byte and rebuilt inside CREATOR, which uses Element's class loader.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Elements implements Parcelable {
    /**
     * Declared as a raw ArrayList; the reader fills it as an ArrayList of Element.
     */
    public ArrayList elements;

    @Override
    public final String toString() {
        return "Elements{" +
                "elements=" + elements +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.elements == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.elements);
        }
    }

    public Elements() {
    }

    public static final Parcelable.Creator<Elements> CREATOR = new Parcelable.Creator<Elements>() {
        @Override
        public Elements createFromParcel(Parcel source) {
            // There is no Parcel constructor, so reading happens here and must mirror
            // writeToParcel: a byte of 1 means a list follows, and any other value leaves elements
            // null.
            Elements result = new Elements();
            if (source.readByte() == 1) {
                result.elements = new ArrayList<Element>();
                source.readList(result.elements, Element.class.getClassLoader());
            } else {
                result.elements = null;
            }
            return result;
        }

        @Override
        public Elements[] newArray(int size) {
            return new Elements[size];
        }
    };
}
