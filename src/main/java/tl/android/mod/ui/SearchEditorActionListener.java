/*
 * Starts a search when the soft keyboard's Done action is pressed. It stores the keyword, records
 * it in the history and searches, as the search button does, but it does not hide the keyboard
 * itself.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity activity = this.activity;
        // Other actions, such as Search, Go or a hardware Enter key, are not handled here.
        if (i == EditorInfo.IME_ACTION_DONE) {
            String keyword = activity.mSearchEditText.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                activity.keyword = keyword;
                activity.addSearchRecord(keyword);
                activity.searchKeyword(keyword);
            }
        }
        // Returning false lets TextView's default Done handling still run, and that handling hides
        // the soft keyboard.
        return false;
    }
}
