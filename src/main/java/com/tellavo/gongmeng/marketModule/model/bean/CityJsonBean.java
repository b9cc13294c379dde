/*
 * Serializable node of a province, city and district tree. parse rebuilds a province node from an
 * AuthenticationCityBean entry plus a reference tree temp. Unlike CityBean, it reuses list objects
 * taken from temp instead of copying them, so changes made through one tree show in the other.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.userModule.model.bean.AuthenticationCityBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityJsonBean implements Serializable {

    private int code;
    private String name;
    private List<CityJsonBean> children;

    public CityJsonBean(String name) {
        this.name = name;
    }

    public CityJsonBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityJsonBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityJsonBean> children) {
        this.children = children;
    }

    /**
     * The city list must be non-empty because the branch depends on the first city's code. A first
     * code above 9999, such as 10000, takes the municipality branch; 9999 or below builds one city
     * node per entry, with districts looked up in temp.
     */
    public void parse(AuthenticationCityBean.ListBean province, List<CityJsonBean> temp) {
        name = province.getProvince();
        code = province.getProvinceCode();

        if (province.getCityList().get(0).getCityCode() > 9999) {

            //直辖市
            CityJsonBean target = null;
            // children becomes temp's own list for the province with the same code. The input
            // cities are then attached under that list's first entry, which also changes that
            // entry inside temp.
            for (CityJsonBean it : temp) {
                if (it.getCode() == code) {
                    children = it.getChildren();
                    target = children.get(0);
                    break;
                }
            }

            List<CityJsonBean> list = new ArrayList<>();
            for (AuthenticationCityBean.ListBean.CityListBean city : province.getCityList()) {
                CityJsonBean obj = new CityJsonBean();
                obj.setName(city.getCity());
                obj.setCode(city.getCityCode());
                list.add(obj);
            }

            target.setChildren(list);

        } else {

            List<CityJsonBean> cityList = new ArrayList<>();
            for (AuthenticationCityBean.ListBean.CityListBean city : province.getCityList()) {
                CityJsonBean obj = new CityJsonBean();
                obj.setName(city.getCity());
                obj.setCode(city.getCityCode());

                obj.setChildren(addDistrict(city.getCityCode(), temp));

                cityList.add(obj);
            }

            children = cityList;
        }

    }

    /**
     * Returns temp's own district list for the first city whose code matches, or null when none
     * matches. City nodes built by parse can therefore have null children.
     */
    private List<CityJsonBean> addDistrict(int code, List<CityJsonBean> temp) {
        for (CityJsonBean province : temp) {
            for (CityJsonBean it : province.getChildren()) {
                if (it.getCode() == code) {
                    return it.getChildren();
                }
            }
        }

        return null;
    }

}
