/*
 * Listener that sets the favorite button icon once a favorites result arrives, based on whether
 * the current product id appears in it.
 */
package tl.android.mod.ui;

import java.util.List;

import tl.android.mod.R;
import tl.android.mod.model.MyFavorite;
import tl.android.mod.util.OnNextListener;

class VideoDetailActivity$31 implements OnNextListener {
   public final VideoDetailActivity activity;

   public VideoDetailActivity$31(VideoDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onNext(Object result) {
      // A result that is not a List, or an empty list, leaves the button as it is; only the first
      // MyFavorite is checked.
      if (result instanceof List) {
         List list = (List)result;
         if (list.size() > 0) {
            MyFavorite favorite = (MyFavorite)list.get(0);
            // Uses button_favorite_white when that entry contains getProductId(), otherwise
            // button_favorite.
            this.activity.mBtnFavorite.setImageResource(favorite.containsProductId(this.activity.getProductId()) ? R.mipmap.button_favorite_white : R.mipmap.button_favorite);
         }
      }

   }
}
