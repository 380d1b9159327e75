/*
 * Receives the user's playing-record categories and fills one section according to the UIInfo
 * type. For type "11" it requests EPG lite data for a logged-in user and hands the result, through
 * the getEpgLite subscriber, to the callback that builds the capped resume list. For type "14" and
 * content type "vod", it saves product ids and titles in preferences. For type "14" it also adds a
 * resume-to-watch row per non-empty category, with handlers for item taps and the history screen.
 * Other types add nothing.
 */
package tl.android.mod.ui;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import tl.android.mod.OttService;
import tl.android.mod.model.OttResponse;
import tl.android.mod.model.PlayingRecord;
import tl.android.mod.model.PlayingRecordCategory;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.RxHelper;

class Category2Fragment$10 extends RxHelper.ProgressDisposableSubscriber {
    public final Category2Fragment fragment;
    /**
     * Section descriptor: its type picks the branch, and it also keys the analytics labels.
     */
    public final UIInfo info;
    public final LinearLayout layout;
    /**
     * Content type; only "vod" saves records to preferences.
     */
    public final String type;
    /**
     * Category id under which the saved entry replaces any earlier one.
     */
    public final String categoryId;

    public Category2Fragment$10(Category2Fragment fragment, View mProgressView, UIInfo info, LinearLayout layout, String type, String categoryId) {
        super(mProgressView, "getMyPlayingRecord", OttResponse.Code.allCodes);
        this.fragment = fragment;
        this.info = info;
        this.layout = layout;
        this.type = type;
        this.categoryId = categoryId;
    }

    @Override
    public final void onNext(Object result) {
        List<PlayingRecordCategory> playingRecordCategories = (List<PlayingRecordCategory>) result;
        Objects.toString(playingRecordCategories);
        if (Availability.isAvailable(this.fragment) && playingRecordCategories.size() > 0) {
            String layoutType;
            switch (layoutType = info.getType()) {
                case "11":
                    Category2Fragment$10$1 callback = new Category2Fragment$10$1(this, playingRecordCategories);
                    // Load the EPG data only for a logged-in user
                    if (Availability.isAvailable(fragment) && AccountManager.isLoggedIn(fragment.getContext())) {
                        RxHelper.network(fragment.mProgressView).compose(fragment.bindToLifecycle())
                                .flatMap(RxHelper.applyIfAvailable(fragment.getContext(), OttService.getEpgLite(fragment.getContext())))
                                .subscribe(new Category2Fragment$12(fragment.mProgressView, callback));
                    }
                    break;
                case "14":
                    List<String> productids;
                    List<String> productnames;
                    // These lists are created once before the loop, so they accumulate across
                    // categories: with category A holding p1 and p2 and B holding p3, the entry
                    // saved after B lists p1, p2 and p3.
                    productids = new ArrayList<>();
                    productnames = new ArrayList<>();

                    for (PlayingRecordCategory playingRecordCategory : playingRecordCategories) {
                        for (PlayingRecord playingRecord : (List<PlayingRecord>) playingRecordCategory.getPlayingRecords()) {
                            productids.add(playingRecord.getProductId());
                            productnames.add(playingRecord.getContentTitle());
                        }

                        //儲存播放紀錄到SharedPreferences(保存個人記錄)

                        if (type.equals("vod")) {
                            try {
                                // An empty stored value is first set to "[]" so the JSONArray
                                // constructor below gets a parsable array.
                                if (Prefs.getString(fragment.getContext(),"PersonalVodPlayingRecord").equals("")) {
                                    Prefs.set(fragment.getContext(),"PersonalVodPlayingRecord","[]");
                                }
                                JSONArray jsonArray = new JSONArray(Prefs.getString(fragment.getContext(),"PersonalVodPlayingRecord"));
                                JSONArray resultArray = new JSONArray();
                                // Copies every entry except the one for this categoryId, then
                                // appends the new entry. Repeated per category, each pass replaces
                                // the previous pass's entry, so one entry per categoryId remains.
                                // An entry without categoryId makes getString throw; the catch
                                // below prints it and the preference stays as it was.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    boolean categoryIdSimilar = jsonArray.getJSONObject(i).getString("categoryId").equals(categoryId);
                                    if (!categoryIdSimilar)
                                        resultArray.put(jsonArray.getJSONObject(i));
                                }
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("categoryId", categoryId);
                                jsonObject.put("productids", new JSONArray(productids));
                                jsonObject.put("productnames", new JSONArray(productnames));
                                resultArray.put(jsonObject);
                                Prefs.set(fragment.getContext(),"PersonalVodPlayingRecord",resultArray.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Rows are added per category in list order, and empty categories are
                        // skipped. A failure while building one row is printed, and the next
                        // category still gets its row.
                        if (playingRecordCategory.getPlayingRecords().size() > 0) {
                            try {
                                ElementBuilder.addResumeToWatch(fragment.getContext(), layout, info,
                                        playingRecordCategory.getPlayingRecords(),
                                        new Category2Fragment$10$2(this),
                                        new Category2Fragment$10$3(this)
                                );
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        }
    }
}
