package tl.android.mod.ui;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * Full-screen controller for the media being cast; CastOptionsProvider opens it from the cast
 * notification and the mini controller. The Cast framework supplies the whole screen.
 */
public class ChromeCastActivity extends ExpandedControllerActivity {
}
