/*
 * Gson-mapped configuration response combining ResultModel's result code with flags for dialog,
 * warning and donation features and dialog texts in English and Chinese. It is plain data: getters
 * and setters only read and write the public fields, and parseJsonString builds a new instance
 * from JSON.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

public class ConfigModel extends ResultModel {
    /**
     * Missing numeric keys stay 0, so a config without dialogMinDays reads as zero days.
     */
    public int configId, dialogMinDays;
    /**
     * Gson maps field names, not getter names, so the JSON keys keep the is prefix, for example
     * isEnableDonate. Any missing key leaves its flag false.
     */
    public boolean isEnableCustomerDialog, isCustomerDialogForeShow, isEnableForceWarning, isEnableDonate, isEnableWarning;
    /**
     * Kept as separate EN and CN pairs; nothing in this class chooses between them.
     */
    public String dialogTitleEN, dialogContentEN, dialogTitleCN, dialogContentCN;

    /**
     * A new Gson is made per call. Malformed JSON makes Gson throw JsonSyntaxException, and a null
     * or empty string returns null.
     */
    public static ConfigModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ConfigModel.class);
    }

    @Override
    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public int getConfigId() {
        return configId;
    }

    public int getDialogMinDays() {
        return dialogMinDays;
    }

    public boolean isEnableCustomerDialog() {
        return isEnableCustomerDialog;
    }

    public boolean isCustomerDialogForeShow() {
        return isCustomerDialogForeShow;
    }

    public boolean isEnableForceWarning() {
        return isEnableForceWarning;
    }

    public boolean isEnableDonate() {
        return isEnableDonate;
    }

    public boolean isEnableWarning() {
        return isEnableWarning;
    }

    public String getDialogTitleEN() {
        return dialogTitleEN;
    }

    public String getDialogContentEN() {
        return dialogContentEN;
    }

    public String getDialogTitleCN() {
        return dialogTitleCN;
    }

    public String getDialogContentCN() {
        return dialogContentCN;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setDialogMinDays(int dialogMinDays) {
        this.dialogMinDays = dialogMinDays;
    }

    /**
     * These setters drop the is prefix in their names but write the is-prefixed fields, so the
     * JSON key names are unaffected.
     */
    public void setEnableCustomerDialog(boolean enableCustomerDialog) {
        isEnableCustomerDialog = enableCustomerDialog;
    }

    public void setCustomerDialogForeShow(boolean customerDialogForeShow) {
        isCustomerDialogForeShow = customerDialogForeShow;
    }

    public void setEnableForceWarning(boolean enableForceWarning) {
        isEnableForceWarning = enableForceWarning;
    }

    public void setEnableDonate(boolean enableDonate) {
        isEnableDonate = enableDonate;
    }

    public void setEnableWarning(boolean enableWarning) {
        isEnableWarning = enableWarning;
    }

    public void setDialogTitleEN(String dialogTitleEN) {
        this.dialogTitleEN = dialogTitleEN;
    }

    public void setDialogContentEN(String dialogContentEN) {
        this.dialogContentEN = dialogContentEN;
    }

    public void setDialogTitleCN(String dialogTitleCN) {
        this.dialogTitleCN = dialogTitleCN;
    }

    public void setDialogContentCN(String dialogContentCN) {
        this.dialogContentCN = dialogContentCN;
    }
}
