/*
 * Handles the UI layout response for SelectCHPanel. Like GestureSelectCH$2, it first removes type
 * "10" elements whose channel number matches a product in the first favorites entry. If the
 * activity is still available, it then rebuilds programItems with each row's title, padded channel
 * number, time range and current program name. It flags the row matching selectedChannel. The
 * adapter is notified at the end, so show must have created it before a response arrives.
 */
package com.norvato;

import android.view.View;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.Element;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.Program;
import tl.android.mod.model.UIInfo;
import tl.android.mod.util.Availability;
import tl.android.mod.menu.util.RxHelper;

class SelectCHPanel$4 extends RxHelper.ProgressDisposableSubscriber
{
    public final SelectCHPanel panel;
    public SelectCHPanel$4(SelectCHPanel panel, View view) {
        super(view, "getUILayoutById");
        this.panel = panel;
    }

    @Override
    public final void onNext(Object o)
    {
        UIInfo.Response response = (UIInfo.Response) o;
        List uiInfos = response.getUiInfos();

        // Drop the channels that match a product of the first favorite list
        ArrayList matchedElements = new ArrayList();
        for (Object item : uiInfos)
        {
            UIInfo ui = (UIInfo) item;
            if (ui.getType().equals("10"))
            {
                List channels = ui.getElements();
                for (int i = 0; i < channels.size(); i++)
                {
                    Element element = (Element)channels.get(i);
                    String channelNumber = element.channelNumber;
                    ArrayList favorites = panel.favorites;
                    if (favorites != null)
                    {
                        boolean matched = false;
                        // A non-numeric channel number or a product without channels throws. The
                        // exception is caught per product, so the remaining products are still checked.
                        try {
                            if (!favorites.isEmpty()) {
                                for (int num = 0; num < ((MyFavorite)favorites.get(0)).getFavoriteProducts().size(); num++) {
                                    try {
                                    FavoriteProduct favoriteProduct = ((MyFavorite)favorites.get(0)).getFavoriteProducts().get(num);
                                    // Both sides are compared as integers, so "7" and "007" match.
                                    if (Integer.parseInt(favoriteProduct.getProductInfo().getChannelNumber()) == Integer.parseInt(channelNumber)) {
                                        matched = true;
                                        break;
                                    }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if (matched) {
                            matchedElements.add(element);
                        }
                    }
                }
                // Matches are removed only after the scan, which keeps the index loop over
                // channels stable.
                if (matchedElements.size() > 0) {
                    for (int i = 0; i < matchedElements.size(); i++) {
                        channels.remove(matchedElements.get(i));
                    }
                }
            }
        }

        // When the activity is unavailable, programItems keeps its old rows, but the adapter is
        // still notified below.
        if (Availability.isAvailable((RxAppCompatActivity)panel.context)) {
            for (Object item : uiInfos)
            {
                UIInfo ui = (UIInfo) item;
                if (ui.getType().equals("10"))
                {
                    List channels = ui.getElements();
                    panel.programItems.clear();
                    // Resetting to 0 keeps the index in range when no channel matches. In that
                    // case no row carries the selected flag.
                    panel.selectedIndex = 0;
                    panel.elements = channels;
                    int i = 0;
                    while (i < channels.size()) {
                        Element element = (Element)channels.get(i);
                        SelectCHPanel.ProgramItem programItem = new SelectCHPanel.ProgramItem();
                        programItem.selected = false;
                        programItem.title = element.getTitle();

                        String channelNumber = element.channelNumber;
                        // Short numbers are padded to three digits, so "7" becomes "007" and "42"
                        // becomes "042". Numbers of three or more characters are kept as they are.
                        if (channelNumber.length() < 3) {
                            channelNumber = new DecimalFormat("000").format(Integer.valueOf(channelNumber));
                        }
                        programItem.channelNumber = channelNumber;

                        final Program currentProgram = element.getCurrentProgram();
                        String timeName = "";
                        if (currentProgram != null) {
                            // The start time is formatted as HH:mm and joined to the text of
                            // formatEndTime with "-". Without a current program, both the time and
                            // the name stay empty.
                            timeName = (timeName = currentProgram.formatStartTime("HH:mm")) + "-" + currentProgram.formatEndTime();
                        }
                        programItem.time = timeName;

                        String programName = "";
                        if (currentProgram != null) {
                            programName = currentProgram.getTitle();
                        }
                        programItem.programName = programName;

                        // This compares against the unpadded channel number, so a selectedChannel
                        // of "7" matches a row shown as "007". selectedChannel must be non-null,
                        // as setCategory sets it.
                        if (panel.selectedChannel.equals(element.channelNumber)) {
                            programItem.selected = true;
                            panel.selectedIndex = i;
                        }

                        panel.programItems.add(programItem);
                        i += 1;
                    }
                }
            }
        }

        // The ListView reads programItems only through the adapter, so the new rows appear only
        // after this notification.
        panel.adapter.notifyDataSetChanged();
    }
}
