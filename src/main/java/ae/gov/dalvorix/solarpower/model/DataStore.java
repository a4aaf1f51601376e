/*
 * Supplies the app's built-in seed data: a list of eight rooms and a catalog of appliances, each
 * filed under one of the room-id constants declared here. Both methods are static and build a new
 * list of new objects on every call, so a caller can change what it gets without affecting later
 * calls. The two lists are linked only by the shared Long id: allRooms gives each Room one of
 * these ids, and allAppliance passes the same constant as each Appliance's roomId. No appliance is
 * created for HOME_ID.
 */
package ae.gov.dalvorix.solarpower.model;

import ae.gov.dalvorix.solarpower.R;

import java.util.ArrayList;

/**
 * This class is used to populate default data for the App
 */
public class DataStore {
    /**
     * Fixed ids 1 to 8 give each room a stable key. Both methods read these constants, so changing
     * one value moves the Room and every appliance filed under it together.
     */
    public static final Long HOME_ID = 1l;
    public static final Long KITCHEN_ID = 2l;
    public static final Long LAUNDRYROOM_ID = 3l;
    public static final Long LIVINGROOM_ID = 4l;
    public static final Long OFFICEROOM_ID = 5l;
    public static final Long BATHROOM_ID = 6l;
    public static final Long LIGHTING_ID = 7l;
    public static final Long AIRCONDITIONERS_ID = 8l;

    /**
     * Returns the eight rooms in the order of the add calls below, each built from its id
     * constant, a display label and a drawable resource.
     */
    public static ArrayList<Room> allRooms() {
        ArrayList<Room> allRooms = new ArrayList<>();
        allRooms.add(new Room(HOME_ID, "Home", R.drawable.group_17));
        allRooms.add(new Room(KITCHEN_ID, "Kitchen", R.drawable.group_21));
        allRooms.add(new Room(LAUNDRYROOM_ID, "Laundry Room", R.drawable.group_22));
        allRooms.add(new Room(LIVINGROOM_ID, "Living Room", R.drawable.group37));
        allRooms.add(new Room(OFFICEROOM_ID, "Office Room", R.drawable.group_41));
        allRooms.add(new Room(BATHROOM_ID, "Bathroom", R.drawable.group_44));
        allRooms.add(new Room(LIGHTING_ID, "Lighting", R.drawable.group_45));
        allRooms.add(new Room(AIRCONDITIONERS_ID, "Air Conditioners", R.drawable.group_48));

        return allRooms;
    }

    /**
     * Uses the seven-argument Appliance constructor, whose arguments are, in order: room id, name,
     * wattage, hours per day, image resource, days per month and cycle time. That constructor sets
     * isAdded to false and leaves id null, selectedCount 0 and itemType 0. Because getTotalWattage
     * uses Math.max(selectedCount, 1), a new entry reports its plain wattage. For example, the
     * first split AC reports 1420, and 4260 once its count is raised to 3.
     */
    public static ArrayList<Appliance> allAppliance() {
        ArrayList<Appliance> appliances = new ArrayList<>();

        /* Air Conditioners Room */
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "1 Ton Split AC", 1420, 6, R.drawable.air_conditioner, 30, 50));
        // Every air-conditioner entry passes 6 hours per day, 30 days per month and a cycle time
        // of 50, so they differ only in name, wattage and image.
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "1.5 Ton Split AC", 2000, 6, R.drawable.air_conditioner, 30, 50));
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "2 Ton Split AC", 2300, 6, R.drawable.air_conditioner, 30, 50));
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "2.5 Ton Split AC", 2500, 6, R.drawable.air_conditioner, 30, 50));
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "Air Cooler", 100, 6, R.drawable.air_cooler, 30, 50));
        appliances.add(new Appliance(AIRCONDITIONERS_ID, "1 Ton Potable AC", 400, 6, R.drawable.potable_air_conditioner_1_ton, 30, 50));

        /* Lighting Room */
        appliances.add(new Appliance(LIGHTING_ID, "100W Light Bulb", 100, 4, R.drawable.light_bulb, 30, 100));
        // All lighting entries share the light_bulb image and the values 4, 30 and 100, so only
        // the name and wattage tell them apart.
        appliances.add(new Appliance(LIGHTING_ID, "60W Light Bulb", 60, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "LED Light Bulb", 10, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "Kitchen Light", 250, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "Bedrooms Light", 450, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "Outdoor Light", 150, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "Salon Light", 500, 4, R.drawable.light_bulb, 30, 100));
        appliances.add(new Appliance(LIGHTING_ID, "Office Light", 150, 4, R.drawable.light_bulb, 30, 100));

        /* Bathroom */
        appliances.add(new Appliance(BATHROOM_ID, "Hair Dryer", 2000, 1, R.drawable.hair_dryer, 10, 100));
        // Bathroom entries all pass 1 hour per day and a cycle time of 100, with either 10 or 4
        // days per month.
        appliances.add(new Appliance(BATHROOM_ID, "Hair Styler", 700, 1, R.drawable.hair_styler, 10, 100));
        appliances.add(new Appliance(BATHROOM_ID, "Hair Straightener", 90, 1, R.drawable.hair_straightener, 4, 100));
        appliances.add(new Appliance(BATHROOM_ID, "Men's Shaver", 10, 1, R.drawable.men_s_shaver, 10, 100));
        appliances.add(new Appliance(BATHROOM_ID, "Beard Trimmer", 20, 1, R.drawable.beard_trimmer, 4, 100));

        /* Office Room */
        appliances.add(new Appliance(OFFICEROOM_ID, "Desktop PC", 150, 4, R.drawable.desktop_computer, 20, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Laptop Computer", 45, 3, R.drawable.laptop_computer, 20, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Monitor LCD", 50, 4, R.drawable.computer_monitor_lcd_19, 20, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Monitor CRT", 75, 4, R.drawable.computer_monitor_crt_17_19, 20, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Speaker", 5, 2, R.drawable.pc_speakers, 10, 100));
        // Router is the only office entry given 24 hours a day over 30 days.
        appliances.add(new Appliance(OFFICEROOM_ID, "Router", 10, 24, R.drawable.wireless_routers, 30, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Scanner", 18, 2, R.drawable.scanner, 4, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Inkjet Printer", 13, 2, R.drawable.inkjet_printer, 4, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Laser Printer", 250, 2, R.drawable.laser_printer, 4, 100));
        // This entry and the next reuse the names Inkjet Printer and Laser Printer from the two
        // lines above, with different wattage, image and days per month. A name therefore does not
        // pick out a single catalog entry.
        appliances.add(new Appliance(OFFICEROOM_ID, "Inkjet Printer", 27, 2, R.drawable.multifunction_inkjet_printer, 10, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Laser Printer", 380, 2, R.drawable.multifunction_laser_printer, 10, 100));
        appliances.add(new Appliance(OFFICEROOM_ID, "Camera Printers", 24, 1, R.drawable.camera_printers, 4, 100));

        /* Living Room */
        appliances.add(new Appliance(LIVINGROOM_ID, "Television", 150, 4, R.drawable.hd, 20, 100));
        // Television appears five times: 150 W, 235 W and three 200 W variants that have identical
        // numbers and differ by image alone.
        appliances.add(new Appliance(LIVINGROOM_ID, "Television", 235, 4, R.drawable.television_full_hd, 20, 100));
        appliances.add(new Appliance(LIVINGROOM_ID, "Television", 200, 4, R.drawable.television_ultra_hd, 20, 100));
        appliances.add(new Appliance(LIVINGROOM_ID, "Television", 200, 4, R.drawable.television_super_uhd, 20, 100));
        appliances.add(new Appliance(LIVINGROOM_ID, "Television", 200, 4, R.drawable.television_oled, 20, 100));
        // These two entries pass 1000 as cycle time, where the rest of the living-room group pass
        // 100. Speaker Stereo also uses 4 days per month instead of 20.
        appliances.add(new Appliance(LIVINGROOM_ID, "Speaker Stereo", 200, 4, R.drawable.speaker_stereo, 4, 1000));
        appliances.add(new Appliance(LIVINGROOM_ID, "Digital Receiver", 200, 4, R.drawable.digital_receivers, 15, 1000));
        appliances.add(new Appliance(LIVINGROOM_ID, "Radio", 10, 2, R.drawable.radio, 20, 100));

        /* Laundry Room */
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Wash Machine", 500, 2, R.drawable.front_loading_washing_machine_front_loading_washing_machine, 20, 100));
        // Wash Machine here and Vacuum Cleaner further down each appear twice, separated by
        // wattage, image and, for the vacuum, hours and days.
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Wash Machine", 200, 2, R.drawable.top_load_washing_machine, 20, 100));
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Clothes Dryer", 2500, 2, R.drawable.clothes_dryer, 20, 100));
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Vacuum Cleaner", 1000, 2, R.drawable.vacuum_cleaner, 30, 100));
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Carpet Cleaner", 1000, 2, R.drawable.carpet_vacuum_cleaner, 30, 100));
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Vacuum Cleaner", 500, 1, R.drawable.hand_vacuum_cleaner, 8, 100));
        appliances.add(new Appliance(LAUNDRYROOM_ID, "Iron", 1500, 1, R.drawable.iron, 30, 100));

        /* Kitchen */
        appliances.add(new Appliance(KITCHEN_ID, "Dishwasher", 1300, 1, R.drawable.dishwasher, 10, 30));
        // Refrigerator, Freezer and Water Cooler are the kitchen entries run 24 hours a day over
        // 30 days. They pass cycle times of 40 or 60, unlike the 50 or 100 used by most cooking
        // appliances.
        appliances.add(new Appliance(KITCHEN_ID, "Refrigerator", 500, 24, R.drawable.refrigerator_side_by_side, 30, 40));
        appliances.add(new Appliance(KITCHEN_ID, "Refrigerator", 350, 24, R.drawable.refrigerator_standard, 30, 40));
        appliances.add(new Appliance(KITCHEN_ID, "Freezer", 200, 24, R.drawable.chest_freezer, 30, 60));
        appliances.add(new Appliance(KITCHEN_ID, "Water Cooler", 550, 24, R.drawable.water_cooler, 30, 40));
        appliances.add(new Appliance(KITCHEN_ID, "Oven", 5000, 3, R.drawable.oven, 30, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Mini Oven", 2500, 1, R.drawable.mini_oven, 20, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Toaster Oven", 1200, 1, R.drawable.toaster_oven, 20, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Microwave", 1000, 1, R.drawable.microwave, 10, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Hot Plate", 1200, 1, R.drawable.hot_plate, 10, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Sandwich Maker", 700, 1, R.drawable.sandwich_maker, 10, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Deep Fryer", 1700, 1, R.drawable.deep_fryers, 10, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Toaster", 1100, 1, R.drawable.toaster, 10, 50));
        appliances.add(new Appliance(KITCHEN_ID, "Cooker", 200, 1, R.drawable.cooker, 10, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Meat Grinder", 600, 1, R.drawable.meat_grinders, 2, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Food Processors", 700, 1, R.drawable.food_processors, 4, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Food Blender", 400, 1, R.drawable.food_blender, 4, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Juice Extractors", 140, 1, R.drawable.juice_extractors, 4, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Juicer", 600, 1, R.drawable.juicers, 10, 100));
        appliances.add(new Appliance(KITCHEN_ID, "Bowl Mixers", 900, 1, R.drawable.bowl_mixers, 4, 100));
        // Coffee Machine and Coffee Maker share 15 days per month and a cycle time of 20 but
        // differ sharply in wattage, 52 against 1000.
        appliances.add(new Appliance(KITCHEN_ID, "Coffee Machine", 52, 1, R.drawable.expresso_machine, 15, 20));
        appliances.add(new Appliance(KITCHEN_ID, "Coffee Maker", 1000, 1, R.drawable.coffee_maker, 15, 20));
        appliances.add(new Appliance(KITCHEN_ID, "Kettle", 400, 1, R.drawable.kettle, 15, 50));

        // The list follows the order of the add calls, grouped by room but not sorted by id value.
        // A room's appliances are found by their roomId, not by their position.
        return appliances;
    }
}
