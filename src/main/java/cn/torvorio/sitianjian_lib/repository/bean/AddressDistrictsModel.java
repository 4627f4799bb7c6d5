/*
 * Holds one place's name and adcode with the places below it, so nested instances form a tree. The
 * getters return the fields unchanged.
 */
package cn.torvorio.sitianjian_lib.repository.bean;

import java.util.List;

/**
 * One node of the address tree: a country, province, city or district with its child districts.
 */
public class AddressDistrictsModel {
    public String name, adcode;
    public List<AddressDistrictsModel> districts;

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public List<AddressDistrictsModel> getDistricts() {
        return districts;
    }
}
