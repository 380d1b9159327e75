package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.Content;

/**
 * The episodes of one page (20 a page) of a series. The detail screen calls show on every tab
 * choice with open false: the page's episodes then fill its episode container, and a click on one
 * plays it as the detail's play button does. With open true the page's titles open in this screen.
 */
public class EpisodeListActivity extends BaseActivity {
    public static final int PER_PAGE = 20;

    public static void show(Context context, List<Content> vods, boolean ended, String endedNum, int pageIndex, boolean open) {
        if (vods == null) return;
        List<Content> page = vods.subList(Math.min(pageIndex * PER_PAGE, vods.size()), Math.min((pageIndex + 1) * PER_PAGE, vods.size()));
        if (open) {
            ArrayList<String> titles = new ArrayList<>();
            for (Content content : page) titles.add(content.getContentTitle());
            context.startActivity(new Intent(context, EpisodeListActivity.class).putStringArrayListExtra("titles", titles));
        } else if (context instanceof VideoDetailActivity) {
            VideoDetailActivity detail = (VideoDetailActivity) context;
            detail.mEpisodeContainerView.removeAllViews();
            for (Content content : page) {
                View item = LayoutInflater.from(context).inflate(R.layout.list_item_episode, detail.mEpisodeContainerView, false);
                ((TextView) item.findViewById(R.id.title_text)).setText(content.getContentTitle());
                // the play mark shows on the episode the detail screen plays
                item.findViewById(R.id.btn_play).setVisibility(content.getContentId().equals(detail.currentContentId) ? View.VISIBLE : View.GONE);
                item.setOnClickListener(v -> detail.startPlayback(content));
                detail.mEpisodeContainerView.addView(item);
            }
        }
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
