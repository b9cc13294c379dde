/*
 * Describes the signed-in user as the server returns it: ids, session token, image prefix, role,
 * enterprise flag and credit score, with nested InfoBean and RealNameBean objects for profile and
 * identity data. Screens build image addresses by joining urlPrefix with the relative icon path
 * from InfoBean, as EnterpriseActivity and BossMyFragment do. The real-name status in InfoBean
 * decides which verification screens and labels the views show. EnterpriseActivity checks realName
 * for null before reading the company name.
 */
package com.tellavo.gongmeng.userModule.model.bean;

import com.tellavo.gongmeng.common.service.BaseResponse;

/**
 * 用户信息（登录、my_information 的返回；以 JSON 存在 SharedPreferences 里）
 */
public class UserInfoBean extends BaseResponse {
    /**
     * identity : 身份 0 未选择 1 老板 2 工人
     * enterprise : 是否企业用户（企业登录时由客户端置为 true）
     * urlPrefix : 图片地址前缀
     * creditPoint : 信用分
     */

    private String userId;
    private String token;
    /**
     * Joined with InfoBean icon paths by plain string concatenation, so any separator must already
     * be on one of the two parts.
     */
    private String urlPrefix;
    /**
     * Stored separately from InfoBean.identity, which is documented without the unchosen 0 value.
     */
    private int identity;
    /**
     * A plain boolean, so it reads false whenever neither the server nor the client set it.
     */
    private boolean enterprise;
    /**
     * BossMyFragment shows this as "信用分" followed by the number.
     */
    private int creditPoint;
    private InfoBean info;
    /**
     * Verification details; EnterpriseActivity guards against this being null.
     */
    private RealNameBean realName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public boolean isEnterprise() {
        return enterprise;
    }

    public void setEnterprise(boolean enterprise) {
        this.enterprise = enterprise;
    }

    public int getCreditPoint() {
        return creditPoint;
    }

    public void setCreditPoint(int creditPoint) {
        this.creditPoint = creditPoint;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public RealNameBean getRealName() {
        return realName;
    }

    public void setRealName(RealNameBean realName) {
        this.realName = realName;
    }

    /**
     * 基本信息
     */
    public static class InfoBean {
        /**
         * realNameStatus : 实名状态 0 未认证 1 已认证 3 待签约 4 审核中 5 未通过 6 已通过待绑定手机
         * workState : 工作状态 0 有空 1 忙碌
         * contractNo : 合同编号，为空表示未签约
         * authState : 1 时显示信用分
         * identity : 身份 1 老板 2 工人
         */

        private String nickName;
        /**
         * EnterpriseActivity passes this through Tools.phoneEncryption before display.
         */
        private String phone;
        /**
         * A relative path. When it is empty or null, EnterpriseActivity sets a default company
         * image instead of loading prefix plus path.
         */
        private String icon;
        private String workerIcon;
        private int identity;
        /**
         * In BossMyFragment, status 3 sends the verify buttons to contract signing instead of the
         * verification form, and status 1 swaps in the verified layout. EnterpriseActivity labels
         * 1, 4, 5 and 6 and shows every other code as unverified.
         */
        private int realNameStatus;
        private int workState;
        private int authState;
        private String contractNo;
        private String province;
        private String city;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWorkerIcon() {
            return workerIcon;
        }

        public void setWorkerIcon(String workerIcon) {
            this.workerIcon = workerIcon;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getRealNameStatus() {
            return realNameStatus;
        }

        public void setRealNameStatus(int realNameStatus) {
            this.realNameStatus = realNameStatus;
        }

        public int getWorkState() {
            return workState;
        }

        public void setWorkState(int workState) {
            this.workState = workState;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * 实名信息
     */
    public static class RealNameBean {
        /**
         * sex : 性别 1 男
         * legalName : 企业法人姓名
         * legalIds : 企业法人身份证号
         */

        private String name;
        private String idCode;
        private int sex;
        /**
         * EnterpriseActivity reads this only when realNameStatus is 1.
         */
        private String companyName;
        private String legalName;
        private String legalIds;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getLegalIds() {
            return legalIds;
        }

        public void setLegalIds(String legalIds) {
            this.legalIds = legalIds;
        }
    }
}
