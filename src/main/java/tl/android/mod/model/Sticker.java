/*
 * Holds a default sticker string and an optional list of other sticker strings, as Gson maps them
 * from the default and others keys. It parcels the default first, then a marker byte and the list.
 * Room embeds it and parcels it through writeValue.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sticker implements Parcelable {

    @SerializedName("default")
    private String defaultSticker;
    @SerializedName("others")
    private List<String> others;

    public Sticker() {
    }

    public final String getDefaultSticker() {
        return defaultSticker;
    }

    /**
     * Returns the raw list of strings, which is null when no list was received.
     */
    public final List getOthers() {
        return others;
    }

    @Override
    public final String toString() {
        return "Sticker{" +
                "defaults='" + defaultSticker + "'" +
                ", others=" + others +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.defaultSticker);
        // Marker byte 0 keeps a null list null after the round trip; 1 means writeList follows.
        if (this.others == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.others);
        }
    }

    /**
     * Reads the default sticker first, then reads the list only when the marker byte is 1, using
     * String's class loader for the elements.
     */
    public Sticker(Parcel in) {
        this.defaultSticker = in.readString();
        if (in.readByte() == 1) {
            this.others = new ArrayList();
            in.readList(this.others, String.class.getClassLoader());
        } else {
            this.others = null;
        }
    }

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel source) {
            return new Sticker(source);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
