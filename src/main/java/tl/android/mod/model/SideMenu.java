/*
 * Describes one side menu entry by numeric id, name, icon string and icon resource id, and parcels
 * those four values in field order. menuIds is a shared static table of ten ids.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SideMenu implements Parcelable {

    /**
     * Holds ten ids in this order. Only the array reference is final; its elements can still be
     * changed.
     */
    public static final int[] menuIds = {
        1, 16, 3, 2, 4, 14, 12, 13, 11, 10
    };

    public int id;
    public String name;
    public String icon;
    public int iconRes;

    @Override
    public final String toString() {
        return  "SideMenu{" +
                "id=" + id +
                ", name='" + name + "'" +
                ", icon='" + icon + "'" +
                ", iconRes=" + iconRes +
                "}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeInt(this.iconRes);
    }

    /**
     * Uses the implicit no-arg constructor and then reads id, name, icon and iconRes in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<SideMenu> CREATOR = new Parcelable.Creator<SideMenu>() {
        @Override
        public SideMenu createFromParcel(Parcel source) {
            SideMenu object = new SideMenu();
            object.id = source.readInt();
            object.name = source.readString();
            object.icon = source.readString();
            object.iconRes = source.readInt();
            return object;
        }

        @Override
        public SideMenu[] newArray(int size) {
            return new SideMenu[size];
        }
    };
}
