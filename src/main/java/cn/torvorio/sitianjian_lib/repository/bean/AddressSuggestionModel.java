/*
 * Gson-mapped pair of string lists, keywords and cities, used as the suggestion inside
 * AddressResultModel. Either list stays null when its key is missing from the JSON, and an empty
 * JSON array gives an empty list.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import com.google.gson.Gson;

import java.util.List;

public class AddressSuggestionModel {
    public List<String> keywords, cities;

    public static AddressSuggestionModel parseJsonString(String jsonString){
        Gson gson = new Gson();
        return gson.fromJson(jsonString, AddressSuggestionModel.class);
    }

    public String toJsonString(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
