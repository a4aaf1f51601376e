/*
 * Shows the selections that DatabaseManager returns as a vertical list, built when the view is
 * created, and passes the hosting activity to the adapter as its listener.
 */
package ae.gov.dalvorix.solarpower.screens.result;

import ae.gov.dalvorix.solarpower.R;
import ae.gov.dalvorix.solarpower.adapter.SelectedApplianceAdapter;
import ae.gov.dalvorix.solarpower.managers.DatabaseManager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Result tab listing each selection of each appliance; its activity hears of deletes.
 */
public class AppliancesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_appliances, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is fetched once, when the view is created. The host activity must implement
        // ItemListener, or the cast throws ClassCastException.
        recyclerView.setAdapter(new SelectedApplianceAdapter(
                DatabaseManager.getInstance().getSelectedAppliancesWithDuplicate(),
                (SelectedApplianceAdapter.ItemListener) getActivity()));
        return recyclerView;
    }
}
