/*
 * Lets the user pick which menu entry opens as home and saves the choice as an index in
 * preferences. onCreate builds the option names: a fixed system-default label first, then the name
 * of each MenuInfo decoded from the JSON map in the "myHomePage" extra. buildViews inflates one
 * radio row per name, checks the row matching the saved preference, and saves on each new
 * selection. Stored values are row index minus one, so row 0 is stored as -1 and row 3 as 2.
 * getMyHomePrefs adds the one back and saveMyHomePrefs subtracts it.
 */
package tl.android.mod.menu.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tl.android.mod.menu.R;
import tl.android.mod.menu.model.MenuInfo;
import tl.android.mod.menu.util.LOG;
import tl.android.mod.menu.util.Prefs;
import tl.android.mod.menu.util.Utils;
import tl.android.mod.menu.util.ValueParser;

public class SettingMyHomeActivity extends BaseActivity {

  private Activity activity = this;
  /**
   * Intent extra key holding the JSON map of menu entries.
   */
  private static final String MY_HOME_PAGE = "myHomePage";
  /**
   * Stored value for the system-default row, which is row 0.
   */
  public static final int TAB_SYSTEM_DEFAULT = -1;
  private static final String SYSTEM_DEFAULT = "系統預設";

  Toolbar mToolbar;

  TextView bar_text_tv;

  ImageView back_arrow_imageView;

  RadioGroup setting_my_home_radio_group;

  private Map<String, MenuInfo> mMenuMaps;
  /**
   * Row order matches this list: the default label at index 0, then the decoded names in map
   * iteration order.
   */
  private List<String> mMenu = new ArrayList<>();
  private String myHomePage;

  /**
   * The radio buttons sit inside inflated rows rather than directly in the RadioGroup, so the
   * group does not make them exclusive. This list lets unCheckbox clear them by hand.
   */
  private List<RadioButton> radioButtons_list = new ArrayList<>();

  private void buildViews() {
    setSupportActionBar(mToolbar);
    initStatusBar();
    bar_text_tv.setText(getResources().getString(R.string.self_setting_my_home));

    back_arrow_imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    // Already shifted to a row index, so it compares directly with i.
    int myHomePref = getMyHomePrefs();

    for (int i = 0 ; i < mMenu.size(); i++) {
      LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      final View square_view = inflater.inflate(R.layout.item_setting_my_home, null);
      square_view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      final RadioButton radioButton = (RadioButton) square_view.findViewById(R.id.radio_button);

      radioButtons_list.add(radioButton);

      // If the saved index matches no row, for example an entry that is gone from the map, no row
      // starts checked.
      if (i == myHomePref) {
        radioButton.setChecked(true);
      }

      final int position = i;
      radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
          // Clears every button, then restores this one to its new state b.
          unCheckbox();
          // if is select
          if(b) {
            // Saves only on selection, not when a button becomes unchecked.
            saveMyHomePrefs(position);
          }
          radioButton.setChecked(b);
        }
      });

      TextView menu_text_view = square_view.findViewById(R.id.radio_text_view);
      menu_text_view.setText(mMenu.get(i));
      setting_my_home_radio_group.addView(square_view);
    }
  }

  /**
   * Without a saved value it stores -1 (the default) and returns row 0. Otherwise a stored 2
   * becomes row 3.
   */
  private int getMyHomePrefs() {
    if (!Prefs.hasValue(activity, "my_home_index")) {
      Prefs.set(activity, "my_home_index", String.valueOf(TAB_SYSTEM_DEFAULT));
      return 0;
    }
    return ValueParser.parseInt(Prefs.getString(activity, "my_home_index")) + 1;
  }

  private void saveMyHomePrefs(int position) {
    // Row 0 is stored as "-1" and row 3 as "2". The force_update_tab flag is also set to true.
    Prefs.set(activity, "my_home_index", String.valueOf(position - 1));
    Prefs.set(activity, "force_update_tab", Boolean.TRUE);
    LOG.d("save MY_HOME_INDEX: " + Prefs.get(activity, "my_home_index"));
  }

  private void unCheckbox() {
    for (RadioButton radioButton: radioButtons_list) {
      radioButton.setChecked(false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_setting_my_home);
    Utils.adjustStatusBarOverlay(this);

    mToolbar = (Toolbar)findViewById(R.id.toolbar);
    bar_text_tv = (TextView)findViewById(R.id.bar_text_tv);
    back_arrow_imageView = (ImageView)findViewById(R.id.back_arrow_imageView);
    setting_my_home_radio_group = (RadioGroup)findViewById(R.id.setting_my_home_radio_group);

    mMenu.add(SYSTEM_DEFAULT);

    // Without this extra only the system-default row is offered.
    if (null != getIntent().getExtras().getString(MY_HOME_PAGE)) {
      myHomePage = getIntent().getExtras().getString(MY_HOME_PAGE);
      Gson gson = new Gson();
      Type type = new TypeToken<Map<String, MenuInfo>>(){}.getType();
      mMenuMaps = gson.fromJson(myHomePage, type);
      for (String key: mMenuMaps.keySet()) {
        MenuInfo menuInfo = mMenuMaps.get(key);
        mMenu.add(menuInfo.getName());
      }
    }

    ButterKnife.bind(this);
    initStatusBar();
    // Runs after mMenu is filled, because buildViews creates one row per entry.
    buildViews();
  }
}
