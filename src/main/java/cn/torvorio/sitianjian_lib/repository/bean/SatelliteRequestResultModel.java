package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class SatelliteRequestResultModel extends ResultModel{
    /**
     * Read from the JSON, independent of the id the request was made with, and 0 when absent.
     */
    public int typeId;
    public String typeTitle, copyright;
    public List<SatelliteDataModel> data;

    public static SatelliteRequestResultModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, SatelliteRequestResultModel.class);
    }

    @Override
    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public int getTypeId() {
        return typeId;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getCopyright() {
        return copyright;
    }

    public List<SatelliteDataModel> getData() {
        return data;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setData(List<SatelliteDataModel> data) {
        this.data = data;
    }
}
