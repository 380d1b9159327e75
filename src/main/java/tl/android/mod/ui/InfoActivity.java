/*
 * Shows a screen of device and account details: a toolbar with a title and back arrow above a
 * vertical list of label and value rows. onCreate sets the layout, raises the static isActive
 * flag, looks up the views and then wires the toolbar and list, and onStop lowers the flag. The
 * inner adapter makes one row per entry of infoLabels. Binding picks each value by row index from
 * build properties, fixed strings, the secure Android ID, account data, or network and device
 * identifiers.
 */
package tl.android.mod.ui;

import android.view.LayoutInflater;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import tl.android.mod.R;
import tl.android.mod.menu.model.Login;
import tl.android.mod.menu.util.AccountManager;
import tl.android.mod.menu.util.Utils;

public class InfoActivity extends tl.android.mod.menu.ui.BaseActivity {

    /**
     * True from onCreate until onStop. Being static, it is shared by all instances, so any
     * instance stopping clears it.
     */
    public static boolean isActive;
    /**
     * onBindViewHolder picks each value by index into this array, so reordering or inserting
     * labels needs matching changes to the switch cases.
     */
    public final String[] infoLabels = {
            "\u88dd\u7f6e\u540d\u7a31",      // 裝置名稱
            "APP \u7248\u672c",              // APP 版本
            "Android\u7248\u672c",             // Android版本
            "DRM" + "\u7248\u672c",             // DRM版本
            "CAID",
            "SCC\u7248\u672c",    // SCC版本
            "SCC\u74b0\u5883",              // SCC環境
            "\u6703\u54e1\u5e33\u865f",              // 會員帳號
            "Session ID",
            "IP Address",
            "Serial No.",
            "Device ID"
    };
    public RecyclerView recyclerView;
    public TextView barTextView;
    public TextView rightTextView;
    public ImageView backArrowImageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        isActive = true;
        Utils.adjustStatusBarOverlay(this);
        // Binding runs after setContentView so the view hierarchy exists; the fields below are
        // still looked up by hand.
        ButterKnife.bind(this);
        // Must come before initToolBar, which dereferences the fields set here.
        initViewComponent();
        initToolBar();
    }

    private void initViewComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        backArrowImageView = findViewById(R.id.back_arrow_imageView);
        barTextView = findViewById(R.id.bar_text_tv);
        rightTextView = findViewById(R.id.right_tv);
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        initStatusBar();
        barTextView.setText(getResources().getString(R.string.device_info));
        // INVISIBLE rather than GONE keeps the right-hand slot's space, so the title's position
        // does not shift.
        rightTextView.setVisibility(View.INVISIBLE);
        backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed as the Context that the adapter uses for the content resolver and
        // account lookups.
        recyclerView.setAdapter(new InfoAdapter(this));
    }

    @Override
    public final void onStop() {
        // The flag is cleared before the base class's onStop runs.
        isActive = false;
        super.onStop();
    }

    public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context;

        public InfoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            InfoHolder infoHolder = new InfoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_info, viewGroup, false));
            infoHolder.nameTextView = infoHolder.itemView.findViewById(R.id.name_textView);
            infoHolder.valueTextView = infoHolder.itemView.findViewById(R.id.value_textview);
            return infoHolder;
        }

        @Override
        public final int getItemCount() {
            // The row count follows the label array. An index with no case in the switch would
            // keep its empty value.
            return infoLabels.length;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            String label;
            String value = "";
            // Separator between brand and model, so a brand of "X" and a model of "Y" display as
            // "X  Y".
            final String cr = "  ";

            label = infoLabels[i];
            switch (i) {
                case 0:
                    value = Build.BRAND + cr + Build.MODEL;
                    break;
                case 1:
                    value = "3.0.260 (202610300840)";
                    break;
                case 2:
                    value = Build.VERSION.RELEASE;
                    break;
                case 3:
                    value = "4.2.3.2";
                    break;
                case 4:
                    // The secure Android ID is what appears under the CAID label.
                    value = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    break;
                case 5:
                    value = "1.0";
                    break;
                case 6:
                    value = "Production";
                    break;
                case 7:
                    value = AccountManager.getLoginId(context);
                    break;
                case 8:
                    value = AccountManager.getSessionId(context);
                    break;
                case 9:
                    value = Utils.getIpAddress();
                    break;
                case 10:
                    // With no stored login, the serial number row shows an empty string.
                    Login login = AccountManager.getLogin(context);
                    value = login != null ? login.getSerialNo() : "";
                    break;
                case 11:
                    value = Utils.getMacUUID(context);
                    break;
            }

            // The cast holds because onCreateViewHolder only ever creates InfoHolder.
            InfoHolder infoHolder = (InfoHolder) viewHolder;
            infoHolder.nameTextView.setText(label);
            infoHolder.valueTextView.setText(value);
        }

        public class InfoHolder extends RecyclerView.ViewHolder {
            public TextView nameTextView;
            public TextView valueTextView;

            public InfoHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
