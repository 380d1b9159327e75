/*
 * Plain mutable row passed between screens as a Parcelable. Callers set its public fields directly
 * after using the empty constructor.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of a bottom-sheet list: a name, its content (a url or text) and an optional target.
 */
public class ListItem implements Parcelable {
    public String name;
    public String content;
    public String target;

    public ListItem() {
    }

    /**
     * Must read name, content and target in the order writeToParcel writes them, since a parcel
     * holds values by position and not by name. A null target round-trips as null.
     */
    public ListItem(Parcel in) {
        name = in.readString();
        content = in.readString();
        target = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(target);
    }

    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel source) {
            return new ListItem(source);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
}
