/*
 * Lists selected appliances with each one's percentage from ResultManager as text and as a yellow
 * progress bar. Tapping delete lowers the appliance's selection count, saves it, rebuilds the list
 * from the database and then tells the ItemListener so the owner can update.
 */
package ae.gov.dalvorix.solarpower.adapter;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.ResultManager;
import ae.gov.dalvorix.solarpower.model.Appliance;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectedApplianceAdapter extends BaseQuickAdapter<Appliance, BaseViewHolder> {

    /**
     * Called after each delete so the owner can react to the changed selection.
     */
    private ItemListener itemListener;

    public SelectedApplianceAdapter(List<Appliance> feedItemList, ItemListener itemListener) {
        super(R.layout.item_selected_appliance, feedItemList);

        this.itemListener = itemListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Appliance item) {

        try {
            // The same percentage drives both the label and the progress bar.
            int percent = ResultManager.getInstance().getPercentage(item);

            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.percentage, percent + "%");
            ((ProgressBar) helper.getView(R.id.progressBar)).setProgress(percent);

            ((ProgressBar) helper.getView(R.id.progressBar)).getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.app_yellow), PorterDuff.Mode.SRC_IN);

            helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Lowers the count by one and saves it before the list is rebuilt, so the
                    // reload from the database reflects the change.
                    item.decreaseSelectedCount();
                    DatabaseManager.getInstance().updateAppliance(item);

                    remove(helper.getAdapterPosition());

                    // The whole list is replaced with the database's selected appliances including
                    // duplicates, so a removed row reappears if it is still selected.
                    replaceData(DatabaseManager.getInstance().getSelectedAppliancesWithDuplicate());
                    itemListener.onDelete();

                }
            });

            Glide.with(mContext).load(item.getImageId()).into(((ImageView) helper.getView(R.id.image)));
        } catch (Exception ex) {

        }

    }

    /**
     * Receives a callback after a delete has been saved and the list reloaded.
     */
    public interface ItemListener {
        void onDelete();
    }

}
