/*
 * Pages through rooms, giving each page a three-column grid of that room's appliances backed by an
 * ApplianceAdapter. Tapping the add cell opens a dialog that builds a new appliance, saves it
 * through DatabaseManager and inserts it into the grid. Tapping any other cell opens an edit
 * dialog that writes changed numbers back to the same object, saves it and refreshes the cell, and
 * lets user-added appliances be deleted. Each page's adapter is kept in a fixed array indexed by
 * page position so notifyAdapter can refresh every page at once.
 */
package ae.gov.dalvorix.solarpower.adapter;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;
import ae.gov.dalvorix.solarpower.managers.InputFilterMinMax;
import ae.gov.dalvorix.solarpower.managers.Util;
import ae.gov.dalvorix.solarpower.model.Appliance;
import ae.gov.dalvorix.solarpower.model.AppliancePagerItem;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class RoomsPagerAdapter extends PagerAdapter {

    /**
     * Used to get the layout inflater, build dialogs and load images with Glide.
     */
    private Context context;
    /**
     * One entry per page, each pairing a room with its appliance list; the list is held by
     * reference.
     */
    private ArrayList<AppliancePagerItem> appliancePagerItems;

    /**
     * One slot per page of this pager. It holds at most 8 pages; a position of 8 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private ApplianceAdapter[] applianceAdapter = new ApplianceAdapter[8];

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so pages
     * always reflect the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public RoomsPagerAdapter(Context mContext, ArrayList<AppliancePagerItem> appliancePagerItems) {
        this.context = mContext;
        this.appliancePagerItems = appliancePagerItems;
    }

    @Override
    public int getCount() {
        return appliancePagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the room name of the page's item.
        return appliancePagerItems.get(position).getRoom().getName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        assert inflater != null;
        View viewLayout = inflater.inflate(R.layout.item_room_pager, container, false);

        final AppliancePagerItem appliancePagerItem = appliancePagerItems.get(position);

        RecyclerView recyclerViewPagerItem = viewLayout.findViewById(R.id.recyclerViewPagerItem);
        // Three cells per grid row.
        recyclerViewPagerItem.setLayoutManager(new GridLayoutManager(context, 3));
        // Recreating the page replaces the stored adapter in its slot, so notifyAdapter always
        // reaches the adapter currently on screen for that page.
        applianceAdapter[position] = new ApplianceAdapter(appliancePagerItem.getAppliances());
        recyclerViewPagerItem.setAdapter(applianceAdapter[position]);

        // Inside the listener, cellPosition is the cell within the grid, not the page position.
        applianceAdapter[position].setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int cellPosition) {
                Appliance appliance = (Appliance) adapter.getData().get(cellPosition);
                // item type 1 is the "add appliance" cell
                if (appliance.getItemType() == 1) {
                    addDialog(adapter, cellPosition, appliance.getRoomId());
                } else {
                    editDialog(adapter, cellPosition, appliance);
                }
            }
        });

        // Attaching the view here is required by PagerAdapter; returning it makes it the key
        // matched in isViewFromObject and removed in destroyItem.
        container.addView(viewLayout);
        return viewLayout;

    }

    /**
     * Asks every stored page adapter to rebind its cells.
     */
    public void notifyAdapter() {

        for (ApplianceAdapter adapter : applianceAdapter) {

            try {
                // Slots for pages never created are null, so the NullPointerException from them is
                // caught and that slot is skipped.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {

            }

        }

    }

    /**
     * Builds a borderless dialog for a new appliance in the given room; the new appliance is tied
     * to roomId from the clicked add cell.
     */
    private void addDialog(final BaseQuickAdapter adapter, final int position, final Long roomId) {
        final Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, or Android throws an exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_dialog_add);
        dialog.setCancelable(true);

        final EditText applianceEditText = dialog.findViewById(R.id.appliance);
        final EditText wattage = dialog.findViewById(R.id.wattage);
        final EditText dayPerMonth = dialog.findViewById(R.id.dayPerMonth);
        final EditText hoursPerDay = dialog.findViewById(R.id.hoursPerDay);
        final EditText cycleTime = dialog.findViewById(R.id.cycleTime);

        // Entries outside the ranges are rejected while typing: hours 0.1 to 24, days 1 to 30,
        // cycle time 1 to 100.
        hoursPerDay.setFilters(new InputFilter[]{new InputFilterMinMax("0.1", "24")});
        dayPerMonth.setFilters(new InputFilter[]{new InputFilterMinMax("1", "30")});
        cycleTime.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        Button addBtn = dialog.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All five fields must hold text; otherwise the tap does nothing and the dialog
                // stays open.
                if (!isEmpty(applianceEditText) && !isEmpty(wattage) && !isEmpty(hoursPerDay) && !isEmpty(dayPerMonth) && !isEmpty(cycleTime)) {
                    dialog.dismiss();
                    // Name, wattage and hours go to the constructor; the remaining fields are set
                    // afterwards.
                    Appliance appliance = new Appliance(Util.getText(applianceEditText), Util.getTextInt(wattage), Util.getTextD(hoursPerDay));
                    appliance.setDayPerMonth(Util.getTextInt(dayPerMonth));
                    appliance.setRoomId(roomId);
                    appliance.setImageId(R.drawable.add_dialog_icon);
                    // Marking it as added is what later lets the edit dialog show the delete
                    // button for it.
                    appliance.setIsAdded(true);
                    appliance.setCycleTime(Util.getTextInt(cycleTime));
                    // The appliance is stored before it is shown, so the grid and the database
                    // hold it together.
                    DatabaseManager.getInstance().addAppliance(appliance);
                    // The new cell is inserted at index 1 of the grid's data, and the library
                    // refreshes the grid.
                    adapter.addData(1, appliance);
                }


            }
        });

        Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final View close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Opens a prefilled edit dialog for an existing appliance at the given grid position and saves
     * changes to that same object.
     */
    private void editDialog(final BaseQuickAdapter adapter, final int position, final Appliance appliance) {
        final Dialog dialog = new Dialog(context);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_dialog_edit);
        dialog.setCancelable(true);

        final EditText applianceEditText = dialog.findViewById(R.id.appliance);
        final EditText wattage = dialog.findViewById(R.id.wattage);
        final EditText dayPerMonth = dialog.findViewById(R.id.dayPerMonth);
        final EditText hoursPerDay = dialog.findViewById(R.id.hoursPerDay);
        final ImageView image = dialog.findViewById(R.id.image);
        final EditText cycleTime = dialog.findViewById(R.id.cycleTime);

        final View deleteBtn = dialog.findViewById(R.id.deleteBtn);

        hoursPerDay.setFilters(new InputFilter[]{new InputFilterMinMax("0.1", "24")});
        dayPerMonth.setFilters(new InputFilter[]{new InputFilterMinMax("1", "30")});
        cycleTime.setFilters(new InputFilter[]{new InputFilterMinMax("1", "100")});

        applianceEditText.setText(appliance.getName());
        wattage.setText(String.valueOf(appliance.getWattage()));
        // Hours are shown with String.valueOf, so 2 hours appears as "2.0".
        hoursPerDay.setText(String.valueOf(appliance.getHoursPerDay()));
        dayPerMonth.setText(String.valueOf(appliance.getDayPerMonth()));
        cycleTime.setText(String.valueOf(appliance.getCycleTime()));

        Glide.with(context).load(appliance.getImageId()).into(image);

        // Only appliances created through the add dialog can be deleted here.
        if (appliance.isAdded()) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }

        Button addBtn = dialog.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the four numeric fields are checked and written back; an empty one leaves
                // the dialog open.
                if (!isEmpty(wattage) && !isEmpty(hoursPerDay) && !isEmpty(dayPerMonth) && !isEmpty(cycleTime)) {

                    dialog.dismiss();

                    // The appliance is the same object held in the grid's list, so these setters
                    // change the grid's data directly.
                    appliance.setWattage(Util.getTextInt(wattage));
                    appliance.setHoursPerDay(Util.getTextD(hoursPerDay));
                    appliance.setDayPerMonth(Util.getTextInt(dayPerMonth));
                    appliance.setCycleTime(Util.getTextInt(cycleTime));

                    // The update is saved before the cell is redrawn with the new values.
                    DatabaseManager.getInstance().updateAppliance(appliance);

                    // Redraws only this cell, using the position captured when the dialog opened.
                    adapter.notifyItemChanged(position);

                }

            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Deletes from the database, then removes the entry from the list and animates its
                // removal at the same position.
                if (appliance.isAdded()) {
                    DatabaseManager.getInstance().deleteAppliance(appliance);
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }
        });

        Button cancelBtn = dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final View close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * True when the field holds no characters; whitespace counts as text.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty() || editText.getText().toString().matches("");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the page's adapter stays in its array slot until the page is
        // created again.
        container.removeView((View) object);
    }

}
