/*
 * Takes a resolved ContentUrl and switches the activity into casting. It stops the local player,
 * updates the controls for the current mode, fills in the title and cast-position label, registers
 * media listeners and hands the URL to castMedia. The session branch of the cast chooser passes it
 * to castCurrent.
 */
package tl.android.mod.ui.dual;


import tl.android.mod.R;
import tl.android.mod.model.ContentUrl;
import tl.android.mod.util.OnNextListener;

class ChannelDetailDualActivity$38 implements OnNextListener {
    public final ChannelDetailDualActivity activity;

    public ChannelDetailDualActivity$38(ChannelDetailDualActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object obj) {
        activity.mPlayer.onStop();
        activity.updateControlsForMode();

        // The title comes from the current element, then the product, then an empty string, so the
        // cast-position pattern always gets a title argument along with the device name.
        if (activity.mElement != null) {
            activity.mTitleTextView.setText(activity.mElement.getTitle());
            activity.mCastPositionTextView.setText(String.format(
                    activity.getString(R.string.cast_position_pattern),
                    activity.mElement.getTitle(), activity.getCastDeviceName()));
        } else if (activity.mProduct != null) {
            activity.mTitleTextView.setText(activity.mProduct.getProductName());
            activity.mCastPositionTextView.setText(String.format(
                    activity.getString(R.string.cast_position_pattern),
                    activity.mProduct.getProductName(), activity.getCastDeviceName()));
        } else {
            activity.mTitleTextView.setText("");
            activity.mCastPositionTextView.setText(String.format(
                    activity.getString(R.string.cast_position_pattern), "",
                    activity.getCastDeviceName()));
        }

        activity.registerMediaListeners(activity, new ChannelDetailDualActivity$17());

        ContentUrl url = (ContentUrl) obj;
        activity.castMedia(url);
    }
}
