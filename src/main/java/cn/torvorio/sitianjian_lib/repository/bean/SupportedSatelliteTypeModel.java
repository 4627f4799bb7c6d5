/*
 * Gson-mapped entry for one satellite image type in AllSupportedSatelliteTypeRequestResultModel's
 * list, with an id, a title and an integer default marker.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

public class SupportedSatelliteTypeModel {
    public int typeId, typeDefault;
    public String typeTitle;

    public static SupportedSatelliteTypeModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, SupportedSatelliteTypeModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public int getTypeId() {
        return typeId;
    }

    public int getTypeDefault() {
        return typeDefault;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    /**
     * Only a typeDefault of exactly 1 is true; 0, 2 or a missing key all count as not default.
     * Several entries may each report true, since nothing here enforces a single default.
     */
    public boolean isTypeDefault() {
        return typeDefault==1;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeDefault(int typeDefault) {
        this.typeDefault = typeDefault;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }
}
