/*
 * Holds one candidate's resume as a response object. The outer class adds a single data field on
 * top of whatever BaseResponse carries. The nested DataBean keeps the candidate's personal
 * details, job-search targets and the list-valued resume sections. The methods only get and set
 * fields; none computes, validates or copies anything. Each value read back is therefore the last
 * one stored, or the Java default when none was. The list sections reuse element types nested in
 * ResumeBean.DataBean, so this class shares their shape with that bean.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.util.List;

/**
 * Inherits every member of BaseResponse and adds only the data payload, so callers read the
 * base-class fields and the payload from the same instance.
 */
public class CandidateResumeBean extends BaseResponse {

    /**
     * Null until setData is called, so callers must check it before reading any resume field
     * through getData().
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so changes made through it show up in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference outright: passing null clears the payload, and nothing is merged with
     * the previous DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Flat record of one resume that does not implement Serializable and has only the implicit
     * no-argument constructor. A new instance starts with every String and List null, every int 0
     * and every boolean false.
     */
    public static class DataBean {

        private String birthCity;
        private String birthCityCode;
        private String birthProvince;
        private String birthProvinceCode;
        /**
         * candidateId, candidateUserId and userId are three separate strings with nothing here
         * tying them together, so each must be set on its own.
         */
        private String candidateId;
        private String candidateUserId;
        /**
         * Held as int, so an unset value reads as 0 and cannot be told apart from a stored 0.
         */
        private int createTime;
        private String email;
        private String education;
        private int findingJobStatus;
        private String findingJobStatusName;
        private int gender;
        private int height;
        private String icon;
        /**
         * inappropriate and inappropriateReason are independent, so the reason code stays whatever
         * was last set (0 by default) even when the flag is false.
         */
        private boolean inappropriate;
        private int inappropriateReason;
        private int maritalStatus;
        private String name;
        private String phone;
        private String positionId;
        /**
         * Primitive boolean, so a missing value reads as false rather than null.
         */
        private boolean read;
        private int recruitType;
        private String resumeId;
        private String selfEvaluation;
        private int source;
        private int status;
        private String targetCity;
        private String targetCityCode;
        private String targetPositionCategory;
        private String targetPositionCategoryId;
        private String targetProvince;
        private String targetProvinceCode;
        /**
         * targetSalary is a text form, while targetSalaryDown and targetSalaryUp are separate
         * ints. The class keeps no link between them, so setting the ints to 5000 and 8000 leaves
         * the string as it was.
         */
        private String targetSalary;
        private int targetSalaryDown;
        private int targetSalaryUp;
        private String userId;
        private int weight;
        /**
         * workYear and workingYears are two distinct ints with no conversion between them; each
         * defaults to 0.
         */
        private int workYear;
        private int workingYears;
        /**
         * Named like a getter, and its accessor is isGetPhoneInfo, so under JavaBeans naming the
         * property is called getPhoneInfo. Renaming the field or its accessors changes the key
         * seen by anything that maps this class by name.
         */
        private boolean getPhoneInfo;
        /**
         * birthDay and birthDayString are stored separately; setting one does not derive or
         * refresh the other.
         */
        private int birthDay;
        private String birthDayString;
        /**
         * The five section lists are typed with classes nested in ResumeBean.DataBean, so changing
         * those nested classes changes what these lists hold. Each list is null until set, not
         * empty.
         */
        private List<ResumeBean.DataBean.CertificatesBean> certificates;
        private List<ResumeBean.DataBean.ProjectExperienceBean> projectExperience;
        private List<ResumeBean.DataBean.SkillsBean> skills;
        private List<ResumeBean.DataBean.StudyExperienceBean> studyExperience;
        private List<ResumeBean.DataBean.WorkExperienceBean> workExperience;
        private boolean firstCreate;
        private int startWorkingTimeType;

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getBirthCity() {
            return birthCity;
        }

        public void setBirthCity(String birthCity) {
            this.birthCity = birthCity;
        }

        public String getBirthCityCode() {
            return birthCityCode;
        }

        public void setBirthCityCode(String birthCityCode) {
            this.birthCityCode = birthCityCode;
        }

        /**
         * Returns the int form only; birthDayString is not consulted.
         */
        public int getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(int birthDay) {
            this.birthDay = birthDay;
        }

        public String getBirthDayString() {
            return birthDayString;
        }

        public void setBirthDayString(String birthDayString) {
            this.birthDayString = birthDayString;
        }

        public String getBirthProvince() {
            return birthProvince;
        }

        public void setBirthProvince(String birthProvince) {
            this.birthProvince = birthProvince;
        }

        public String getBirthProvinceCode() {
            return birthProvinceCode;
        }

        public void setBirthProvinceCode(String birthProvinceCode) {
            this.birthProvinceCode = birthProvinceCode;
        }

        public String getCandidateId() {
            return candidateId;
        }

        public void setCandidateId(String candidateId) {
            this.candidateId = candidateId;
        }

        public String getCandidateUserId() {
            return candidateUserId;
        }

        public void setCandidateUserId(String candidateUserId) {
            this.candidateUserId = candidateUserId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getFindingJobStatus() {
            return findingJobStatus;
        }

        public void setFindingJobStatus(int findingJobStatus) {
            this.findingJobStatus = findingJobStatus;
        }

        public String getFindingJobStatusName() {
            return findingJobStatusName;
        }

        public void setFindingJobStatusName(String findingJobStatusName) {
            this.findingJobStatusName = findingJobStatusName;
        }

        public boolean isFirstCreate() {
            return firstCreate;
        }

        public void setFirstCreate(boolean firstCreate) {
            this.firstCreate = firstCreate;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isGetPhoneInfo() {
            return getPhoneInfo;
        }

        public void setGetPhoneInfo(boolean getPhoneInfo) {
            this.getPhoneInfo = getPhoneInfo;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isInappropriate() {
            return inappropriate;
        }

        public void setInappropriate(boolean inappropriate) {
            this.inappropriate = inappropriate;
        }

        public int getInappropriateReason() {
            return inappropriateReason;
        }

        public void setInappropriateReason(int inappropriateReason) {
            this.inappropriateReason = inappropriateReason;
        }

        public int getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(int maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned exactly as stored, with no format check or masking in this class.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public int getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(int recruitType) {
            this.recruitType = recruitType;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getSelfEvaluation() {
            return selfEvaluation;
        }

        public void setSelfEvaluation(String selfEvaluation) {
            this.selfEvaluation = selfEvaluation;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getStartWorkingTimeType() {
            return startWorkingTimeType;
        }

        public void setStartWorkingTimeType(int startWorkingTimeType) {
            this.startWorkingTimeType = startWorkingTimeType;
        }

        /**
         * An unset status reads 0, the same as an explicit 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTargetCity() {
            return targetCity;
        }

        public void setTargetCity(String targetCity) {
            this.targetCity = targetCity;
        }

        public String getTargetCityCode() {
            return targetCityCode;
        }

        public void setTargetCityCode(String targetCityCode) {
            this.targetCityCode = targetCityCode;
        }

        public String getTargetPositionCategory() {
            return targetPositionCategory;
        }

        public void setTargetPositionCategory(String targetPositionCategory) {
            this.targetPositionCategory = targetPositionCategory;
        }

        public String getTargetPositionCategoryId() {
            return targetPositionCategoryId;
        }

        public void setTargetPositionCategoryId(String targetPositionCategoryId) {
            this.targetPositionCategoryId = targetPositionCategoryId;
        }

        public String getTargetProvince() {
            return targetProvince;
        }

        public void setTargetProvince(String targetProvince) {
            this.targetProvince = targetProvince;
        }

        public String getTargetProvinceCode() {
            return targetProvinceCode;
        }

        public void setTargetProvinceCode(String targetProvinceCode) {
            this.targetProvinceCode = targetProvinceCode;
        }

        public String getTargetSalary() {
            return targetSalary;
        }

        public void setTargetSalary(String targetSalary) {
            this.targetSalary = targetSalary;
        }

        /**
         * Returns 0 when no lower bound was set, the same as a stored bound of 0.
         */
        public int getTargetSalaryDown() {
            return targetSalaryDown;
        }

        public void setTargetSalaryDown(int targetSalaryDown) {
            this.targetSalaryDown = targetSalaryDown;
        }

        public int getTargetSalaryUp() {
            return targetSalaryUp;
        }

        public void setTargetSalaryUp(int targetSalaryUp) {
            this.targetSalaryUp = targetSalaryUp;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getWorkYear() {
            return workYear;
        }

        public void setWorkYear(int workYear) {
            this.workYear = workYear;
        }

        public int getWorkingYears() {
            return workingYears;
        }

        public void setWorkingYears(int workingYears) {
            this.workingYears = workingYears;
        }

        /**
         * Returns the stored list reference without a copy, so adding or removing items through it
         * edits this bean's section directly. Null means the section was never set.
         */
        public List<ResumeBean.DataBean.CertificatesBean> getCertificates() {
            return certificates;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list are
         * also seen here.
         */
        public void setCertificates(List<ResumeBean.DataBean.CertificatesBean> certificates) {
            this.certificates = certificates;
        }

        /**
         * Same reference behaviour as getCertificates: no copy, and null when unset.
         */
        public List<ResumeBean.DataBean.ProjectExperienceBean> getProjectExperience() {
            return projectExperience;
        }

        public void setProjectExperience(List<ResumeBean.DataBean.ProjectExperienceBean> projectExperience) {
            this.projectExperience = projectExperience;
        }

        /**
         * Returns the live list or null; check for null before iterating.
         */
        public List<ResumeBean.DataBean.SkillsBean> getSkills() {
            return skills;
        }

        public void setSkills(List<ResumeBean.DataBean.SkillsBean> skills) {
            this.skills = skills;
        }

        /**
         * Returns the live list or null, with no copy made.
         */
        public List<ResumeBean.DataBean.StudyExperienceBean> getStudyExperience() {
            return studyExperience;
        }

        public void setStudyExperience(List<ResumeBean.DataBean.StudyExperienceBean> studyExperience) {
            this.studyExperience = studyExperience;
        }

        /**
         * Returns the live list or null; check for null before iterating.
         */
        public List<ResumeBean.DataBean.WorkExperienceBean> getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(List<ResumeBean.DataBean.WorkExperienceBean> workExperience) {
            this.workExperience = workExperience;
        }

    }
}
