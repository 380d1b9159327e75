/*
 * Shows a small numeric remote-control keypad as a borderless, transparent dialog. Each of the ten
 * digit keys, OK and back sends one key name through a new RemoteController, after loading its
 * account. The static active flag is set in onCreate and cleared in onDestroy, so other code can
 * tell whether the dialog is alive.
 */
package tl.android.mod.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import tl.android.mod.R;
import tl.android.mod.remotecontroller.RemoteController;

public final class SmallRCFragment extends DialogFragment {
    public View rootView;
    /**
     * Static, so it is shared by every instance. A second dialog's onDestroy clears it even if
     * another one is still shown.
     */
    public static boolean active = false;

    /**
     * Index order matters: the button array below uses positions 0 to 10 of this list, and the
     * back control uses position 11, "DELETE".
     */
    public final String[] buttonLabels = new String[]{"NUM0", "NUM1", "NUM2", "NUM3", "NUM4", "NUM5", "NUM6", "NUM7",
            "NUM8", "NUM9", "OK", "DELETE"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        active = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set. This is why it
        // happens here, ahead of returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.smallrcdialogfragment, container, false);
        // The order must match buttonLabels. For example, btn_7 is at index 7, so a tap sends
        // "NUM7", and btn_ok at index 10 sends "OK".
        final Button[] buttons = {
                (Button) rootView.findViewById(R.id.btn_0),
                (Button) rootView.findViewById(R.id.btn_1),
                (Button) rootView.findViewById(R.id.btn_2),
                (Button) rootView.findViewById(R.id.btn_3),
                (Button) rootView.findViewById(R.id.btn_4),
                (Button) rootView.findViewById(R.id.btn_5),
                (Button) rootView.findViewById(R.id.btn_6),
                (Button) rootView.findViewById(R.id.btn_7),
                (Button) rootView.findViewById(R.id.btn_8),
                (Button) rootView.findViewById(R.id.btn_9),
                (Button) rootView.findViewById(R.id.btn_ok)
        };

        for (int i = 0; i < buttons.length; i++) {
            // The loop variable is copied into a final local so each anonymous listener captures
            // its own index.
            final int j = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A fresh controller is built and its account loaded on every tap, so no
                    // controller state carries over between presses.
                    RemoteController rc = new RemoteController(getActivity());
                    rc.loadAccount();
                    rc.sendKey(buttonLabels[j]);
                }
            });
        }

        RelativeLayout rl_back = (RelativeLayout) rootView.findViewById(R.id.btn_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                RemoteController rc = new RemoteController(getActivity());
                rc.loadAccount();
                rc.sendKey(buttonLabels[11]);
            }
        });

        RelativeLayout rl_close = (RelativeLayout) rootView.findViewById(R.id.ll_close);
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SmallRCFragment.this.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public final void onDestroy() {
        active = false;
        super.onDestroy();
    }
}
