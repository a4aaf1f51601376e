/*
 * Drives a multi-type grid of appliance cells in which item type 0 shows a full appliance and type
 * 1 shows the "add appliance" cell. Binding fills type 0 cells with name, wattage, a usage line
 * such as "2 Hours x 30 Days" and an image, and marks selected ones with a blue border. A long
 * press on a regular cell starts a drag whose clip data is the appliance id, which a drop target
 * elsewhere can read back.
 */
package ae.gov.dalvorix.solarpower.adapter;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.model.Appliance;

import android.content.ClipData;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class ApplianceAdapter extends BaseMultiItemQuickAdapter<Appliance, BaseViewHolder> {

    public ApplianceAdapter(List<Appliance> listItems) {
        super(listItems);

        // 1 = "add appliance" cell, 0 = regular appliance cell
        addItemType(1, R.layout.item_add_appliance);
        addItemType(0, R.layout.item_appliance);

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked entry is read from the adapter's own data list by the position the
                // library reports.
                Appliance appliance = (Appliance) adapter.getData().get(position);

                // The add cell consumes the long press without starting a drag.
                if (appliance.getItemType() == 1) return true;

                // The id travels as text, so the receiver must parse it back into a number.
                ClipData data = ClipData.newPlainText("id", String.valueOf(appliance.getId()));
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
                ViewCompat.startDragAndDrop(view, data, shadow, null, 0);
                return true;
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Appliance item) {

        try {
            // Only type 0 cells are filled; the add cell shows its layout as inflated.
            switch (helper.getItemViewType()) {
                case 0:

                    helper.setText(R.id.name, item.getName());

                    helper.setText(R.id.wattage, String.format(Locale.getDefault(), "%s Watts", item.getWattage()));

                    double hoursPerDay = item.getHoursPerDay();

                    // The words "Hours" and "Days" are drawn at 75% of the surrounding text size.
                    SpannableString spannableHours = new SpannableString("Hours");
                    spannableHours.setSpan(new RelativeSizeSpan(0.75f), 0, spannableHours.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString spannableDays = new SpannableString("Days");
                    spannableDays.setSpan(new RelativeSizeSpan(0.75f), 0, spannableDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableStringBuilder builder = new SpannableStringBuilder();

                    // Under one hour keeps a decimal, so 0.5 shows as "0.5 "; from one hour up it
                    // is whole, so 3.0 shows as "3 ".
                    if (hoursPerDay < 1) {
                        builder.append(String.format(Locale.getDefault(), "%.1f ", item.getHoursPerDay()));
                    } else {
                        builder.append(String.format(Locale.getDefault(), "%.0f ", item.getHoursPerDay()));
                    }

                    builder.append(spannableHours);
                    builder.append(" x ");
                    builder.append(String.format(Locale.getDefault(), "%s ", item.getDayPerMonth()));
                    builder.append(spannableDays);

                    ((TextView) helper.getView(R.id.hoursPerDay)).setText(builder);

                    // The image id is a drawable resource id, which Glide loads directly.
                    Glide.with(mContext).load(item.getImageId()).into(((ImageView) helper.getView(R.id.image)));

                    // A positive selection count gives a blue border, otherwise a transparent one,
                    // so recycled cells are always reset.
                    if (item.getSelectedCount() > 0) {
                        helper.getView(R.id.frame).setBackgroundResource(R.drawable.shape_border_blue);
                    } else {
                        helper.getView(R.id.frame).setBackgroundResource(R.drawable.shape_border_trans);
                    }

                    break;
            }
        } catch (Exception ex) {

        }

    }
}
