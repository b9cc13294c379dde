/*
 * Builds a three-level province, city and district tree for selection lists. parseProvince fills
 * this instance from one province of an AuthenticationCityBean list and creates a child CityBean
 * for each city. For each city it then copies the matching districts out of a CityJsonBean
 * reference tree passed as temp. The isCheck flag is only stored and read through its accessors.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.userModule.model.bean.AuthenticationCityBean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {

    private String name;
    private int cityCode;
    private boolean isCheck;

    private List<CityBean> child;

    public CityBean() {
    }

    public CityBean(String name, int cityCode) {
        this.name = name;
        this.cityCode = cityCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    public CityBean(String name) {
        this.name = name;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }


    /**
     * Overwrites name and cityCode with the province's values. When the city list is null it
     * returns at once and leaves child as it was; otherwise it replaces child with a new list in
     * city-list order.
     */
    public void parseProvince(AuthenticationCityBean.ListBean bean, List<CityJsonBean> temp) {
        setInfo(bean.getProvince(), bean.getProvinceCode());

        if (bean.getCityList() == null) {
            return;
        }

        child = new ArrayList<>();
        for (int i = 0; i < bean.getCityList().size(); i++) {
            CityBean label = new CityBean(bean.getCityList().get(i).getCity(), bean.getCityList().get(i).getCityCode());
            label.setChild(addDistrict(label.getCityCode(), temp));
            child.add(label);
        }

    }


    private void setInfo(String name, int cityCode) {
        this.name = name;
        this.cityCode = cityCode;
    }

    /**
     * Searches temp province by province for the first city whose code equals code, then copies
     * that city's districts as new CityBean nodes without children. With no match it returns an
     * empty list, never null.
     */
    private List<CityBean> addDistrict(int code, List<CityJsonBean> temp) {
        List<CityBean> list = new ArrayList<>();

        for (CityJsonBean province : temp) {
            for (CityJsonBean city : province.getChildren()) {
                if (city.getCode() == code) {
                    for (CityJsonBean district : city.getChildren()) {
                        list.add(new CityBean(district.getName(), district.getCode()));
                    }
                    return list;
                }
            }
        }
        return list;
    }

}
