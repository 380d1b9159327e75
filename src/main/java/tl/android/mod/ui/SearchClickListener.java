/*
 * One click listener class serves several controls of the search screen. The action number fixed
 * at construction chooses what a click does. For actions 0 to 4 the target is the SearchActivity;
 * for any other number it is a SearchResultAdapter, which receives the click itself. Actions 0 and
 * 3 run the same search sequence: hide the keyboard, store the keyword on the activity, add it to
 * the history, then search. Action 1 wipes the history from the screen, from memory and from
 * preferences. Action 2 returns the screen to the history view, and action 4 closes the activity.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import tl.android.mod.menu.util.Prefs;
import tl.android.mod.util.Utils;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target's type must match the action, or the cast in onClick throws ClassCastException.
     */
    public SearchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.action) {
            case 0: {
                // 點擊搜尋紀錄：填入關鍵字並搜尋
                SearchActivity activity = (SearchActivity) target;
                // The clicked view is the history chip itself, so its text is the keyword. This
                // requires v to be a TextView.
                String keyword = ((TextView) v).getText().toString();
                TextView searchEditText = activity.mSearchEditText;
                TextWatcher watcher = activity.searchTextWatcher;
                // The watcher is detached while the text is set, so this programmatic setText does
                // not fire it. It is attached again right after.
                searchEditText.removeTextChangedListener(watcher);
                activity.mSearchEditText.setText(keyword);
                activity.mSearchEditText.addTextChangedListener(watcher);
                // The field now holds text, so the clear button is shown.
                activity.mBtnClear.setVisibility(View.VISIBLE);
                Utils.hideKeyboard(activity.mSearchEditText);
                activity.keyword = keyword;
                activity.addSearchRecord(keyword);
                activity.searchKeyword(keyword);
                return;
            }
            case 1: {
                // 清除搜尋紀錄
                SearchActivity activity = (SearchActivity) target;
                activity.mSearchResultContainerView.setVisibility(View.INVISIBLE);
                activity.mRecordFlexbox.removeAllViews();
                // The saved "search_record" value and the in-memory list are both cleared, so the
                // history does not come back from either source.
                Prefs.set(activity, "search_record", "");
                activity.searchRecords.clear();
                activity.mSearchRecordContainerView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                SearchActivity activity = (SearchActivity) target;
                activity.mSearchRecordContainerView.setVisibility(View.VISIBLE);
                activity.mEmptyView.setVisibility(View.GONE);
                activity.mSearchResultContainerView.setVisibility(View.INVISIBLE);
                // Unlike action 0, the watcher stays attached here, so emptying the field also
                // notifies searchTextWatcher.
                activity.mSearchEditText.setText("");
                return;
            }
            case 3: {
                SearchActivity activity = (SearchActivity) target;
                String keyword = activity.mSearchEditText.getText().toString();
                // Empty input is ignored: nothing is searched, nothing is added to the history,
                // and the keyboard stays open.
                if (!TextUtils.isEmpty(keyword)) {
                    Utils.hideKeyboard(activity.mSearchEditText);
                    activity.keyword = keyword;
                    activity.addSearchRecord(keyword);
                    activity.searchKeyword(keyword);
                }
                return;
            }
            case 4:
                ((SearchActivity) target).finish();
                return;
            default:
                ((SearchResultAdapter) target).onClick(v);
                return;
        }
    }
}
