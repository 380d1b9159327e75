/*
 * Lists redeemed promo codes, one promo_code_cell row per RedeemInfo, showing the event name, the
 * code and the redeem date and time. Tapping a row's detail text builds an AlertDialog whose body
 * lists each ProductAuthorization of that redemption with its product name, description and
 * authorization period. The Activity supplies string resources, the layout inflater and the dialog
 * host, so it has to stay alive while rows are bound and clicked. The list is kept by reference
 * and its size sets the row count.
 */
package tl.android.mod.menu.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.joda.time.base.AbstractDateTime;

import tl.android.mod.menu.R;
import tl.android.mod.menu.model.ProductAuthorization;
import tl.android.mod.menu.model.RedeemInfo;

public class PromoCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ViewGroup viewGroup;
    /**
     * Used for getString, getLayoutInflater and as the dialog's owner.
     */
    Activity activity;
    /**
     * Must be non-null; getItemCount reads its size.
     */
    List<RedeemInfo> redeeminfos;

    public PromoCodeAdapter(Activity activity , List<RedeemInfo> redeeminfos) {
        this.redeeminfos = redeeminfos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return redeeminfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // This cast holds because onCreateViewHolder only ever creates PromoCodeViewHolder.
        PromoCodeViewHolder promoCodeViewHolder = (PromoCodeViewHolder) holder;
        final RedeemInfo redeemInfo = redeeminfos.get(position);
        promoCodeViewHolder.title_text.setText(redeemInfo.getEventName());
        promoCodeViewHolder.promo_code_tv.setText(redeemInfo.getRedeemCode());

        // Joda's month of year is 1-based, so it goes into redeem_pattern as-is, with year, day
        // and an "HH:mm" time. With no date-time, exchanged_time_tv is cleared.
        AbstractDateTime dateTime = redeemInfo.getRedeemTimeAsDateTime();
        if(dateTime!=null){
            promoCodeViewHolder.exchanged_time_tv.setText(
                    String.format(activity.getString(R.string.redeem_pattern),
                            dateTime.getYear(),
                            dateTime.getMonthOfYear(),
                            dateTime.getDayOfMonth(),
                            redeemInfo.getRedeemTime("HH:mm")));
        }else{
            promoCodeViewHolder.exchanged_time_tv.setText("");
        }

        // Replaced on each bind; it captures the redeemInfo of the current position, so a recycled
        // row opens the right details.
        promoCodeViewHolder.detail_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialog);
                // Inflated with no parent because the dialog hosts the view, so the root's layout_
                // attributes from XML are not applied.
                LinearLayout linearLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.redeem_detail_dialog, null);

                // Fills the dialog body before it is shown, one child row per authorization.
                addRedeemDetailView(linearLayout,redeemInfo.getProductAuthorization());
                builder.setView(linearLayout);

                // The handler is empty; AlertDialog dismisses itself when a button is pressed, so
                // the button only closes the dialog.
                builder.setPositiveButton("確認", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

                // A new dialog is built and shown on every tap.
                builder.show();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_code_cell,parent,false);
        return new PromoCodeViewHolder(view);
    }

    /**
     * Appends rows to the redeem_detail_dialog_linealayout container in list order. An empty list
     * leaves the container with no rows, and a null list throws in the for loop.
     */
    private void addRedeemDetailView(LinearLayout linearLayout, List<ProductAuthorization> productAuthorizations) {
        LinearLayout product_linearlayout = linearLayout.findViewById(R.id.redeem_detail_dialog_linealayout);

        for(ProductAuthorization productAuthorization : productAuthorizations){
            // Each authorization gets its own inflated row, added to the container below.
            View view = activity.getLayoutInflater().inflate(R.layout.list_item_redeem_detail, null);

            TextView product_name_textview = view.findViewById(R.id.product_name_textview);
            // The name is shown with a leading asterisk.
            product_name_textview.setText("*" + productAuthorization.getProductInfo().getName());

            TextView product_description_textview = view.findViewById(R.id.product_description_textview);
            product_description_textview.setText(productAuthorization.getProductInfo().getDescription());

            TextView start_end_time_textview = view.findViewById(R.id.start_end_time_textview);
            // Both times use the same "yyyy/MM/dd HH:mm" pattern so the period reads consistently.
            String startTime = productAuthorization.getAuthStartTime("yyyy/MM/dd HH:mm");
            String endTime = productAuthorization.getAuthEndTime("yyyy/MM/dd HH:mm");

            // If either end is empty the period line is left blank rather than half-filled, for
            // example a known start with an empty end gives "".
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                start_end_time_textview.setText("");
            }else{
                // auth_time_pattern receives the start first and then the end.
                start_end_time_textview.setText(String.format(activity.getString(R.string.auth_time_pattern),startTime, endTime));
            }

            product_linearlayout.addView(view);
        }
    }

    /**
     * Finds the row's text views once so onBindViewHolder can fill them without lookups.
     */
    public class PromoCodeViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public TextView title_text;
        public TextView exchanged_time_tv;
        public TextView used_tv;
        public TextView detail_tv;
        public TextView promo_code_tv;

        public PromoCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title_text = view.findViewById(R.id.title_text);
            used_tv = view.findViewById(R.id.used_tv);
            detail_tv = view.findViewById(R.id.detail_tv);
            promo_code_tv = view.findViewById(R.id.promo_code_tv);
            exchanged_time_tv = view.findViewById(R.id.exchanged_time_tv);
        }
    }
}
