/*
 * Binds a plain list of appliances into RecyclerView cells showing name, estimated monthly energy
 * and daily hours. Each cell also highlights selected appliances and starts a drag carrying the
 * appliance id when long-pressed.
 */
package ae.gov.dalvorix.solarpower.adapter;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.model.Appliance;

import android.content.ClipData;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class Appliance2Adapter extends RecyclerView.Adapter<Appliance2Adapter.ApplianceHolder> {

    /**
     * Held by reference, so changes made to the caller's list appear here after a notify call.
     */
    private ArrayList<Appliance> dataset;

    public Appliance2Adapter(ArrayList<Appliance> dataset) {
        this.dataset = dataset;
    }

    @Override
    public ApplianceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appliance, parent, false);
        return new ApplianceHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplianceHolder holder, int position) {
        final Appliance item = dataset.get(position);
        holder.name.setText(item.getName());

        // Wattage times hours per day times days per month gives watt-hours, shown in kilowatt-hours,
        // e.g. 100 × 5 × 30 = 15000 Wh shows as 15.00.
        double result = item.getTotalWattage() * item.getHoursPerDay() * item.getDayPerMonth() / 1000;
        // The label reads "kw/month" although the value is kilowatt-hours per month.
        holder.wattage.setText(String.format(Locale.getDefault(), "%.2f kw/month", result));

        // "%.0f" rounds to whole hours, so 0.5 hours shows as "0" or "1" depending on rounding.
        holder.hoursPerDay.setText(String.format(Locale.getDefault(), "%.0f hrs used per day", item.getHoursPerDay()));

        // Any positive selection count gives a blue border; zero or less gives a transparent one.
        if (item.getSelectedCount() > 0) {
            holder.frame.setBackgroundResource(R.drawable.shape_border_blue);
        } else {
            holder.frame.setBackgroundResource(R.drawable.shape_border_trans);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The drop target gets the appliance id as plain text under the clip label "id".
                ClipData data = ClipData.newPlainText("id", String.valueOf(item.getId()));
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
                ViewCompat.startDragAndDrop(view, data, shadow, null, 0);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }


    /**
     * Looks up the four child views once per holder so binding does not search the layout again.
     */
    static class ApplianceHolder extends RecyclerView.ViewHolder {

        public TextView name, wattage, hoursPerDay;

        public View frame;

        public ApplianceHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            wattage = itemView.findViewById(R.id.wattage);
            hoursPerDay = itemView.findViewById(R.id.hoursPerDay);

            frame = itemView.findViewById(R.id.frame);
        }

    }
}
