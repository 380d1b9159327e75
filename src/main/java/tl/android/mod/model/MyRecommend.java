/*
 * Wraps a list of ProductLite recommendations, both as a standalone Parcelable and inside
 * Response, the reply type that adds OttResponse's code and message. Both classes parcel the list
 * the same way: a byte of 1 followed by the list, or a byte of 0 for null.
 */
package tl.android.mod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.menu.model.ProductLite;

public class MyRecommend implements Parcelable {

  @SerializedName("recommendList") private List<ProductLite> recommendList;

  public MyRecommend() {}

  @Override public String toString() {
    return "MyRecommend{" + ", recommendList=" + recommendList + '}';
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writing 0 for null and 1 before a list lets the constructor restore null rather than an empty
   * list.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    if (recommendList == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(recommendList);
    }
  }

  public MyRecommend(Parcel in) {
    if (in.readByte() == 0x01) {
      recommendList = new ArrayList<ProductLite>();
      in.readList(recommendList, ProductLite.class.getClassLoader());
    } else {
      recommendList = null;
    }
  }

  public static final Parcelable.Creator<MyRecommend> CREATOR =
      new Parcelable.Creator<MyRecommend>() {
        @Override public MyRecommend createFromParcel(Parcel source) {
          return new MyRecommend(source);
        }

        @Override public MyRecommend[] newArray(int size) {
          return new MyRecommend[size];
        }
      };

  /**
   * Declares its own recommendList under the same JSON key, so Gson fills the list straight from
   * the reply rather than through a nested MyRecommend.
   */
  public static class Response extends OttResponse {
    @SerializedName("recommendList") private List<ProductLite> recommendList;

    public Response() {
      super(0);
    }

    public List getRecommendList() {
      return recommendList;
    }

    @Override public String toString() {
      return "Response{" + "recommendList=" + recommendList + '}' + " " + super.toString();
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * Base fields go first; the constructor below calls super(in) before it reads the presence
     * byte, which keeps the two in step.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      if (recommendList == null) {
        dest.writeByte((byte) 0);
      } else {
        dest.writeByte((byte) 1);
        dest.writeList(recommendList);
      }
    }

    public Response(Parcel in) {
      super(in);
      if (in.readByte() == 0x01) {
        recommendList = new ArrayList<ProductLite>();
        in.readList(recommendList, MyRecommend.class.getClassLoader());
      } else {
        recommendList = null;
      }
    }

    public static final Parcelable.Creator<Response> CREATOR =
        new Parcelable.Creator<Response>() {
          @Override public Response createFromParcel(Parcel source) {
            return new Response(source);
          }

          @Override public Response[] newArray(int size) {
            return new Response[size];
          }
        };
  }
}
