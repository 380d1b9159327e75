package tl.android.mod.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An instant-news item: titles, text and either a video or banner images.
 */
public class News {
    @SerializedName("titleMain")
    private String titleMain;
    @SerializedName("titleSub")
    private String titleSub;
    @SerializedName("titleDate")
    private String titleDate;
    @SerializedName("content")
    private String content;
    @SerializedName("imgs")
    private List<Img> imgs;
    @SerializedName("vodUrl")
    private String vodUrl;

    public String getTitleMain() {
        return titleMain;
    }

    public String getTitleSub() {
        return titleSub;
    }

    public String getTitleDate() {
        return titleDate;
    }

    public String getContent() {
        return content;
    }

    public List<Img> getImgs() {
        return imgs;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    /**
     * A news item with a video url shows the video instead of the images.
     */
    public boolean isVod() {
        return vodUrl != null && !vodUrl.isEmpty();
    }

    public static class Response extends OttResponse {
        @SerializedName("newsInfo")
        private List<News> newsList;

        public Response() {
            super(0);
        }

        public List<News> getNewsList() {
            return newsList;
        }
    }
}
