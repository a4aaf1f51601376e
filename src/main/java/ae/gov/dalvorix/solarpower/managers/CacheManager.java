/*
 * Holds the sizing settings as one lazily created instance. The constructor loads each value from
 * SharedPreferencesManger under a short key, falling back to a built-in default, and each setter
 * updates the field and writes it straight back under the same key. Getters read only the
 * in-memory fields, so stored values are read once per instance. ResultManager reads these values
 * through getInstance, parsing the String-valued ones as doubles. clearAll wipes the stored values
 * and replaces the instance, so later getInstance calls see the defaults again.
 */
package ae.gov.dalvorix.solarpower.managers;

import java.util.ArrayList;

public class CacheManager {
    /**
     * Static and reassigned by every constructor run; all instances write through it, and every
     * SharedPreferencesManger shares the same underlying file and editor.
     */
    private static SharedPreferencesManger mSharedPreference;

    private static CacheManager mInstance;

    // keys
    private static final String a = "a";
    private static final String b = "b";
    private static final String cString = "cString";
    private static final String jString = "jString";
    private static final String d = "d";
    private static final String eString = "eString";
    private static final String f = "f";
    private static final String g = "g";
    private static final String h = "h";
    private static final String i = "i";
    private static final String showWalkthroughKey = "showWalkthrough";
    private static final String isGridKey = "isGrid";


    public static float[] lscValues = new float[]{6.33f, 6.35f, 5.62f, 5.98f,
            5.7f, 6.57f, 7.01f, 7.06f, 6.97f, 7.03f, 7.4f, 7.32f, 7.54f, 7.81f, 8.23f, 8.45f, 8.31f, 7.9f,
            8.08f, 8.27f, 8.46f, 8.77f, 9.22f, 9.22f};

    public static int[] wpPanelValues = new int[]{110, 120, 130, 140, 150,
            160, 170, 180, 190, 200, 210, 220, 230, 240, 250, 260, 270, 280, 290,
            300, 310, 320, 330, 340};

    public static int[] voltageValues = new int[]{12, 24};


    /**
     * Doubles in memory but stored as floats because the setters cast, so a value read back after
     * a restart can differ slightly from the double that was set.
     */
    private double designMargin; // a-30
    private double peakSunHours; // b-5.6
    /**
     * ResultManager parses panelWatts, panelCurrent and batteryVoltage with Double.parseDouble, so
     * these must hold numeric text or its calculations throw NumberFormatException.
     */
    private String panelWatts; // cString-250
    private String panelCurrent; // jString-7.9
    private double inverterMargin; // d-30
    private String batteryVoltage; // eString-24
    private double autonomyDays; // f-3
    private double batteryDepthOfDischarge; // g-15
    private double batteryEfficiency; // h-60
    private double controllerMargin; // i-30

    private boolean showWalkthrough; // showWalkthrough-true;
    private boolean isGrid; // isGrid-false;

    /**
     * Private so instances come only from getInstance and clearAll; building one also creates a
     * SharedPreferencesManger, which opens the shared preference file on first use.
     */
    private CacheManager() {
        mSharedPreference = new SharedPreferencesManger();

        this.designMargin = mSharedPreference.GetFloatPreferences(a, 30f);
        this.peakSunHours = mSharedPreference.GetFloatPreferences(b, 5.6f);
        this.panelWatts = mSharedPreference.GetStringPreferences(cString, "250");
        this.panelCurrent = mSharedPreference.GetStringPreferences(jString, "7.9");
        this.inverterMargin = mSharedPreference.GetFloatPreferences(d, 30f);
        this.batteryVoltage = mSharedPreference.GetStringPreferences(eString, "24");
        this.autonomyDays = mSharedPreference.GetFloatPreferences(f, 3f);
        this.batteryDepthOfDischarge = mSharedPreference.GetFloatPreferences(g, 15f);
        this.batteryEfficiency = mSharedPreference.GetFloatPreferences(h, 60f);
        this.controllerMargin = mSharedPreference.GetFloatPreferences(i, 30f);

        this.showWalkthrough = mSharedPreference.GetBooleanPreferences(showWalkthroughKey, true);
        this.isGrid = mSharedPreference.GetBooleanPreferences(isGridKey, false);
    }

    /**
     * Synchronized so concurrent first calls create a single instance; later calls return that
     * object until clearAll swaps it.
     */
    public synchronized static CacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new CacheManager();
        }
        return mInstance;
    }


    /**
     * Clears every key in the preference file, not only the ones this class owns, then builds a
     * fresh instance whose constructor finds nothing stored and loads every default (designMargin
     * 30, panelWatts "250" and so on). Code still holding the old instance keeps seeing its old
     * values.
     */
    public void clearAll() {
        mSharedPreference.clearPreference();
        mInstance = new CacheManager();
    }

    /**
     * Formats each value with String.valueOf in array order, so 6.33f becomes "6.33"; an empty
     * array gives an empty list.
     */
    public static ArrayList<String> toArraylist(float[] values) {
        ArrayList<String> strings = new ArrayList<>();

        for (float value : values) {
            strings.add(String.valueOf(value));
        }

        return strings;
    }

    public static ArrayList<String> toArraylist(int[] values) {
        ArrayList<String> strings = new ArrayList<>();

        for (int value : values) {
            strings.add(String.valueOf(value));
        }

        return strings;
    }

    public double getA() {
        return designMargin;
    }

    /**
     * Each setter follows this pattern: update the field first, then write the value under its key
     * with an asynchronous apply, so the in-memory value is current at once.
     */
    public void setA(double designMargin) {
        this.designMargin = designMargin;
        mSharedPreference.SetFloatPreferences(a, (float) designMargin);
    }

    /**
     * Returns the field passed through Util.mCeil with .01 as its second argument, not the raw
     * field; setB stores the raw value.
     */
    public double getB() {
        return Util.mCeil(peakSunHours, .01d);
    }

    public void setB(double peakSunHours) {
        this.peakSunHours = peakSunHours;
        mSharedPreference.SetFloatPreferences(b, (float) peakSunHours);
    }

    public String getC() {
        return panelWatts;
    }

    public void setC(String panelWatts) {
        this.panelWatts = panelWatts;
        mSharedPreference.SetStringPreferences(cString, panelWatts);
    }

    public String getJ() {
        return panelCurrent;
    }

    public void setJ(String panelCurrent) {
        this.panelCurrent = panelCurrent;
        mSharedPreference.SetStringPreferences(jString, panelCurrent);
    }

    public double getD() {
        return inverterMargin;
    }

    public void setD(double inverterMargin) {
        this.inverterMargin = inverterMargin;
        mSharedPreference.SetFloatPreferences(d, (float) inverterMargin);
    }

    public String getE() {
        return batteryVoltage;
    }

    public void setE(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;

        mSharedPreference.SetStringPreferences(eString, batteryVoltage);
    }

    public double getF() {
        return autonomyDays;
    }

    public void setF(double autonomyDays) {
        this.autonomyDays = autonomyDays;
        mSharedPreference.SetFloatPreferences(f, (float) autonomyDays);
    }

    public double getG() {
        return batteryDepthOfDischarge;
    }

    public void setG(double batteryDepthOfDischarge) {
        this.batteryDepthOfDischarge = batteryDepthOfDischarge;
        mSharedPreference.SetFloatPreferences(g, (float) batteryDepthOfDischarge);
    }

    public double getH() {
        return batteryEfficiency;
    }

    public void setH(double batteryEfficiency) {
        this.batteryEfficiency = batteryEfficiency;
        mSharedPreference.SetFloatPreferences(h, (float) batteryEfficiency);
    }

    public double getI() {

        // As in getB, the field goes through Util.mCeil, here with .001.
        return Util.mCeil(controllerMargin, .001d);
    }

    public void setI(double controllerMargin) {
        this.controllerMargin = controllerMargin;
        mSharedPreference.SetFloatPreferences(i, (float) controllerMargin);
    }


    public boolean isShowWalkthrough() {
        return showWalkthrough;
    }

    public void setShowWalkthrough(boolean showWalkthrough) {
        this.showWalkthrough = showWalkthrough;
        mSharedPreference.SetBooleanPreferences(showWalkthroughKey, showWalkthrough);
    }

    public boolean isGrid() {
        return isGrid;
    }

    /**
     * ResultManager.getInverter reads this flag to choose between panel-only sizing and the larger
     * of load and panel sizing.
     */
    public void setGrid(boolean grid) {
        isGrid = grid;
        mSharedPreference.SetBooleanPreferences(isGridKey, grid);
    }
}
