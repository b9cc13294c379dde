/*
 * Response wrapper holding at most one address, plus the nested AddressBean, which also serves as
 * the address object the app builds itself. AddressBean keeps region names and their codes side by
 * side, with every code as a string, so values from the server and values built from numeric codes
 * share one shape. Callers must check getAddress() for null before use.
 */
package com.tellavo.gongmeng.marketModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * 默认工作地址，没有默认地址时 address 为 null
 */
public class AddressInfoBean extends BaseResponse {

    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * 工作地址；省市区编码按字符串传给接口，state 为 1 表示默认地址
     */
    public static class AddressBean implements Serializable {

        /**
         * Null on objects built by either constructor until setAddressId assigns it.
         */
        private String addressId;
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String area;
        private String areaCode;
        private String detailAddress;
        private String contact;
        private String contactPhone;
        private int state;

        /**
         * Leaves every field null and state 0; the getters then return those defaults.
         */
        public AddressBean() {
        }

        /**
         * Turns each numeric code into its decimal string, so provinceCode 42 becomes "42".
         * addressId stays null and state stays 0 until the setters are called.
         */
        public AddressBean(String province, int provinceCode, String city, int cityCode, String area, int areaCode,
                           String detailAddress, String contact, String contactPhone) {
            this.province = province;
            this.provinceCode = String.valueOf(provinceCode);
            this.city = city;
            this.cityCode = String.valueOf(cityCode);
            this.area = area;
            this.areaCode = String.valueOf(areaCode);
            this.detailAddress = detailAddress;
            this.contact = contact;
            this.contactPhone = contactPhone;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getArea() {
            return area;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getContact() {
            return contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
