package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.Content;

/**
 * The episodes of one page (20 a page) of a series, by title. The detail screen calls show on
 * every tab choice; the list screen opens only when open is true.
 */
public class EpisodeListActivity extends BaseActivity {
    public static final int PER_PAGE = 20;

    public static void show(Context context, List<Content> vods, boolean ended, String endedNum, int pageIndex, boolean open) {
        if (!open || vods == null) return;
        ArrayList<String> titles = new ArrayList<>();
        for (int i = pageIndex * PER_PAGE; i < vods.size() && i < (pageIndex + 1) * PER_PAGE; i++) {
            titles.add(vods.get(i).getContentTitle());
        }
        context.startActivity(new Intent(context, EpisodeListActivity.class).putStringArrayListExtra("titles", titles));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> titles = getIntent().getStringArrayListExtra("titles");
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                titles != null ? titles : new ArrayList<String>()));
        setContentView(listView);
    }
}
