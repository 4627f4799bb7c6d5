package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Process-wide preference wrapper. open must run before any get or put. Until then getValue
 * returns null and putValue returns false without writing.
 */
public class PreferenceStore {
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    private PreferenceStore() {}

    public static class InstanceHolder {
        /**
         * JVM class initialization creates this instance once, on first access to InstanceHolder.
         */
        public static final PreferenceStore instance = new PreferenceStore();
    }
    /**
     * Gets a value from preferences.
     *
     * @param key          A key to search.
     * @param defaultValue Given default value.
     * @return Value from preferences.
     */
    @SuppressWarnings("ConstantConditions")
    public Object getValue(String key, Object defaultValue) {
        // The runtime class of defaultValue picks the typed getter, so defaultValue must not be
        // null. A null default, or a read that throws, is caught and yields null. A key must be
        // read with the type it was written with: getFirstRunningDate passes 0L to reach getLong,
        // while passing 0 would select getInt.
        Object value = null;
        try {
            if (preferences != null) {
                switch (defaultValue.getClass().getSimpleName()) {
                    case "Boolean":
                        value = preferences.getBoolean(key, (Boolean)defaultValue);
                        break;
                    case "Long":
                        value = preferences.getLong(key, (Long)defaultValue);
                        break;
                    case "Float":
                        value = preferences.getFloat(key, (Float)defaultValue);
                        break;
                    case "String":
                        value = preferences.getString(key, (String)defaultValue);
                        break;
                    case "Integer":
                        value = preferences.getInt(key, (Integer)defaultValue);
                        break;
                    default:
                        final Gson gson = new Gson();
                        // Other types are stored as a string. An absent or empty string returns
                        // defaultValue without parsing.
                        final String jsonValue = preferences.getString(key, "");
                        value = TextUtils.isEmpty(jsonValue) ? defaultValue : gson.fromJson(jsonValue,
                                 defaultValue.getClass());
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return value;
    }

    /**
     * Gets latest typhoon(台风) details.
     *
     * @return Latest typhoon details.
     */
    public String getLatestTyphoonDetails() {
        return (String)getValue("CachedLatestTyphoonDetails", "");
    }

    /**
     * Gets satellite details for specified type.
     *
     * @param type Given type.
     * @return Satellite details.
     */
    public String getSatelliteDetails(int type) {
        return (String)getValue("CachedSatelliteDetailsForType" + type, "");
    }

    /**
     * Sets is dialog showed or not.
     *
     * @param pageType Given type.
     * @param isShown  Is shown.
     */
    public void setDialogShown(int pageType, boolean isShown) {
        // The key carries the page type, so pageType 3 gives "dialogShownFor3" and each page keeps
        // its own flag.
        putValue("dialogShownFor" + pageType, isShown);
    }

    /**
     * Sets first-running date.
     *
     * @param firstRunningDate First-running date.
     */
    public void setFirstRunningDate(long firstRunningDate) {
        putValue("FirstRunningDate", firstRunningDate);
    }

    /**
     * Opens a specific SharedPreferences.
     *
     * @param context     An instance of Context.
     * @param preferences A SharedPreferences to open.
     */
    public void open(Context context, String preferences) {
        context.getApplicationContext();
        // Each call replaces both preferences and editor, so later reads and writes go to the
        // newly named file.
        this.preferences = context.getApplicationContext().getSharedPreferences(preferences,
                 Context.MODE_PRIVATE);
        editor = this.preferences.edit();
    }

    /**
     * Sets latest typhoon(台风) details.
     *
     * @param details Latest typhoon details.
     */
    public void setLatestTyphoonDetails(String details) {
        putValue("CachedLatestTyphoonDetails", details);
    }

    /**
     * Sets satellite details for specified type.
     *
     * @param detail Satellite details.
     * @param type   Given type.
     */
    public void setSatelliteDetails(String detail, int type) {
        putValue("CachedSatelliteDetailsForType" + type, detail);
    }

    /**
     * Sets whether or not warning have been already shown.
     *
     * @param isShownWarning Is already shown.
     */
    public void setShownWarning(boolean isShownWarning) {
        putValue("isShownWarning", isShownWarning);
    }

    /**
     * Gets satellite types.
     *
     * @return Satellite types.
     */
    public String getSatelliteTypes() {
        return (String)getValue("CachedSatelliteTypes", "");
    }

    /**
     * Sets typhoon(台风) list string.
     *
     * @param list Typhoon list string.
     */
    public void setTyphoonList(String list) {
        putValue("CachedTyphoonList", list);
    }

    /**
     * Gets is dialog showed or not.
     *
     * @param pageType Given type.
     * @return Is dialog showed or not.
     */
    public boolean isDialogShown(int pageType) {
        return (boolean)getValue("dialogShownFor" + pageType, false);
    }

    /**
     * Puts a value into preferences.
     *
     * @param key   Associated key.
     * @param value Value to set.
     * @return True if value has been set successfully.
     */
    @SuppressWarnings("ConstantConditions")
    public boolean putValue(String key, Object value) {
        boolean isSaved = false;
        if (editor != null) {
            // value.getClass() runs outside the try block, so a null value throws
            // NullPointerException to the caller.
            final String typeName = value.getClass().getSimpleName();
            try {
                switch (typeName) {
                    case "Boolean":
                        editor.putBoolean(key, (Boolean)value);
                        break;
                    case "Long":
                        editor.putLong(key, (Long)value);
                        break;
                    case "Float":
                        editor.putFloat(key, (Float)value);
                        break;
                    case "String":
                        editor.putString(key, (String)value);
                        break;
                    case "Integer":
                        editor.putInt(key, (Integer)value);
                        break;
                    default:
                        final Gson gson = new Gson();
                        // gson.toJson turns the value into a string. getValue reads it back with the
                        // default's runtime class, so both sides must use the same type.
                        final String jsonValue = gson.toJson(value);
                        editor.putString(key, jsonValue);
                        break;
                }

                // commit writes synchronously and its result becomes the return value. The editor
                // is shared across calls, so this writes every edit pending on it, not only this
                // key.
                isSaved = editor.commit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return isSaved;
    }

    /**
     * Gets typhoon(台风) list string.
     *
     * @return Typhoon list string.
     */
    public String getTyphoonList() {
        return (String)getValue("CachedTyphoonList", "");
    }

    /**
     * Gets first-running date.
     *
     * @return First-running date.
     */
    public long getFirstRunningDate() {
        return (long)getValue("FirstRunningDate", 0L);
    }

    /**
     * Gets whether or not warning have been already shown.
     *
     * @return Whether or not warning have been already shown.
     */
    public boolean isShownWarning() {
        return (boolean)getValue("isShownWarning", false);
    }
}
