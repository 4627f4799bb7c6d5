package cn.torvorio.sitianjian_lib.repository.bean;

import d.c.b.p;

import java.util.List;

/**
 * The suggestion block nested in AddressResultModel, with separate string lists for keywords and
 * cities.
 */
public class AddressSuggestionModel {
    public List<String> keywords, cities;

    public static AddressSuggestionModel parseJsonString(String jsonString){
        p gson = new p();
        return gson.a(jsonString, AddressSuggestionModel.class);
    }

    public String toJsonString(){
        p gson = new p();
        return gson.a(this);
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
