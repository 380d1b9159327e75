/*
 * Holds one menu item as mapped from JSON by Gson's @SerializedName keys, keeping nearly every
 * value as a raw string and turning it into a typed answer on demand. Start and end times are
 * epoch seconds that the time methods multiply by 1000 into a Joda DateTime or a formatted string.
 * Length is a duration in seconds turned into minutes, a clock text or milliseconds. Flag checks
 * compare codes such as productType, isPlay or quality to fixed strings, and the program list is
 * scanned to pick the live or next program. The whole object is flattened to and rebuilt from a
 * Parcel in one fixed field order.
 */
package tl.android.mod.menu.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import tl.android.mod.menu.util.ValueParser;

public class Element implements Parcelable {
	/**
	 * Joda format patterns suitable to pass to getStartTime(String) and getEndTime(String); the
	 * quoted T in the second pattern is a literal letter, not a field.
	 */
	public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
	public static final String DATETIME_PATTERN2 = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String TIME_PATTERN = "HH:mm";
	public static final String SHORT_DATETIME_PATTERN = "MM/dd HH:mm";
	public static final String SHORT_DATE_PATTERN = "M/d";
	public static final String MONTH_PATTERN = "M";
	public static final String DAY_PATTERN = "dd";

	/**
	 * Codes compared against isPlay in isPlayable and against freeProduct in isFree; both
	 * constants hold the same string.
	 */
	public static final String PLAYABLE = "1", FREE = "1";
	public static final String SERIES_DONE = "1";

	@SerializedName("actionType")
	private String actionType;

	@SerializedName("subType")
	private String subType;

	@SerializedName("productType")
	private String productType;

	@SerializedName("categoryStyle")
	private String categoryStyle;

	@SerializedName("productId")
	private String productId;

	/**
	 * The JSON key contentPk is read into contentId, and the getters, setters and parcel all use
	 * the Java name.
	 */
	@SerializedName("contentPk")
	private String contentId;

	@SerializedName("tsId")
	private String tsId;

	@SerializedName("functionId")
	private String functionId;

	@SerializedName("imageId")
	private String imageId;

	/**
	 * Public with no accessor, so other code reads and writes it directly; it is still parcelled
	 * and printed like the private fields.
	 */
	@SerializedName("channelNumber")
	public String channelNumber;

	@SerializedName("title")
	private String title;

	@SerializedName("subTitle")
	private String subTitle;

	@SerializedName("descText")
	private String descText;

	@SerializedName("quality")
	private String quality;

	@SerializedName("productName")
	private String productName;

	@SerializedName("description")
	private String description;

	/**
	 * Duration as a string of whole seconds, parsed by getPeriodTime, getPeriodTimeText and
	 * getTotalTime.
	 */
	@SerializedName("length")
	private String length;

	@SerializedName("displaySeries")
	private String displaySeries;

	@SerializedName("percent")
	private String percent;

	@SerializedName("imdbRating")
	private String imdbRating;

	@SerializedName("score")
	private String score;

	/**
	 * Epoch time in seconds as a string; every time method multiplies the parsed value by 1000
	 * before building a DateTime.
	 */
	@SerializedName("startTime")
	private String startTime;

	@SerializedName("endTime")
	private String endTime;

	@SerializedName("isPlay")
	private String isPlay;

	@SerializedName("link")
	private String link;

	@SerializedName("tagImageId")
	private String tagImageId;

	@SerializedName("tagImageId_RD")
	private String tagImageId_RD;

	@SerializedName("additionalTag")
	private String additionalTag;

	@SerializedName("listPrice")
	private String listPrice;

	@SerializedName("freeProduct")
	private String freeProduct;

	@SerializedName("category")
	private String category;

	@SerializedName("subcategory")
	private String subCategory;

	@SerializedName("seriesDone")
	private String seriesDone;

	@SerializedName("isAdult")
	private String isAdult;

	@SerializedName("contentCount")
	private String contentCount;

	@SerializedName("playingTimes")
	private String playingTimes;

	@SerializedName("competitionText")
	private String competitionText;

	@SerializedName("countryInfo")
	private Country countryInfo;

	/**
	 * Program list scanned by getFirstProgram and hasLiveProgram; the parcel keeps a null list
	 * distinct from an empty one.
	 */
	@SerializedName("programInfo")
	private List<Program> programInfo;

	private String type;

	private boolean isFavorite;

	private boolean showDate;

	public Element() {
	}

	public String getActionType() {
		return actionType;
	}

	public String getAdditionalTag() {
		return additionalTag;
	}

	public String getCategory() {
		return category;
	}

	public String getCategoryStyle() {
		return categoryStyle;
	}

	public String getCompetitionText() {
		return competitionText;
	}

	public String getContentCount() {
		return contentCount;
	}

	public String getContentId() {
		return contentId;
	}

	public Country getCountryInfo() {
		return countryInfo;
	}

	public String getDescText() {
		return descText;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplaySeries() {
		return displaySeries;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * Parses endTime as epoch seconds and scales it to milliseconds, so "1500000000" becomes
	 * 1500000000000, then builds the DateTime in the default time zone. A null or non-numeric
	 * endTime makes Long.parseLong throw; the trace is printed and null returned, so callers must
	 * check for null.
	 */
	public DateTime getEndTimeAsDateTime() {
		try {
			final Long tempTime = Long.parseLong(endTime);
			final Long endTimeInMillis = tempTime * 1000L;
			return new DateTime(endTimeInMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same conversion as getEndTimeAsDateTime, but printed with a Joda pattern such as
	 * TIME_PATTERN; unparseable input or an invalid pattern gives an empty string instead of null.
	 */
	public String getEndTime(String pattern) {
		try {
			final Long tempTime = Long.parseLong(endTime);
			final Long endTimeInMillis = tempTime * 1000L;
			return DateTimeFormat.forPattern(pattern).print(endTimeInMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Picks the program to show: the first live program in list order wins at once, otherwise the
	 * one starting soonest after now. For now = 1000 ms and start times 900, 1500 and 1200 ms the
	 * diffs are -100, 500 and 200, so index 2 is returned. Programs already started or with no
	 * start time give a diff of zero or less and are skipped; if none qualifies, index 0 is
	 * returned, and null only for a null or empty list.
	 */
	public Program getFirstProgram() {
		// Read once so every program is measured against the same instant.
		final long nowInMillis = new DateTime().getMillis();
		int nearestIndex = 0;
		if (programInfo != null) {
			long nearestTime = Long.MAX_VALUE, diff;
			for (int i = 0; i < programInfo.size(); i++) {
				if (programInfo.get(i).isLive()) {
					return programInfo.get(i);
				}
				diff = programInfo.get(i).getStartTimeAsDateTime() != null ? programInfo.get(i).getStartTimeAsDateTime().getMillis() - nowInMillis : 0;
				if (diff > 0 && nearestTime > diff) {
					nearestIndex = i;
					nearestTime = diff;
				}
			}
		}
		// The size check covers an empty list, where nearestIndex stays 0 but no element exists.
		return programInfo != null && programInfo.size() > nearestIndex ? programInfo.get(nearestIndex) : null;
	}

	public String getFreeProduct() {
		return freeProduct;
	}

	public String getFunctionId() {
		return functionId;
	}

	public String getImageId() {
		return imageId;
	}

	public String getImdbRating() {
		return imdbRating;
	}

	public String getIsAdult() {
		return isAdult;
	}

	public String getIsPlay() {
		return isPlay;
	}

	public String getLength() {
		return length;
	}

	public String getLink() {
		return link;
	}

	public String getListPrice() {
		return listPrice;
	}

	public String getPercent() {
		return percent;
	}

	/**
	 * Whole minutes of length, truncated, so 125 seconds gives 2. A null or empty length gives 0
	 * without parsing, and any parse exception is caught and also gives 0.
	 */
	public int getPeriodTime() {
		try {
			return TextUtils.isEmpty(length) ? 0 : ValueParser.parseInt(length) / 60;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Formats the length in seconds as a clock. 3725 splits into 1 hour, 2 minutes and 5 seconds
	 * and prints 01:02:05; 125 has no hour part and prints 02:05. Hours are not wrapped, so long
	 * durations keep all their hour digits. Any exception leaves the empty string.
	 */
	public String getPeriodTimeText() {
		String result = "";
		try {
			// The 00 pattern pads each part to at least two digits.
			NumberFormat formatter = new DecimalFormat("00");
			int length = ValueParser.parseInt(this.length);
			int second = length % 60;
			int minute = length / 60 % 60;
			int hour = length / 3600;
			if (hour > 0) {
				result = formatter.format(hour) + ":" + formatter.format(minute) + ":" + formatter.format(second);
			} else {
				result = formatter.format(minute) + ":" + formatter.format(second);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	public String getPlayingTimes() {
		return playingTimes;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	public List<Program> getProgramInfo() {
		return programInfo;
	}

	public String getQuality() {
		return quality;
	}

	public String getScore() {
		return score;
	}

	public String getSeriesDone() {
		return seriesDone;
	}

	public String getStartTime() {
		return startTime;
	}

	public DateTime getStartTimeAsDateTime() {
		try {
			final Long tempTime = Long.parseLong(startTime);
			final Long startTimeInMillis = tempTime * 1000L;
			return new DateTime(startTimeInMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getStartTime(String pattern) {
		try {
			final Long tempTime = Long.parseLong(startTime);
			final Long startTimeInMillis = tempTime * 1000L;
			return DateTimeFormat.forPattern(pattern).print(startTimeInMillis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getSubCategory() {
		return subCategory;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getSubType() {
		return subType;
	}

	public String getTagImageId() {
		return tagImageId;
	}

	public String getTagImageId_RD() {
		return tagImageId_RD;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * @return duration in milli second.
	 */
	public long getTotalTime() {
		// Multiplies the seconds by 1000, so a length of 90 returns 90000; a null, empty or
		// unparseable length returns 0.
		try {
			return TextUtils.isEmpty(length) ? 0 : ValueParser.parseLong(length) * 1000L;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public String getTsId() {
		return tsId;
	}

	public String getType() {
		return type;
	}

	/**
	 * True as soon as any program reports live, unlike getFirstProgram, which also weighs upcoming
	 * programs; a null list gives false.
	 */
	public boolean hasLiveProgram() {
		if (programInfo != null) {
			for (Program program : programInfo) {
				if (program.isLive()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The productType codes overlap across these checks: 4 counts as channel and package, 2 as VOD
	 * and package, 3 only as channel and 1 only as VOD.
	 */
	public boolean isChannel() {
		return "3".equals(productType) || "4".equals(productType);
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	/**
	 * Recomputes getFirstProgram against the current clock, so the answer can change between
	 * calls.
	 */
	public boolean isFirstProgramLive() {
		final Program program = getFirstProgram();
		return program != null && program.isLive();
	}

	public boolean isFree() {
		return FREE.equals(freeProduct);
	}

	public boolean isHD() {
		return "hd".equals(quality);
	}

	/**
	 * Live means strictly after the start and strictly before the end. An unparseable end time
	 * leaves a null whose dereference is caught, giving false.
	 */
	public boolean isLive() {
		try {
			final DateTime now = DateTime.now();
			final DateTime startTimeAsDateTime = getStartTimeAsDateTime();
			final DateTime endTimeAsDateTime = getEndTimeAsDateTime();
			return now.isAfter(startTimeAsDateTime) && endTimeAsDateTime.isAfter(now);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean isPackage() {
		return "4".equals(productType) || "2".equals(productType);
	}

	public boolean isPlayable() {
		return PLAYABLE.equals(isPlay);
	}

	public boolean isRentMovie() {
		return "1".equals(categoryStyle);
	}

	/**
	 * True once endTime has passed; an unparseable endTime is caught and gives false.
	 */
	public boolean isReplayable() {
		try {
			final DateTime now = DateTime.now();
			return getEndTimeAsDateTime().isBefore(now);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Matches on content id, product id and the first program's name, start and end. This
	 * element's content id and product id must be non-null, since equals is called on them outside
	 * any try. getFirstProgram is evaluated several times, each time against the current clock.
	 */
	public boolean isSame(Element e) {
		return getContentId().equals(e.getContentId()) && getProductId().equals(e.getProductId())
				&& getFirstProgram() != null && e.getFirstProgram() != null
				&& getFirstProgram().getName().equals(e.getFirstProgram().getName())
				&& getFirstProgram().getStartTime().equals(e.getFirstProgram().getStartTime())
				&& getFirstProgram().getEndTime().equals(e.getFirstProgram().getEndTime());
	}

	public boolean isSeriesDone() {
		return !SERIES_DONE.equals(seriesDone);
	}

	public boolean isShowDate() {
		return showDate;
	}

	public boolean isVod() {
		return "1".equals(productType) || "2".equals(productType);
	}

	/**
	 * True while startTime still lies in the future; an unparseable startTime is caught and gives
	 * false.
	 */
	public boolean noAvailable() {
		try {
			final DateTime now = DateTime.now();
			return getStartTimeAsDateTime().isAfter(now);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAdditionalTag(String additionalTag) {
		this.additionalTag = additionalTag;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCategoryStyle(String categoryStyle) {
		this.categoryStyle = categoryStyle;
	}

	public void setCompetitionText(String competitionText) {
		this.competitionText = competitionText;
	}

	public void setContentCount(String contentCount) {
		this.contentCount = contentCount;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCountryInfo(Country countryInfo) {
		this.countryInfo = countryInfo;
	}

	public void setDescText(String descText) {
		this.descText = descText;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplaySeries(String displaySeries) {
		this.displaySeries = displaySeries;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Set this element as favorite.
	 * 
	 * @param isFavorite
	 *            true if this element is favorite, otherwise false.
	 */
	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setFreeProduct(String freeProduct) {
		this.freeProduct = freeProduct;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImdbRating(String imdbRating) {
		this.imdbRating = imdbRating;
	}

	public void setIsAdult(String isAdult) {
		this.isAdult = isAdult;
	}

	public void setIsPlay(String isPlay) {
		this.isPlay = isPlay;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setPlayingTimes(String playingTimes) {
		this.playingTimes = playingTimes;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProgramInfo(List<Program> programInfo) {
		this.programInfo = programInfo;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSeriesDone(String seriesDone) {
		this.seriesDone = seriesDone;
	}

	public void setShowDate(boolean showDate) {
		this.showDate = showDate;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setSubCategory(String subCategory) {
		this.subCategory = subCategory;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public void setTagImageId(String tagImageId) {
		this.tagImageId = tagImageId;
	}

	public void setTagImageId_RD(String tagImageId_RD) {
		this.tagImageId_RD = tagImageId_RD;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTsId(String tsId) {
		this.tsId = tsId;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Element{" +
				"actionType='" + actionType + '\'' +
				", subType='" + subType + '\'' +
				", productType='" + productType + '\'' +
				", categoryStyle='" + categoryStyle + '\'' +
				", productId='" + productId + '\'' +
				", contentId='" + contentId + '\'' +
				", tsId='" + tsId + '\'' +
				", functionId='" + functionId + '\'' +
				", imageId='" + imageId + '\'' +
				", channelNumber='" + channelNumber + '\'' +
				", title='" + title + '\'' +
				", subTitle='" + subTitle + '\'' +
				", descText='" + descText + '\'' +
				", quality='" + quality + '\'' +
				", productName='" + productName + '\'' +
				", description='" + description + '\'' +
				", length='" + length + '\'' +
				", displaySeries='" + displaySeries + '\'' +
				", percent='" + percent + '\'' +
				", imdbRating='" + imdbRating + '\'' +
				", score='" + score + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", isPlay='" + isPlay + '\'' +
				", link='" + link + '\'' +
				", tagImageId='" + tagImageId + '\'' +
				", tagImageId_RD='" + tagImageId_RD + '\'' +
				", additionalTag='" + additionalTag + '\'' +
				", listPrice='" + listPrice + '\'' +
				", freeProduct='" + freeProduct + '\'' +
				", category='" + category + '\'' +
				", subCategory='" + subCategory + '\'' +
				", seriesDone='" + seriesDone + '\'' +
				", isAdult='" + isAdult + '\'' +
				", contentCount='" + contentCount + '\'' +
				", playingTimes='" + playingTimes + '\'' +
				", competitionText='" + competitionText + '\'' +
				", countryInfo=" + countryInfo +
				", programInfo=" + programInfo +
				", type='" + type + '\'' +
				", isFavorite=" + isFavorite +
				", showDate=" + showDate +
				'}';
	}

	/**
	 * No file descriptors are written, so the flag mask is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(actionType);
		dest.writeString(subType);
		dest.writeString(productType);
		dest.writeString(categoryStyle);
		dest.writeString(productId);
		dest.writeString(contentId);
		dest.writeString(tsId);
		dest.writeString(functionId);
		dest.writeString(imageId);
		dest.writeString(channelNumber);
		dest.writeString(title);
		dest.writeString(subTitle);
		dest.writeString(descText);
		dest.writeString(quality);
		dest.writeString(productName);
		dest.writeString(description);
		dest.writeString(length);
		dest.writeString(displaySeries);
		dest.writeString(percent);
		dest.writeString(imdbRating);
		dest.writeString(score);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(isPlay);
		dest.writeString(link);
		dest.writeString(tagImageId);
		dest.writeString(tagImageId_RD);
		dest.writeString(additionalTag);
		dest.writeString(listPrice);
		dest.writeString(freeProduct);
		dest.writeString(category);
		dest.writeString(subCategory);
		dest.writeString(seriesDone);
		dest.writeString(isAdult);
		dest.writeString(contentCount);
		dest.writeString(playingTimes);
		dest.writeString(competitionText);
		// writeValue stores a type marker with the value, which readValue needs to rebuild the
		// Country.
		dest.writeValue(countryInfo);
		// A presence byte comes before the list, so a null list comes back as null rather than as
		// an empty list.
		if (programInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(programInfo);
		}
		dest.writeString(type);
		// Booleans travel as one byte each, 1 for true and 0 for false.
		dest.writeByte((byte) (isFavorite ? 0x01 : 0x00));
		dest.writeByte((byte) (showDate ? 0x01 : 0x00));
	}

	/**
	 * Rebuilds an element from a parcel written by writeToParcel; the reads must follow that
	 * method's order field for field.
	 */
	public Element(Parcel in) {
		actionType = in.readString();
		subType = in.readString();
		productType = in.readString();
		categoryStyle = in.readString();
		productId = in.readString();
		contentId = in.readString();
		tsId = in.readString();
		functionId = in.readString();
		imageId = in.readString();
		channelNumber = in.readString();
		title = in.readString();
		subTitle = in.readString();
		descText = in.readString();
		quality = in.readString();
		productName = in.readString();
		description = in.readString();
		length = in.readString();
		displaySeries = in.readString();
		percent = in.readString();
		imdbRating = in.readString();
		score = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		isPlay = in.readString();
		link = in.readString();
		tagImageId = in.readString();
		tagImageId_RD = in.readString();
		additionalTag = in.readString();
		listPrice = in.readString();
		freeProduct = in.readString();
		category = in.readString();
		subCategory = in.readString();
		seriesDone = in.readString();
		isAdult = in.readString();
		contentCount = in.readString();
		playingTimes = in.readString();
		competitionText = in.readString();
		// The Country class loader lets readValue resolve the class recorded by writeValue.
		countryInfo = (Country) in.readValue(Country.class.getClassLoader());
		if (in.readByte() == 0x01) {
			// Only a 1 byte means a list follows; it is read with the Program class loader into a
			// new ArrayList.
			programInfo = new ArrayList<Program>();
			in.readList(programInfo, Program.class.getClassLoader());
		} else {
			programInfo = null;
		}
		type = in.readString();
		isFavorite = in.readByte() != 0x00;
		showDate = in.readByte() != 0x00;
	}

	/**
	 * Android looks up this static CREATOR field by name to unparcel Element instances and arrays.
	 */
	public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
		@Override
		public Element createFromParcel(Parcel in) {
			return new Element(in);
		}

		@Override
		public Element[] newArray(int size) {
			return new Element[size];
		}
	};

	/**
	 * String codes for actionType; NONE is 0 and the others count up from 1.
	 */
	public interface ActionType {
		String NONE = "0", EXTERNAL_LINK = "1", VIDEO_DETAIL = "2", VIDEO_PLAYBACK = "3", CATEGORY_PAGE = "4",
				INSTANT_NEWS_DETAIL = "5", CHANNEL = "6";
	}

	public interface DescriptionText {
		String TYPE1 = "1", TYPE2 = "2", TYPE3 = "3";
	}

	/**
	 * Builds an element holding only a title; every other field stays null and both flags stay
	 * false.
	 */
	public Element(String title) {
		this.title = title;
	}
}
