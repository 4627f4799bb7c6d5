package cn.torvorio.sitianjian_lib.repository.bean;

import d.c.b.p;

import java.util.List;

public class AllSupportedSatelliteTypeRequestResultModel extends ResultModel{
    public List<SupportedSatelliteTypeModel> data;
    public String copyright, copyrightUrl;

    public static AllSupportedSatelliteTypeRequestResultModel parseJsonString(String jsonString){
        p gson = new p();
        return gson.a(jsonString, AllSupportedSatelliteTypeRequestResultModel.class);
    }

    @Override
    public String toJsonString(){
        p gson = new p();
        return gson.a(this);
    }
    public List<SupportedSatelliteTypeModel> getData() {
        return data;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightUrl() {
        return copyrightUrl;
    }

    public void setData(List<SupportedSatelliteTypeModel> data) {
        this.data = data;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightUrl(String copyrightUrl) {
        this.copyrightUrl = copyrightUrl;
    }
}
