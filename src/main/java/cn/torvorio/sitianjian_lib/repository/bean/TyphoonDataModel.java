/*
 * Gson-mapped typhoon list entry with a title, a status string and an integer idCode, plus a
 * display label derived from the status.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

public class TyphoonDataModel {
    public String title, status;
    public int idCode;

    public static TyphoonDataModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, TyphoonDataModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public int getIdCode() {
        return idCode;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Maps status "stop" to a fixed Chinese label and every other value, including "active", to an
     * empty string. A null status makes the string switch throw NullPointerException.
     */
    public String getShowStatus(){
        switch (status){
            case "active": return "";
            case "stop": return "已停编";
            default: return "";
        }
    }

    public void setIdCode(int idCode) {
        this.idCode = idCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
