/*
 * Handles the UI layout response for GestureSelectCH in two passes over the returned UI infos. The
 * first pass removes, from every info of type "10", each element whose channel number matches a
 * channel number in a product of the first favorites entry. The second pass builds programItems
 * from the remaining elements and points the owner's elements at the same list. It also sets
 * selectedIndex to the element whose content key matches selectedElement. GestureSelectCH$1 fills
 * favorites before this runs, so the filter sees the freshly loaded list.
 */
package com.norvato;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tl.android.mod.model.Element;
import tl.android.mod.model.FavoriteProduct;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.model.UIInfo;
import tl.android.mod.menu.util.RxHelper;

class GestureSelectCH$2 extends RxHelper.ProgressDisposableSubscriber
{
    public final GestureSelectCH gestureSelect;

    public GestureSelectCH$2(GestureSelectCH gestureSelect, View view)
    {
        super(view, "getUILayoutById");
        this.gestureSelect = gestureSelect;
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
                List elements = ui.getElements();
                for (int i = 0; i < elements.size(); i++)
                {
                    Element element = (Element)elements.get(i);
                    String channelNumber = element.channelNumber;
                    ArrayList favorites = gestureSelect.favorites;
                    // With an empty favorites list no product is checked, so no element is
                    // removed.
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
                                    // Both sides are compared as integers, so a product channel
                                    // "7" matches an element channel "007".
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
                // Removal waits until the scan is done, so the index loop over elements never
                // skips an item because of a shift.
                if (matchedElements.size() > 0) {
                    for (int i = 0; i < matchedElements.size(); i++) {
                        elements.remove(matchedElements.get(i));
                    }
                }
            }
        }

        for (Object item : uiInfos)
        {
            UIInfo ui = (UIInfo) item;
            if (ui.getType().equals("10"))
            {
                List elements = ui.getElements();
                ArrayList programItems = gestureSelect.programItems;
                // The list is cleared for each type "10" info, so if several infos have that type,
                // only the last one's elements stay in programItems and elements.
                programItems.clear();
                gestureSelect.elements = elements;
                int i = 0;
                while (i < elements.size())
                {
                    Element element = (Element)elements.get(i);
                    GestureSelectCH.ProgramItem programItem = new GestureSelectCH.ProgramItem();
                    programItem.element = element;

                    programItems.add(programItem);

                    Element selectedElement = gestureSelect.selectedElement;
                    // selectedIndex is not reset beforehand, so it keeps its old value when
                    // nothing matches. If content keys repeat, the last match wins.
                    if (selectedElement != null && element.getContentPk().equals(selectedElement.getContentPk()))
                    {
                        gestureSelect.selectedIndex = i;
                    }
                    i += 1;
                }
            }
        }
    }
}
