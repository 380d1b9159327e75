/*
 * Holds one search result as thirty String fields named for products, programs, channels and
 * content, each with a plain getter and setter. No field is parsed, validated or given a default.
 * Values such as length, score, startTime and isAdult keep the text they were given and start out
 * null.
 */
package tl.android.mod.menu.model;

public class SearchOut {

    String category;
    String channelId;
    String displaySeries;
    String productType;
    String productId;
    /**
     * productName, programName and contentTitle are separate fields; none falls back to another
     * when null.
     */
    String productName;
    String description;
    String thumbnailImageId;
    String posterImageId;
    String country;
    String score;
    String director;
    String actor;
    String programId;
    /**
     * startTime and endTime are separate unparsed strings, and nothing checks that one comes
     * before the other.
     */
    String startTime;
    String imdbRating;
    String additionalTag;
    String contentId;
    String contentCount;
    /**
     * Each name pair ending in En is stored independently, and each getter returns its own field
     * without choosing between the pair.
     */
    String programName;
    String programNameEn;
    String contentTitle;
    String contentTitleEn;
    /**
     * isAdult is a String, not a boolean, so callers must compare its text themselves.
     */
    String isAdult;
    String channelName;
    String channelNameEn;
    /**
     * length is returned as text, unlike ProductLite, which turns its length into minutes in
     * getPeriodTime; any conversion here is left to the caller.
     */
    String length;
    /**
     * seriesDone is returned raw; unlike ProductLite.isSeriesDone, nothing here tests it against
     * "1".
     */
    String seriesDone;
    String subcategory;
    String endTime;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDisplaySeries() {
        return displaySeries;
    }

    public void setDisplaySeries(String displaySeries) {
        this.displaySeries = displaySeries;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public void setThumbnailImageId(String thumbnailImageId) {
        this.thumbnailImageId = thumbnailImageId;
    }

    public String getPosterImageId() {
        return posterImageId;
    }

    public void setPosterImageId(String posterImageId) {
        this.posterImageId = posterImageId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public String getAdditionalTag() {
        return additionalTag;
    }

    public void setAdditionalTag(String additionalTag) {
        this.additionalTag = additionalTag;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentCount() {
        return contentCount;
    }

    public void setContentCount(String contentCount) {
        this.contentCount = contentCount;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramNameEn() {
        return programNameEn;
    }

    public void setProgramNameEn(String programNameEn) {
        this.programNameEn = programNameEn;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentTitleEn() {
        return contentTitleEn;
    }

    public void setContentTitleEn(String contentTitleEn) {
        this.contentTitleEn = contentTitleEn;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelNameEn() {
        return channelNameEn;
    }

    public void setChannelNameEn(String channelNameEn) {
        this.channelNameEn = channelNameEn;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getSeriesDone() {
        return seriesDone;
    }

    public void setSeriesDone(String seriesDone) {
        this.seriesDone = seriesDone;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
