package tl.android.mod.ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Purchase records screen, opened from side-menu entry 4 once the order password was accepted
 * (MainActivity$19 stores the key the check returned). Its layout is not part of the first commit;
 * the fields are those PurchaseRecordActivity_ViewBinding binds.
 */
public class PurchaseRecordActivity extends BaseActivity {
    public static String orderKey;

    public Toolbar mToolbar;
    public TextView mTitleTextView;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
}
