/*
 * A titled list of Condition entries, plus Keywords.Response, the reply that carries lastModified
 * and one Keywords object on top of OttResponse's fields. Keywords writes its title, then a flag
 * byte and the optional list. Response writes the superclass data, then lastModified, then the
 * nested Keywords through writeValue. Each Parcel constructor reads the same sequence back.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Keywords implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("conditions")
    private List<Condition> conditions;

    public Keywords() {
    }

    public Keywords(Parcel in) {
        this.title = in.readString();
        // 0x01 means conditions was non-null when written, so an empty list reads back as an empty
        // ArrayList. 0x00 restores null.
        if (in.readByte() == 0x01) {
            this.conditions = new ArrayList<>();
            in.readList(this.conditions, Condition.class.getClassLoader());
        } else
            this.conditions = null;
    }

    public static final Creator<Keywords> CREATOR = new Creator<Keywords>() {
        @Override
        public Keywords createFromParcel(Parcel in) {
            return new Keywords(in);
        }

        @Override
        public Keywords[] newArray(int size) {
            return new Keywords[size];
        }
    };

    /**
     * The stored list is returned as a raw List, so elements need a cast to Condition.
     */
    public List getConditions() {
        return conditions;
    }

    @Override
    public String toString() {
        return "Keywords{" +
                "title='" + title + '\'' +
                ", conditions=" + conditions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        if (this.conditions == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.conditions);
        }
    }

    public static class Response extends OttResponse {
        @SerializedName("lastModified")
        private String lastModified;

        @SerializedName("Keywords")
        private Keywords keywords;

        public Response() {
            super(0);
        }

        public Response(Parcel in) {
            super(in);
            this.lastModified = in.readString();
            // readValue finds the Keywords CREATOR through its class loader. A null keywords
            // written by writeValue reads back as null.
            this.keywords = (Keywords) in.readValue(Keywords.class.getClassLoader());
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        public Keywords getKeywords() {
            return keywords;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", Keywords=" + keywords +
                    '}' + " " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass data must come first, because the Parcel constructor calls super(in)
            // before it reads lastModified.
            super.writeToParcel(dest, flags);
            dest.writeString(this.lastModified);
            dest.writeValue(this.keywords);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
