package tl.android.mod.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Full description of a title: the detail screen's "expand" strings (year, genre, language,
 * country, subcategory, rating, IMDb rating, quality, director, actors, length, description), one
 * a line, empty ones left out.
 */
public class OverviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> lines = getIntent().getStringArrayListExtra("expand");
        StringBuilder text = new StringBuilder();
        if (lines != null) {
            for (String line : lines) {
                if (!TextUtils.isEmpty(line) && !TextUtils.isEmpty(line.trim())) {
                    text.append(line.trim()).append('\n');
                }
            }
        }
        TextView textView = new TextView(this);
        textView.setText(text.toString().trim());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
