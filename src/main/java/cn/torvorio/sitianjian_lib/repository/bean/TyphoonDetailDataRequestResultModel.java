package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class TyphoonDetailDataRequestResultModel extends ResultModel {
    public String copyright;
    public String copyrightUrl;
    /**
     * Kept in JSON order. It stays null if the key is missing, so callers must check before
     * iterating.
     */
    public List<TyphoonDetailDataModel> data;
    public int idCode;
    public String title;

    public static TyphoonDetailDataRequestResultModel parseJsonString(String jsonString) {
        return new Gson().fromJson(jsonString, TyphoonDetailDataRequestResultModel.class);
    }

    /**
     * Gson also writes the fields inherited from the superclass, so the output covers the whole
     * response and not only the fields declared here.
     */
    @Override
    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCopyright() {
        return copyright;
    }

    public String getCopyrightUrl() {
        return copyrightUrl;
    }

    public List<TyphoonDetailDataModel> getData() {
        return data;
    }

    public int getIdCode() {
        return idCode;
    }

    public String getTitle() {
        return title;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCopyrightUrl(String copyrightUrl) {
        this.copyrightUrl = copyrightUrl;
    }

    public void setData(List<TyphoonDetailDataModel> data) {
        this.data = data;
    }

    public void setIdCode(int idCode) {
        this.idCode = idCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
