/*
 * Handles a click by opening VodFilterActivity with a filter already chosen. The element's link is
 * the filter and the program's id is the sub-filter.
 */
package tl.android.mod.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tl.android.mod.model.Element;
import tl.android.mod.model.Program;

class ElementBuilder$49 implements View.OnClickListener {
    public final Context val$context;
    public final Element val$element;
    public final Program val$program;

    public ElementBuilder$49(Context context, Element element, Program program) {
        this.val$context = context;
        this.val$element = element;
        this.val$program = program;
    }

    @Override
    public final void onClick(View view) {
        String filter = this.val$element.getLink();
        String subFilter = this.val$program.getId();
        int defaultIndex = VodFilterActivity.DEFAULT_INDEX;
        Context context;
        Intent intent = new Intent(context = this.val$context, VodFilterActivity.class);
        Bundle bundle = new Bundle();
        // VodFilterActivity must read these keys from the Bundle under the "bundle" extra.
        // Example: link "movies" and program id "42" arrive as filter "movies" and sub_filter
        // "42".
        bundle.putString("filter", filter);
        bundle.putString("sub_filter", subFilter);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
