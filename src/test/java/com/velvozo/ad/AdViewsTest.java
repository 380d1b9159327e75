/*
 * Robolectric test that inflates the channel detail layout under an AppCompat theme. It drives its
 * two ad slots through pause, resume, release and close without any ad being requested, and checks
 * that they hold no children and measure to zero size.
 */
package com.velvozo.ad;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tl.android.mod.R;

/** The channel screen's ad slots, inflated and driven as the screen does with no ad requested, stay empty and take no room. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    @Test
    public void adSlotsStayEmptyWithoutAd() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat)).inflate(R.layout.activity_channel_detail, null);
        AdView adView = root.findViewById(R.id.adView);
        PreRollAdView preroll = root.findViewById(R.id.preroll);
        preroll.pause();
        preroll.resume();

        // AT_MOST 1000 lets each slot choose any size up to 1000 px, so a zero result means the
        // slot took no room by itself rather than being squeezed.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        for (ViewGroup slot : new ViewGroup[] {adView, preroll}) {
            slot.measure(spec, spec);
            assertEquals(0, slot.getChildCount());
            assertEquals(0, slot.getMeasuredWidth());
            assertEquals(0, slot.getMeasuredHeight());
        }
        // Release and close run after the checks on slots that never had an ad, and the ad view
        // must still have no children.
        adView.releaseAd();
        preroll.closePrerollVideo();
        assertEquals(0, adView.getChildCount());
    }
}
