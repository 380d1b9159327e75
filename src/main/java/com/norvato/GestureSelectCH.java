/*
 * Keeps a channel list and a selected position for gesture-driven channel switching. setCategory
 * stores the selected element, sets channelId and calls loadFavorites. GestureSelectCH$1 stores
 * the fetched list in favorites and calls loadUiLayout, whose GestureSelectCH$2 fills
 * programItems, elements and selectedIndex. moveSelection then steps through programItems and
 * reports each step to the host context. That context must be an RxAppCompatActivity implementing
 * GestureSelectCHEventListener.
 */
package com.norvato;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.OttService;
import tl.android.mod.R;
import tl.android.mod.model.Element;
import tl.android.mod.model.EpgCategory;
import tl.android.mod.util.AccountManager;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

public class GestureSelectCH {
    public String channelId;
    public List categories;
    public Element selectedElement;
    public int selectedIndex;
    public List elements = new ArrayList<>();
    public final boolean autoSelect = true;
    public final ArrayList favorites = new ArrayList();
    public final Context context;
    public final View progressView;
    public final GestureSelectCHEventListener eventListener;
    public ArrayList programItems;

    /**
     * The context is cast to Activity and to the listener, so any other context type throws
     * ClassCastException here.
     */
    public GestureSelectCH(Context context) {
        this.context = context;
        progressView = ((Activity) context).findViewById(R.id.progress);
        eventListener = (GestureSelectCHEventListener) context;
        if (programItems == null) {
            programItems = new ArrayList();
        }
    }

    /**
     * Called from GestureSelectCH$1 once favorites are stored. The request is bound to the
     * activity lifecycle and shows progress on progressView. Nothing happens unless
     * Availability.isAvailable returns true.
     */
    public static void loadUiLayout(GestureSelectCH gestureSelect, String channelId) {
        Context context = gestureSelect.context;
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity) context;
        if (Availability.isAvailable(rxAppCompatActivity)) {
            View progressView = gestureSelect.progressView;
            RxHelper.network(progressView).compose(rxAppCompatActivity.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.getUiLayout(context, 0, channelId, "ottStatus")))
                    .subscribe(new GestureSelectCH$2(gestureSelect, progressView));
        }
    }

    // Moves the selection one item down or up and reports the result (4097/257 moved, 4097/258 at the edge)
    public final void moveSelection(boolean down) {
        ArrayList items = programItems;
        boolean needMove = false;
        if (down) {
            int index = selectedIndex;
            if (items != null) {
                // Moving down stops at the last row. For example, with 5 items and index 4 there
                // is no move, and 258 is reported.
                if (index < items.size() - 1) {
                    index++;
                    needMove = true;
                } else {
                    needMove = false;
                }
                if (needMove)
                    selectedIndex = index;
            }
        } else {
            int index = selectedIndex;
            if (items != null) {
                // A stale index past the end is clamped first. For example, 7 with 3 items becomes
                // 3 and then moves to 2.
                index = Math.min(index, items.size());
                if (index > 0) {
                    index--;
                    needMove = true;
                } else {
                    needMove = false;
                }
                if (needMove)
                    selectedIndex = index;
            }
        }

        if (eventListener != null) {
            if (needMove) {
                // needMove is true only when items was non-null and selectedIndex was just set
                // inside its bounds.
                final ProgramItem programItem = (ProgramItem) items.get(selectedIndex);
                eventListener.onProgramEvent(4097, 257, programItem.element);
            } else {
                // At either edge, or before any list is loaded, no element is passed.
                eventListener.onProgramEvent(4097, 258, null);
            }
        }
    }

    /**
     * The selected element is stored before anything can throw. Any exception, such as from a null
     * category, is printed and the load is skipped.
     */
    public final void setCategory(EpgCategory category, Element element) {
        try {
            selectedElement = element;
            categories = category.getMenuInfo();
            if (autoSelect) {
                // autoSelect is final and true, so channelId is always replaced with this fixed
                // id.
                channelId = "322";
            }
            loadFavorites();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This does nothing until setCategory has stored a non-null element. Passing null makes every
     * later call return early. If no element matches the content key, selectedIndex stays as it
     * was.
     */
    public final void updateSelection(Element selectedElement) {
        if (this.selectedElement == null) {
            return;
        }

        this.selectedElement = selectedElement;
        for (int i = 0; i < elements.size(); i++) {
            Element element = (Element)elements.get(i);
            Element selected = this.selectedElement;
            if (element != null && selected != null && element.getContentPk().equals(selected.getContentPk())) {
                selectedIndex = i;
            }
        }
    }

    /**
     * This is the only entry into the favorites-then-layout chain. Without an available activity
     * and a non-empty session id, programItems is never filled.
     */
    public final void loadFavorites()
    {
        Context context = this.context;
        RxAppCompatActivity rxAppCompatActivity = (RxAppCompatActivity)context;
        if ((Availability.isAvailable(rxAppCompatActivity)) && (!TextUtils.isEmpty(AccountManager.getSessionId(context)))) {
            Flowable flowable = RxHelper.network(context).compose(rxAppCompatActivity.bindToLifecycle())
                    .flatMap(RxHelper.applyIfAvailable(context, OttService.getBlockChannel(context)));
            flowable.subscribe(new GestureSelectCH$1(this, context));
        }
    }

    public interface GestureSelectCHEventListener {
        void onProgramEvent(int typeProgram, int msgShow, Element programItem);
    }

    public static class ProgramItem {
        public Element element;
    }
}
