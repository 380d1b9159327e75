/*
 * Extends ShareActionProvider with accessors for a sorted list of ResolveInfo targets, optionally
 * with weights, and a string-based activity selection. The constructor and each method throw
 * RuntimeException here.
 */
package android.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.LinkedHashMap;
import java.util.List;

public class ShareActionProviderEx extends ShareActionProvider {
    public ShareActionProviderEx(Context context) { super((Context) null); throw new RuntimeException("Stub!"); }

    public LinkedHashMap<ResolveInfo, Float> getSortedListAndWeight() { throw new RuntimeException("Stub!"); }

    public Intent activitySelected(String intent) { throw new RuntimeException("Stub!"); }

    public List<ResolveInfo> getSortedList() { throw new RuntimeException("Stub!"); }
}
