/*
 * Gson-mapped result of an address lookup, holding status fields, a list of districts and a
 * suggestion object. parseJsonString and toJsonString convert whole objects using a new default
 * Gson each call, so field names must match the JSON keys. Unlike ResultModel, success here is
 * judged from infocode rather than a numeric result.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class AddressResultModel {
    /**
     * All four are kept as strings, so count is never parsed as a number here.
     */
    public String status, info, infocode, count;
    public List<AddressDistrictsModel> districts;
    public AddressSuggestionModel suggestion;

    public static AddressResultModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, AddressResultModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getInfocode() {
        return infocode;
    }

    public String getCount() {
        return count;
    }

    public List<AddressDistrictsModel> getDistricts() {
        return districts;
    }

    public AddressSuggestionModel getSuggestion() {
        return suggestion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDistricts(List<AddressDistrictsModel> districts) {
        this.districts = districts;
    }

    public void setSuggestion(AddressSuggestionModel suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Only an infocode exactly equal to the string "10000" counts as success. A null infocode, or
     * any other text including the same digits with spaces, is an error.
     */
    public boolean isError(){
        return ! "10000".equals(this.infocode);
    }
    /**
     * Returns info as the error text, which may be null.
     */
    public String getErrorMessage(){ return this.info;}
}
