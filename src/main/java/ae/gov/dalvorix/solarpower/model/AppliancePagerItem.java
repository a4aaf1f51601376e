package ae.gov.dalvorix.solarpower.model;

import java.util.ArrayList;

/**
 * One pager page: a room and the appliances its grid shows.
 */
public class AppliancePagerItem {
    private Room room;
    private ArrayList<Appliance> appliances;

    public AppliancePagerItem(Room room, ArrayList<Appliance> appliances) {
        this.room = room;
        this.appliances = appliances;
    }

    public Room getRoom() {
        return room;
    }

    public ArrayList<Appliance> getAppliances() {
        return appliances;
    }
}
