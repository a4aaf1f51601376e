/*
 * Thin wrapper over one private SharedPreferences file opened through the App instance. The file
 * handle and a single Editor live in static fields, so every instance reads and writes the same
 * store, and a constructor call must happen before any getter or setter. Getters return the stored
 * value or the given default; setters write through apply, while clearPreference uses commit.
 */
package ae.gov.dalvorix.solarpower.managers;

import ae.gov.dalvorix.solarpower.App;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManger {

    /**
     * Created once and never reset; later constructors reuse both fields.
     */
    private static SharedPreferences oSharedPreferences = null;
    private static SharedPreferences.Editor oEditor = null;

    public SharedPreferencesManger() {
        initPreference();
    }

    private static void initPreference() {
        if (oSharedPreferences == null) {
            oSharedPreferences = App.getInstance().
                    getSharedPreferences(
                            "ae.gov.dalvorix.solarpower.preference",
                            Context.MODE_PRIVATE);
        }

        if (oEditor == null) {
            oEditor = oSharedPreferences.edit();
            oEditor.commit();
        }
    }

    /**
     * Removes every key in the file, and commit blocks until the change is written, so a
     * CacheManager built right after reads only defaults.
     */
    public void clearPreference() {
        oEditor.clear();

        oEditor.commit();
    }


    public String GetStringPreferences(String Key,
                                       String sDefaultValue) {
        return oSharedPreferences.getString(Key, sDefaultValue);
    }

    public long GetLongPreferences(String Key,
                                   long sDefaultValue) {
        return oSharedPreferences.getLong(Key, sDefaultValue);
    }

    public boolean GetBooleanPreferences(String Key,
                                         boolean sDefaultValue) {
        return oSharedPreferences.getBoolean(Key, sDefaultValue);
    }

    public int GetIntPreferences(String Key,
                                 int sDefaultValue) {
        return oSharedPreferences.getInt(Key, sDefaultValue);
    }

    /**
     * Each key must be read with the type it was written with, since SharedPreferences throws
     * ClassCastException when the stored value has another type.
     */
    public float GetFloatPreferences(String Key,
                                     float sDefaultValue) {
        return oSharedPreferences.getFloat(Key, sDefaultValue);
    }

    public void SetStringPreferences(String Key, String sValue) {
        oEditor.putString(Key, sValue).apply();
    }

    public void SetLongPreferences(String Key, long sValue) {
        oEditor.putLong(Key, sValue).apply();
    }

    public void SetBooleanPreferences(String Key, boolean sValue) {
        oEditor.putBoolean(Key, sValue).apply();
    }

    public void SetIntPreferences(String Key, int sValue) {
        oEditor.putInt(Key, sValue).apply();
    }


    public void SetFloatPreferences(String Key, float sValue) {
        // apply updates memory at once and writes to disk later without reporting failure; every
        // setter goes through the one static editor.
        oEditor.putFloat(Key, sValue).apply();
    }
}
