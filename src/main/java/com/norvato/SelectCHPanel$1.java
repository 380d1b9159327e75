/*
 * Handles a tap on a channel row. It reports the tapped element to the panel's listener, moves the
 * highlight from the old selectedIndex to the tapped row and redraws the list. It then logs an
 * analytics click with the row's title and program name joined by "|".
 */
package com.norvato;

import android.view.View;
import android.widget.AdapterView;

import tl.android.mod.analytics.AnalyticsHelper;
import tl.android.mod.model.Element;

class SelectCHPanel$1 implements AdapterView.OnItemClickListener {
    public final SelectCHPanel panel;
    public SelectCHPanel$1(SelectCHPanel panel) {
        this.panel = panel;
    }
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        if (panel.eventListener != null) {
            // SelectCHPanel$4 builds elements and programItems in the same order, so the row
            // position picks the matching element.
            final Element programItem = (Element)panel.elements.get(index);
            panel.eventListener.onProgramEvent(4096, 257, programItem);
        }

        ((SelectCHPanel.ProgramItem)panel.programItems.get(panel.selectedIndex)).selected = false;
        panel.selectedIndex = index;
        ((SelectCHPanel.ProgramItem)panel.programItems.get(index)).selected = true;
        // Redrawing applies the changed selected flags to the visible rows.
        panel.adapter.notifyDataSetChanged();

        final String programName = ((SelectCHPanel.ProgramItem)panel.programItems.get(index)).title + "|" + ((SelectCHPanel.ProgramItem)panel.programItems.get(index)).programName;
        AnalyticsHelper.logEvent(panel.context, "Content_Click_Event", "頻道轉台", "卡片點擊", programName);
    }
}
