/*
 * Holds the regions a user can choose from for authentication, nested two levels deep. The top
 * list holds provinces; each province carries its name, a numeric code and its own list of cities,
 * and each city has a name and code. The classes only store what the response parser fills in
 * through the setters; nothing here checks, sorts or derives values.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * 可认证（可选）的地区：省及其下的市
 */
public class AuthenticationCityBean extends BaseResponse {

    /**
     * Stays null until setList is called, so a caller should check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 省
     */
    public static class ListBean {

        private String province;
        /**
         * Province code is held as an int, so any leading zeros in a code would not survive.
         */
        private int provinceCode;
        private List<CityListBean> cityList;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public void setCityList(List<CityListBean> cityList) {
            this.cityList = cityList;
        }

        /**
         * 市
         */
        public static class CityListBean {

            private String city;
            /**
             * City code is an int like provinceCode; the two codes are stored independently and
             * never compared or checked here.
             */
            private int cityCode;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getCityCode() {
                return cityCode;
            }

            public void setCityCode(int cityCode) {
                this.cityCode = cityCode;
            }
        }
    }
}
