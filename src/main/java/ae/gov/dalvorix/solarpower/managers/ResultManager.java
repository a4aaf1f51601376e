/*
 * Turns the selected appliances and the stored settings into system sizes. Appliance totals come
 * from DatabaseManager.getSelectedAppliances and settings from CacheManager, with the String
 * settings parsed as doubles. Daily usage feeds the panel count, the panel count feeds the
 * panel-based inverter size and the controller rating, and usage also feeds battery size.
 */
package ae.gov.dalvorix.solarpower.managers;

import ae.gov.dalvorix.solarpower.model.Appliance;

import java.util.List;

public class ResultManager {
    private static final ResultManager ourInstance = new ResultManager();

    public static ResultManager getInstance() {
        return ourInstance;
    }


    /**
     * Every call here re-queries the database. getSolarPanel runs again inside
     * getInverterForPanels and getController.
     */
    public int getApplianceWatts() {
        // Integer sum of getTotalWattage over the selected appliances; 0 when none are selected.
        int result = 0;

        List<Appliance> all = DatabaseManager.getInstance().getSelectedAppliances();

        for (Appliance appliance : all) {
            result = result + appliance.getTotalWattage();
        }

        return result;
    }

    public double getApplianceUsage() {
        double result = 0;

        List<Appliance> all = DatabaseManager.getInstance().getSelectedAppliances();

        for (Appliance appliance : all) {
            result = result + getApplianceUsageOne(appliance);
        }

        // Divides the summed per-appliance figures by 30. One appliance at 100 W, 5 hours, 30 days
        // and cycle time 100 gives 100*5*30*100/100 = 15000, then 500.
        result = result / 30;

        return result;
    }

    public boolean isAnySelected() {
        return DatabaseManager.getInstance().getSelectedAppliances().size() > 0;
    }

    private double getApplianceUsageOne(Appliance appliance) {
        double result;

        result = appliance.getTotalWattage() * appliance.getHoursPerDay() * appliance.getDayPerMonth() * appliance.getCycleTime();

        return result / 100.0D;
    }

    public double getApplianceUsageKwh() {

        return getApplianceUsage() / 1000.d;
    }

    public int getSolarPanel() {
        double a = CacheManager.getInstance().getA();
        double b = CacheManager.getInstance().getB();
        double c = Double.parseDouble(CacheManager.getInstance().getC());

        // Usage raised by the design margin, divided by peak sun hours times panel watts, then
        // rounded up: with usage 1400, a 30, b 5.6 and c 250, (1400*1.3)/(5.6*250) = 1.3 becomes
        // 2. Zero usage gives 0.
        double result = (getApplianceUsage() * (1 + a / 100.d)) / (b * c);

        return (int) Math.ceil(result);
    }

    public int getC() {
        double c = Double.parseDouble(CacheManager.getInstance().getC());

        return (int) c;
    }

    public double getInverter() {
        boolean isGrid = CacheManager.getInstance().isGrid();

        double result;

        // Grid mode sizes only for the panels; otherwise the larger size wins, then /1000: a 1000
        // W load with d 30 gives 1300, two 250 W panels give 500, so off-grid returns 1.3.
        if (isGrid)
            result = getInverterForPanels() / 1000.d;

        else
            result = Math.max(getInverterForLoad(), getInverterForPanels()) / 1000.d;

        return result;
    }

    public double getInverterForLoad() {
        double d = CacheManager.getInstance().getD();

        // Never below 10, so an empty selection still yields 10.
        return Math.max(getApplianceWatts() * (1 + d / 100.d), 10);
    }

    public double getInverterForPanels() {
        double c = Double.parseDouble(CacheManager.getInstance().getC());

        return getSolarPanel() * c;
    }

    public int getF() {
        double f = CacheManager.getInstance().getF();

        return (int) f;
    }

    public int getE() {
        double e = Double.parseDouble(CacheManager.getInstance().getE());

        return (int) e;
    }

    public int getBattery() {
        double f = CacheManager.getInstance().getF();
        double g = CacheManager.getInstance().getG();
        double h = CacheManager.getInstance().getH();
        double e = Double.parseDouble(CacheManager.getInstance().getE());

        // With f 3, h 60, e 24 and g 15 the divisor is 0.6*24*0.85 = 12.24, so usage 2040 gives
        // 6120/12.24 = 500 before Util.mCeil with 50; the result never drops below 50.
        double result = (getApplianceUsage() * f) / (((h / 100.d) * e) * (1 - (g / 100.d)));

        return (int) Math.max(Util.mCeil(result, 50), 50);
    }

    public int getController() {
        double i = CacheManager.getInstance().getI();
        double j = Double.parseDouble(CacheManager.getInstance().getJ());

        // With i 30, two panels and j 7.9 the raw value is 1.3*2*7.9 = 20.54, which then goes
        // through Util.mCeil with 5 and never ends below 5.
        double result = ((1 + (i / 100.d)) * getSolarPanel()) * j;

        return (int) Math.max(Util.mCeil(result, 5), 5);
    }

    public int getPercentage(Appliance appliance) {

        // Share of total selected wattage rounded to a whole percent: 250 of 1000 W gives 25. With
        // zero total wattage the float division gives Infinity or NaN, which Math.round turns into
        // Integer.MAX_VALUE or 0.
        int x = appliance.getTotalWattage();
        float y = x / (float) getApplianceWatts();

        return Math.round(y * 100);
    }
}
