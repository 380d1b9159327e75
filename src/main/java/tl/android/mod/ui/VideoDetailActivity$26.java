/*
 * Builds and shows a dialog listing the video's directors and actors as chips in two flexbox
 * layouts from alertdialog_actordirector. Each chip gets its own listener holding its name, which
 * opens search for that name. The close text gets a listener holding the created dialog.
 */
package tl.android.mod.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.VodMetaData;

class VideoDetailActivity$26 implements View.OnClickListener {
    public final VideoDetailActivity activity;
    public final VodMetaData metaDataVodK;

    public VideoDetailActivity$26(final VideoDetailActivity activity, final VodMetaData metaDataVodK) {
        this.activity = activity;
        this.metaDataVodK = metaDataVodK;
    }

    @Override
    public void onClick(final View onClickListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        final View inflate = this.activity.getLayoutInflater().inflate(R.layout.alertdialog_actordirector, null);
        builder.setView(inflate);
        // The dialog is created before the chips are added so that the close listener can hold it.
        // Views added to the inflated layout afterwards still appear when the dialog is shown.
        final AlertDialog create = builder.create();
        final FlexboxLayout directorFL = (FlexboxLayout) inflate.findViewById(R.id.director_flexbox);
        final FlexboxLayout actorFL = (FlexboxLayout) inflate.findViewById(R.id.actors_flexbox);
        // The directors section is filled only when the director string is non-empty; otherwise
        // its flexbox keeps what the layout inflated. An exception while adding chips stops only
        // this section, so the actors section still runs.
        if (!TextUtils.isEmpty((CharSequence) this.metaDataVodK.getDirector())) {

            try {
                directorFL.removeAllViews();
                for (final String pname : (List<String>) this.metaDataVodK.getDirectorList()) {
                    this.activity.addChip(directorFL, pname, new VideoDetailActivity$26$1(this, pname));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same rule for actors: an empty actors string leaves the flexbox untouched, and existing
        // views are cleared before the chips are added.
        if (!TextUtils.isEmpty(this.metaDataVodK.getActors())) {

            try {
                actorFL.removeAllViews();
                for (final String actor : (List<String>) this.metaDataVodK.getActorsList()) {
                    this.activity.addChip(actorFL, actor, new VideoDetailActivity$26$2(this, actor));
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        ((TextView) inflate.findViewById(R.id.tv_close)).setOnClickListener((View.OnClickListener) new VideoDetailActivity$26$3(create));
        create.show();
    }
}
