package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class AllTyphoonRequestResultModel extends ResultModel{
    /**
     * Gson leaves this null when the data key is absent, while an empty JSON array gives an empty
     * list.
     */
    public List<TyphoonDataModel> data;
    public String copyright, copyrightUrl;

    public static AllTyphoonRequestResultModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, AllTyphoonRequestResultModel.class);
    }

    @Override
    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public List<TyphoonDataModel> getData() {
        return data;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightUrl() {
        return copyrightUrl;
    }

    public void setData(List<TyphoonDataModel> data) {
        this.data = data;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightUrl(String copyrightUrl) {
        this.copyrightUrl = copyrightUrl;
    }
}
