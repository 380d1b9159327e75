/*
 * Holds one catalogue entry that Gson decodes from JSON through the SerializedName keys, and
 * carries it between Android components as a Parcelable. Almost every value is stored as raw text,
 * and the accessor methods turn it into flags, numbers and times when asked. Type and style codes
 * are compared with literal strings, and parse failures in length and percent fall back to zero.
 * Time fields are read either as epoch seconds or as "yyyy-MM-dd HH:mm:ss" text, depending on the
 * method. writeToParcel and the Parcel constructor must visit fields in the same order, and each
 * list is preceded by a presence byte. getCurrentProgram chooses from the program list by the
 * clock, and isOrdered asks OttService for an authorization reply.
 */
package tl.android.mod.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONObject;

import tl.android.mod.OttService;
import tl.android.mod.util.ValueParser;

/**
 * Numeric and boolean values arrive as strings, so the helpers below do the parsing and comparing.
 * sortIndex, declared after the JSON fields, is never written by writeToParcel, so a copy rebuilt
 * from a Parcel has it at 0.
 */
@SuppressWarnings("unused")
public class Product implements Parcelable
{
	@SerializedName("productId") private String productId;
	@SerializedName("productName") private String productName;
	@SerializedName("productNameEn") private String productNameEn;
	/**
	 * This is the type code the predicates test: "1" or "2" for isTypeOneOrTwo and isLiveOrFolder,
	 * "2" alone for isFolder, and "3" or "4" for isVodOrTstv. Any other value, null included,
	 * makes all of them false.
	 */
	@SerializedName("productType") private String productType;
	@SerializedName("priority") public String priority;
	@SerializedName("_globalPriority") public String globalPriority;
	@SerializedName("contentPk") private String contentPk;
	@SerializedName("contentType") private String contentType;
	@SerializedName("playType") private String playType;
	@SerializedName("packageId") private String packageId;
	@SerializedName("categoryId") private String categoryId;
	@SerializedName("nscreen") private String nscreen;
	@SerializedName("channelName") private String channelName;
	@SerializedName("description") private String description;
	@SerializedName("imageId") private String imageId;
	@SerializedName("posterImageId") private String posterImageId;
	@SerializedName("listPrice") private String listPrice;
	/**
	 * Read in two forms. getStartTimeText and getStartDateTime treat it as epoch seconds, while
	 * getStartTimeSeconds and getFormattedTimeRange parse it as "yyyy-MM-dd HH:mm:ss" text.
	 */
	@SerializedName("startTime") private String startTime;
	/**
	 * Parsed as "yyyy-MM-dd HH:mm:ss" text by getEndDateTime, getEndTimeSeconds and
	 * getFormattedTimeRange.
	 */
	@SerializedName("endTime") private String endTime;
	@SerializedName("order") private String order;
	/**
	 * Only the exact string "1" makes isFree true.
	 */
	@SerializedName("freeProduct") private String freeProduct;
	@SerializedName("category") private String category;
	@SerializedName("subcategory") private String subcategory;
	@SerializedName("length") private String length; // 片長 seconds
	/**
	 * isSeriesNotDone is true for any value other than "1", so a missing value counts as not done.
	 */
	@SerializedName("seriesDone") private String seriesDone;
	@SerializedName("isAdult") private String adult;
	@SerializedName("additionalTag") private String additionalTag;
	@SerializedName("contentCount") private String contentCount;
	@SerializedName("maxSeriesText") private String maxSeriesText;
	@SerializedName("seriesText") private String seriesText;
	@SerializedName("score") private String score; // 評分
	@SerializedName("programInfo") private List<Program> programs; // EPG List
	@SerializedName("invisibleProductInfo") private List<Product> invisibleProducts;
	@SerializedName("playingTimes") private String playingTimes;
	@SerializedName("imdbRating") private String imdbRating;
	@SerializedName("vodType") private String vodType;
	@SerializedName("liveType") public String liveType;
	@SerializedName("allCategory") public List<String> allCategories;
	/**
	 * The value "1" makes both isStyleOne and isReplayStyle true; setCategoryStyle can overwrite
	 * it after parsing.
	 */
	@SerializedName("categoryStyle") private String categoryStyle;
	@SerializedName("percent") private String percent;
	@SerializedName("ottStatus") private String ottStatus;
	/**
	 * Starts as an empty string. That value stays when Gson builds the object from JSON without
	 * this key, because Gson uses the no-argument constructor.
	 */
	@SerializedName("seriesClientUpdate") private String seriesClientUpdate = "";
	/**
	 * Like vodLites, starts as an empty list. writeToParcel still checks for null, because the
	 * Parcel constructor sets it to null when the presence byte is 0.
	 */
	@SerializedName("channelInfo") public List<LiveChannelMetaData> channelInfos = new ArrayList<>(); // LiveChannel MetaData List
	@SerializedName("contentInfo") private List<Content> contents;
	@SerializedName("vodLiteInfo") private List<VodLite> vodLites = new ArrayList<>();
	@SerializedName("productInfo") private List<Product> products;
	@SerializedName("relativeVod") private List<Element> relativeVods;
	@SerializedName("recommendVod") private List<Element> recommendVods;
	@SerializedName("posterURL") private String posterUrl;
	@SerializedName("displayOrder") private String displayOrder;
	@SerializedName("publishYear") private String publishYear;
	@SerializedName("country") private String country;
	@SerializedName("quality") private String quality;
	@SerializedName("ifPackaged") private String ifPackaged; // 產品打包
	@SerializedName("invisible") private String invisible;
	@SerializedName("invisibleProductId") private String invisibleProductId;
	@SerializedName("visibleProductId") private String visibleProductId;
	@SerializedName("internetAuth") private String internetAuth;
	@SerializedName("relatedQuality") private String relatedQuality;
	@SerializedName("isPincontrolled") private String pinControlled;
	@SerializedName("isEyeprotect") private String eyeProtect;
	@SerializedName("mergeGroup") private String mergeGroup;
	@SerializedName("deviceControl") private String deviceControl;
	@SerializedName("contentId") private String contentId;
	@SerializedName("tsId") private String tsId; // TSTV 節目ID
	@SerializedName("timeShift") private String timeShift; // TSTV 是否可以時移
	@SerializedName("tsReservedDays") private String tsReservedDays; // TSTV 保留天數
	@SerializedName("tsStartTime") private String tsStartTime; // TSTV 最近可回看時間
	@SerializedName("channelNumber") private String channelNumber;
	@SerializedName("contentTitle") private String contentTitle;
	@SerializedName("contentTitleEn") private String contentTitleEn;
	@SerializedName("programName") private String programName;

	// === 以下為客製化欄位 ===
	public int sortIndex = 0;

	/**
	 * Used by Gson and by code that builds a product by hand. All reference fields stay null
	 * except seriesClientUpdate, channelInfos and vodLites.
	 */
	public Product()
	{

	}

	/**
	 * Android looks up this public static CREATOR field to rebuild products and product arrays
	 * from a Parcel; it delegates to the Parcel constructor.
	 */
	public static final Creator<Product> CREATOR = new Creator<Product>()
	{
		@Override public Product createFromParcel(Parcel in)
		{
			return new Product(in);
		}

		@Override public Product[] newArray(int size)
		{
			return new Product[size];
		}
	};

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override public final int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the JSON-mapped fields in a fixed order that the Parcel constructor reads back one
	 * for one. Adding, removing or reordering a write without the matching read shifts every later
	 * value. The flags argument is ignored.
	 */
	@Override public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(productNameEn);
		dest.writeString(productType);
		dest.writeString(priority);
		dest.writeString(globalPriority);
		dest.writeString(contentPk);
		dest.writeString(contentType);
		dest.writeString(playType);
		dest.writeString(packageId);
		dest.writeString(categoryId);
		dest.writeString(nscreen);
		dest.writeString(channelName);
		dest.writeString(description);
		dest.writeString(imageId);
		dest.writeString(posterImageId);
		dest.writeString(listPrice);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(order);
		dest.writeString(freeProduct);
		dest.writeString(category);
		dest.writeString(subcategory);
		dest.writeString(length);
		dest.writeString(seriesDone);
		dest.writeString(adult);
		dest.writeString(additionalTag);
		dest.writeString(contentCount);
		dest.writeString(maxSeriesText);
		dest.writeString(seriesText);
		dest.writeString(score);
		// Each list is written as a presence byte: 0 for null, or 1 followed by the list. This
		// lets the reader tell null from empty, and the same pattern repeats for each list below.
		if (programs == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(programs);
		}
		if (invisibleProducts == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(invisibleProducts);
		}
		dest.writeString(playingTimes);
		dest.writeString(imdbRating);
		dest.writeString(vodType);
		dest.writeString(liveType);
		if (allCategories == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(allCategories);
		}
		dest.writeString(categoryStyle);
		dest.writeString(percent);
		dest.writeString(ottStatus);
		dest.writeString(seriesClientUpdate);
		if (channelInfos == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(channelInfos);
		}
		if (contents == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(contents);
		}
		if (vodLites == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(vodLites);
		}
		if (products == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(products);
		}
		if (relativeVods == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(relativeVods);
		}
		if (recommendVods == null)
		{
			dest.writeByte(((byte) 0));
		}
		else
		{
			dest.writeByte(((byte) 1));
			dest.writeList(recommendVods);
		}
		dest.writeString(posterUrl);
		dest.writeString(displayOrder);
		dest.writeString(publishYear);
		dest.writeString(country);
		dest.writeString(quality);
		dest.writeString(ifPackaged);
		dest.writeString(invisible);
		dest.writeString(invisibleProductId);
		dest.writeString(visibleProductId);
		dest.writeString(internetAuth);
		dest.writeString(relatedQuality);
		dest.writeString(pinControlled);
		dest.writeString(eyeProtect);
		dest.writeString(mergeGroup);
		dest.writeString(deviceControl);
		dest.writeString(contentId);
		dest.writeString(tsId);
		dest.writeString(timeShift);
		dest.writeString(tsReservedDays);
		dest.writeString(tsStartTime);
		dest.writeString(channelNumber);
		dest.writeString(contentTitle);
		dest.writeString(contentTitleEn);
		dest.writeString(programName);
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. Strings need no marker, because
	 * writeString and readString carry null themselves.
	 */
	public Product(Parcel in)
	{
		productId = in.readString();
		productName = in.readString();
		productNameEn = in.readString();
		productType = in.readString();
		priority = in.readString();
		globalPriority = in.readString();
		contentPk = in.readString();
		contentType = in.readString();
		playType = in.readString();
		packageId = in.readString();
		categoryId = in.readString();
		nscreen = in.readString();
		channelName = in.readString();
		description = in.readString();
		imageId = in.readString();
		posterImageId = in.readString();
		listPrice = in.readString();
		startTime = in.readString();
		endTime = in.readString();
		order = in.readString();
		freeProduct = in.readString();
		category = in.readString();
		subcategory = in.readString();
		length = in.readString();
		seriesDone = in.readString();
		adult = in.readString();
		additionalTag = in.readString();
		contentCount = in.readString();
		maxSeriesText = in.readString();
		seriesText = in.readString();
		score = in.readString();
		// A byte of 1 means a list follows. A fresh ArrayList is created because readList appends
		// into the list it is given; any other byte leaves the field null.
		if (in.readByte() == 1)
		{
			programs = new ArrayList<>();
			in.readList(programs, Program.class.getClassLoader());
		}
		else
		{
			programs = null;
		}
		if (in.readByte() == 1)
		{
			invisibleProducts = new ArrayList<>();
			in.readList(invisibleProducts, Program.class.getClassLoader());
		}
		else
		{
			invisibleProducts = null;
		}
		playingTimes = in.readString();
		imdbRating = in.readString();
		vodType = in.readString();
		liveType = in.readString();
		if (in.readByte() == 1)
		{
			allCategories = new ArrayList<>();
			in.readList(allCategories, Content.class.getClassLoader());
		}
		else
		{
			allCategories = null;
		}
		categoryStyle = in.readString();
		percent = in.readString();
		ottStatus = in.readString();
		seriesClientUpdate = in.readString();
		if (in.readByte() == 1)
		{
			channelInfos = new ArrayList<>();
			in.readList(channelInfos, LiveChannelMetaData.class.getClassLoader());
		}
		else
		{
			channelInfos = null;
		}
		if (in.readByte() == 1)
		{
			contents = new ArrayList<>();
			in.readList(contents, Content.class.getClassLoader());
		}
		else
		{
			contents = null;
		}
		if (in.readByte() == 1)
		{
			vodLites = new ArrayList<>();
			in.readList(vodLites, Program.class.getClassLoader());
		}
		else
		{
			vodLites = null;
		}
		if (in.readByte() == 1)
		{
			products = new ArrayList<>();
			in.readList(products, Product.class.getClassLoader());
		}
		else
		{
			products = null;
		}
		if (in.readByte() == 1)
		{
			relativeVods = new ArrayList<>();
			in.readList(relativeVods, Element.class.getClassLoader());
		}
		else
		{
			relativeVods = null;
		}
		if (in.readByte() == 1)
		{
			recommendVods = new ArrayList<>();
			in.readList(recommendVods, Element.class.getClassLoader());
		}
		else
		{
			recommendVods = null;
		}
		posterUrl = in.readString();
		displayOrder = in.readString();
		publishYear = in.readString();
		country = in.readString();
		quality = in.readString();
		ifPackaged = in.readString();
		invisible = in.readString();
		invisibleProductId = in.readString();
		visibleProductId = in.readString();
		internetAuth = in.readString();
		relatedQuality = in.readString();
		pinControlled = in.readString();
		eyeProtect = in.readString();
		mergeGroup = in.readString();
		deviceControl = in.readString();
		contentId = in.readString();
		tsId = in.readString();
		timeShift = in.readString();
		tsReservedDays = in.readString();
		tsStartTime = in.readString();
		channelNumber = in.readString();
		contentTitle = in.readString();
		contentTitleEn = in.readString();
		programName = in.readString();
	}

	public final String getAdditionalTag()
	{
		return additionalTag;
	}

	public final String getOttStatus()
	{
		return ottStatus;
	}

	public final boolean isTypeOneOrTwo()
	{
		return "1".equals(productType) || "2".equals(productType);
	}

	public final boolean isStyleOne()
	{
		return "1".equals(categoryStyle);
	}

	public final String getCountry()
	{
		return country;
	}

	public final String getCategory()
	{
		return category;
	}

	public final String getCategoryStyle()
	{
		return categoryStyle;
	}

	public final String getChannelNumber()
	{
		return channelNumber;
	}

	public final String getContentType()
	{
		return contentType;
	}

	public final String getPlayType()
	{
		return playType;
	}

	public final String getPackageId()
	{
		return packageId;
	}

	public final String getCategoryId()
	{
		return categoryId;
	}

	public final String getNscreen()
	{
		return nscreen;
	}

	public final String getChannelName()
	{
		return channelName;
	}

	/**
	 * channelNumber must be non-null, and numeric when shorter than three characters, or
	 * Integer.valueOf throws. "7" becomes "007" and "42" becomes "042", while "123" or "1234" come
	 * back unchanged.
	 */
	public final String getFormattedChannelNumber()
	{
		// pad short channel numbers to three digits
		if (channelNumber.length() < 3)
		{
			DecimalFormat df = new DecimalFormat("000");
			return df.format(Integer.valueOf(channelNumber));
		}
		else
			return channelNumber;
	}

	public final String getContentCount()
	{
		return contentCount;
	}

	public final String getContentPk()
	{
		return contentPk;
	}

	public final List<Content> getContents()
	{
		return contents;
	}

	public final String getContentTitle()
	{
		return contentTitle;
	}

	public final String getDeviceControl()
	{
		return deviceControl;
	}

	public final String getSeriesText()
	{
		return seriesText;
	}

	public final String getProgramName()
	{
		return programName;
	}

	/**
	 * Parses endTime in Joda's default zone. Any failure is printed and yields null, so callers
	 * must check the result.
	 */
	public final DateTime getEndDateTime()
	{
		try
		{
			return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(endTime);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Parses endTime in the Asia/Taipei zone and divides the milliseconds by 1000. If parsing
	 * fails, the Date created first is kept, so the result is the current time in seconds rather
	 * than an error value.
	 */
	public final long getEndTimeSeconds()
	{
		Date e = new Date();
		try
		{
			SimpleDateFormat sb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
			e = sb.parse(endTime);
		}
		catch(Exception e2)
		{
			e2.printStackTrace();
		}

		return e.getTime() / 1000; // seconds
	}

	public final String getContentId()
	{
		return contentId;
	}

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public final boolean isVodOrTstv()
	{
		return "3".equals(productType) || "4".equals(productType);
	}

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public final boolean isFolder()
	{
		return "2".equals(productType);
	}

	// returns the playing program, else the next upcoming one, else the first
	public final Program getCurrentProgram()
	{
		// First returns any program whose isOnAir is true. Otherwise it keeps the index with the
		// smallest positive gap from now to the program's start, or to its end when the start is
		// null.
		long now = new DateTime().getMillis();
		int pos = 0;
		long min_delta = Long.MAX_VALUE;

		if (programs != null)
		{
			int i = 0;
			for (Program p : programs)
			{
				if (p.isOnAir()) return p;

				// A program with neither time gets a gap of 0, which the positive test below never
				// selects.
				BaseDateTime dt = p.getStartDateTime() != null ? p.getStartDateTime() : p.getEndDateTime();
				long delta = dt != null ? dt.getMillis() - now : 0;

				// With gaps of -3600000, +1800000 and +600000 ms, index 2 wins. If no gap is
				// positive, pos stays 0.
				if (delta > 0 && min_delta > delta)
				{
					min_delta = delta;
					pos = i;
				}

				i += 1;
			}
		}

		// Covers both a null list and an empty one, where index 0 would be out of range; both
		// return null.
		if (programs != null && programs.size() > pos)
			return programs.get(pos);
		else
			return null;
	}

	public final String getProductId()
	{
		return productId;
	}

	public final String getDescription()
	{
		return description;
	}

	public final String getImageId()
	{
		return imageId;
	}

	public final String getImdbRating()
	{
		return imdbRating;
	}

	public final String getInvisible()
	{
		return invisible;
	}

	public final String getListPrice()
	{
		return listPrice;
	}

	public final String getMaxSeriesText()
	{
		return maxSeriesText;
	}

	public final String getProductName()
	{
		return productName;
	}

	public final String getProductNameEn()
	{
		return productNameEn;
	}

	/**
	 * Null or empty text gives 0 without parsing, and "12.5" gives 12.5. Text that cannot be
	 * parsed prints the exception and also gives 0.
	 */
	public final double getPercent()
	{
		double ret = 0;

		try
		{
			ret = percent != null && !percent.equals("") ? Double.parseDouble(percent) : 0;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	@SuppressWarnings("all")
	public final int getLengthInMinutes()
	{
		int ret = 0;

		try
		{
			// length holds seconds, and integer division truncates to whole minutes: 5430 gives
			// 90. Any exception leaves the result at 0.
			ret = ValueParser.parseIntOrZero(length) / 60;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return ret;
	}

	public final String getPosterImageId()
	{
		return posterImageId;
	}

	public final List getRecommendVods()
	{
		return recommendVods;
	}

	public final String getRelatedQuality()
	{
		return relatedQuality;
	}

	public final List getRelativeVods()
	{
		return relativeVods;
	}

	public final String getScore()
	{
		return score;
	}

	public final String getSeriesClientUpdate()
	{
		return seriesClientUpdate;
	}

	// startTime read as epoch seconds
	public final String getStartTimeText()
	{
		// Multiplies seconds by 1000 for Joda and prints hours and minutes in the default zone.
		// 3600 becomes 3600000 ms, printed as 01:00 when that zone is UTC. A null or non-numeric
		// startTime makes parseLong throw, so null is returned.
		try
		{
			long l = Long.parseLong(startTime) * 1000;
			return DateTimeFormat.forPattern("HH:mm").print(l);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Reads startTime as epoch seconds, like getStartTimeText, and returns a DateTime in the
	 * default zone. When startTime is not a whole number, the result is null.
	 */
	public final DateTime getStartDateTime()
	{
		try
		{
			Long l = Long.parseLong(startTime) * 1000;
			return new DateTime(l);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * This method parses startTime as "yyyy-MM-dd HH:mm:ss" text in the Asia/Taipei zone, not as
	 * epoch seconds. On failure it returns the current time in seconds.
	 */
	@SuppressWarnings("SimpleDateFormat")
	public final long getStartTimeSeconds()
	{
		Date e = new Date();
		try
		{
			SimpleDateFormat sb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			sb.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
			e = sb.parse(startTime);
		}
		catch(Exception e2)
		{
			e2.printStackTrace();
		}

		return e.getTime() / 1000; // seconds
	}

	public final String getSubcategory()
	{
		return subcategory;
	}

	/**
	 * Returns "" when either time is null or empty, or when either fails to parse, since the
	 * assignment comes after both parses. Both times are read in the device's default zone.
	 */
	@SuppressWarnings("SimpleDateFormat")
	public final String getFormattedTimeRange()
	{
		String formatTime = "";
		if (startTime == null || endTime == null || startTime.equals("") || endTime.equals("")) return formatTime;

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try
		{
			Date startDate = df.parse(startTime);
			Date endDate = df.parse(endTime);

			String dayOfWeek = "";
			// Date.getDay counts from Sunday as 0, so 0 maps to 日 and 1 to 6 map to 一 through 六.
			switch (startDate.getDay())
			{
				case 1: dayOfWeek = "一"; break;
				case 2: dayOfWeek = "二"; break;
				case 3: dayOfWeek = "三"; break;
				case 4: dayOfWeek = "四"; break;
				case 5: dayOfWeek = "五"; break;
				case 6: dayOfWeek = "六"; break;
				case 0: dayOfWeek = "日"; break;
				default: break;
			}

			// getMonth counts from 0, hence the +1. A start on a Wednesday at 20:05 that ends at
			// 21:30 gives "MM/dd(三) 20:05-21:30", with month and day each in two digits.
			formatTime = String.format("%02d/%02d(%s) %02d:%02d-%02d:%02d",
					startDate.getMonth() + 1,
					startDate.getDate(),
					dayOfWeek,
					startDate.getHours(),
					startDate.getMinutes(),
					endDate.getHours(),
					endDate.getMinutes());
		}
		catch(ParseException e)
		{
			e.printStackTrace();
		}

		return formatTime;
	}

	public final String getProductType()
	{
		return productType;
	}

	public final List getVodLites()
	{
		return vodLites;
	}

	public final String getLiveType()
	{
		// Replaces a null liveType in the field itself with "", so later reads, toString and
		// parcelling see "" too.
		if (liveType == null) liveType = "";
		return liveType;
	}

	public final String getVodType()
	{
		// Same null-to-empty replacement as getLiveType, stored back into vodType.
		if (vodType == null) vodType = "";
		return vodType;
	}

	public final boolean isFree()
	{
		return "1".equals(freeProduct);
	}

	/**
	 * Passes productId to OttService.getAuthorizationSync and parses the reply as JSON. The result
	 * is true only when returnCode and isOrder both equal "1". A missing key, a non-JSON reply or
	 * any other exception is printed and gives false, so false does not tell "not ordered" apart
	 * from a failed check.
	 */
	@SuppressWarnings("unused")
	public final boolean isOrdered(Context cm)
	{
		boolean ret = false;

		try
		{
			String s = OttService.getAuthorizationSync(cm, productId);
			JSONObject json = new JSONObject(s);
			if (json.getString("returnCode").equals("1") && json.getString("isOrder").equals("1")) ret = true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Same test as isStyleOne.
	 */
	public final boolean isReplayStyle()
	{
		return "1".equals(categoryStyle);
	}

	/**
	 * Inverts the "1" test, so null and any other value count as not done.
	 */
	public final boolean isSeriesNotDone()
	{
		return !"1".equals(seriesDone);
	}

	/**
	 * Same test as isTypeOneOrTwo.
	 */
	@SuppressWarnings("unused")
	public final boolean isLiveOrFolder()
	{
		return "1".equals(productType) || "2".equals(productType);
	}

	public final void setCategoryStyle(String categoryStyle)
	{
		this.categoryStyle = categoryStyle;
	}

	/**
	 * Stores the given list itself, not a copy. The raw type means elements are not checked as
	 * Content when stored.
	 */
	@SuppressWarnings("rawtypes") public final void setContents(ArrayList arrayList)
	{
		contents = arrayList;
	}

	/**
	 * Sets invisible to "0"; no method here sets it back.
	 */
	public final void setVisible()
	{
		invisible = "0";
	}

	/**
	 * Stores the given list as is; getCurrentProgram then reads from it.
	 */
	@SuppressWarnings("ALL") public final void setPrograms(List arrayList)
	{
		programs = arrayList;
	}

	@SuppressWarnings("ALL") public final void setVodLites(ArrayList arrayList)
	{
		vodLites = arrayList;
	}

	/**
	 * Serializes through Gson, so the output is JSON under the SerializedName keys, nested lists
	 * included. sortIndex, which has no annotation, appears under its field name.
	 */
	@Override public final String toString()
	{
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
