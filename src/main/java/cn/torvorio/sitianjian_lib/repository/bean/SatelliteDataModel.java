package cn.torvorio.sitianjian_lib.repository.bean;

import d.c.b.p;

/**
 * One satellite image entry. imgId and imgOrderId are separate ints, and imgDate is kept as a
 * string, not parsed.
 */
public class SatelliteDataModel {
    public int imgId, imgOrderId;
    public String imgDate, imgUrl;

    public static SatelliteDataModel parseJsonString(String jsonString){
        p gson = new p();
        return gson.a(jsonString, SatelliteDataModel.class);
    }

    public String toJsonString(){
        p gson = new p();
        return gson.a(this);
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
