/*
 * Gson-mapped single satellite image entry, held in SatelliteRequestResultModel's data list. It
 * has a numeric id and order position plus date and URL strings. imgDate is kept as text and is
 * never parsed in this class.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

public class SatelliteDataModel {
    /**
     * Nothing here sorts by imgOrderId; list order follows the JSON array.
     */
    public int imgId, imgOrderId;
    public String imgDate, imgUrl;

    public static SatelliteDataModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, SatelliteDataModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getImgDate() {
        return imgDate;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImgOrderId() {
        return imgOrderId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgDate(String imgDate) {
        this.imgDate = imgDate;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setImgOrderId(int imgOrderId) {
        this.imgOrderId = imgOrderId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
