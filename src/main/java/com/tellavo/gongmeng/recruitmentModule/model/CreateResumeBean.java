/*
 * Wraps one flat resume record in a response object. The outer class adds one data field to
 * BaseResponse. The Serializable nested DataBean holds personal details, the current living place,
 * job-search targets, and single-entry summaries of the latest study and work. The methods only
 * get and set fields, with no validation, conversion or copying. Values come back exactly as
 * stored, or as Java defaults when never set.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;

/**
 * Adds only the data payload to BaseResponse, so base-class fields and payload are read from the
 * same instance.
 */
public class CreateResumeBean extends BaseResponse {

    /**
     * Null until setData runs, so getData() may return null.
     */
    private DataBean data;

    /**
     * Hands back the stored DataBean itself, so edits through it change this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites the reference; nothing is merged with a previous payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so Java derives one from the
     * class shape. Adding, removing or retyping a field changes that value and stops older
     * serialized forms from reading back. All fields are Strings and primitives, so serializing an
     * instance needs nothing further from other classes.
     */
    public static class DataBean implements Serializable {
        private String birthCity;
        private String birthCityCode;
        /**
         * birthDay is an int and birthDayString a text form, stored independently; setting one
         * leaves the other untouched.
         */
        private int birthDay;
        private String birthDayString;
        private String birthProvince;
        private String birthProvinceCode;
        /**
         * educationNature and educationType are int codes defaulting to 0, kept apart from the
         * text field education, and no code here maps between them.
         */
        private int educationNature;
        private int educationType;
        private int findingJobStatus;
        private String findingJobStatusName;
        /**
         * Primitive flag that reads false when never set.
         */
        private boolean firstCreate;
        private int gender;
        private int height;
        private String icon;
        /**
         * The living group mirrors the birth and target groups: a name string and a code string
         * for both province and city. Each pair is set separately, with nothing checking that a
         * name matches its code.
         */
        private String livingCity;
        private String livingCityCode;
        private String livingProvince;
        private String livingProvinceCode;
        private int maritalStatus;
        private String name;
        private int recruitType;
        private String resumeId;
        private String selfEvaluation;
        private String targetCity;
        private String targetCityCode;
        private String targetPositionCategory;
        private String targetPositionCategoryId;
        private String targetProvince;
        private String targetProvinceCode;
        /**
         * targetSalary is text, while targetSalaryDown and targetSalaryUp are ints. They are not
         * derived from one another, so storing 5000 and 8000 in the ints leaves the string as it
         * was.
         */
        private String targetSalary;
        private int targetSalaryDown;
        private int targetSalaryUp;
        private String userId;
        private int weight;
        /**
         * workYear and workingYears are separate ints with no conversion between them.
         */
        private int workYear;
        private int workingYears;
        /**
         * From here on the fields describe one study period and one recent job as flat values
         * rather than lists. graduatedSchool, major and education cover the study side, and the
         * company and position names cover the work side.
         */
        private String graduatedSchool;
        /**
         * Three fields describe the recent job's time: recentWorkStartTime and
         * recentWorkStartEndTime as ints, and recentWorkTime as text. They are set independently,
         * so changing one means updating the others by hand.
         */
        private int recentWorkStartEndTime;
        private String recentWorkTime;
        /**
         * studyTime is text, while studyStartTime and studyEndTime are ints; the class derives
         * none of them from the others.
         */
        private String studyTime;
        private int studyEndTime;
        private int studyStartTime;
        private int recentWorkStartTime;
        private String recentWorkCompanyName;
        private String recentWorkPositionName;
        private String education;
        private String major;

        /**
         * Returns the stored string as is, or null when never set.
         */
        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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
         * Returns 0 when never set, the same as a stored 0.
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

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * An unset code reads 0, so callers cannot tell it from an explicit 0.
         */
        public int getEducationNature() {
            return educationNature;
        }

        public void setEducationNature(int educationNature) {
            this.educationNature = educationNature;
        }

        public int getEducationType() {
            return educationType;
        }

        public void setEducationType(int educationType) {
            this.educationType = educationType;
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

        /**
         * Boolean accessor with the is prefix, so the bean property is named firstCreate.
         */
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


        /**
         * Null until set and not derived from any other field.
         */
        public String getGraduatedSchool() {
            return graduatedSchool;
        }

        public void setGraduatedSchool(String graduatedSchool) {
            this.graduatedSchool = graduatedSchool;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getLivingCity() {
            return livingCity;
        }

        public void setLivingCity(String livingCity) {
            this.livingCity = livingCity;
        }

        public String getLivingCityCode() {
            return livingCityCode;
        }

        public void setLivingCityCode(String livingCityCode) {
            this.livingCityCode = livingCityCode;
        }

        public String getLivingProvince() {
            return livingProvince;
        }

        public void setLivingProvince(String livingProvince) {
            this.livingProvince = livingProvince;
        }

        public String getLivingProvinceCode() {
            return livingProvinceCode;
        }

        public void setLivingProvinceCode(String livingProvinceCode) {
            this.livingProvinceCode = livingProvinceCode;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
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
         * The recent job's company and position names are stored as given, with no link to the
         * time fields.
         */
        public String getRecentWorkCompanyName() {
            return recentWorkCompanyName;
        }

        public void setRecentWorkCompanyName(String recentWorkCompanyName) {
            this.recentWorkCompanyName = recentWorkCompanyName;
        }

        public String getRecentWorkPositionName() {
            return recentWorkPositionName;
        }

        public void setRecentWorkPositionName(String recentWorkPositionName) {
            this.recentWorkPositionName = recentWorkPositionName;
        }

        /**
         * Returns the int stored by setRecentWorkStartEndTime; recentWorkTime is not consulted.
         */
        public int getRecentWorkStartEndTime() {
            return recentWorkStartEndTime;
        }

        public void setRecentWorkStartEndTime(int recentWorkStartEndTime) {
            this.recentWorkStartEndTime = recentWorkStartEndTime;
        }

        public int getRecentWorkStartTime() {
            return recentWorkStartTime;
        }

        public void setRecentWorkStartTime(int recentWorkStartTime) {
            this.recentWorkStartTime = recentWorkStartTime;
        }

        public String getRecentWorkTime() {
            return recentWorkTime;
        }

        public void setRecentWorkTime(String recentWorkTime) {
            this.recentWorkTime = recentWorkTime;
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

        /**
         * Returns the int end value only; studyTime is neither read nor updated.
         */
        public int getStudyEndTime() {
            return studyEndTime;
        }

        public void setStudyEndTime(int studyEndTime) {
            this.studyEndTime = studyEndTime;
        }

        public int getStudyStartTime() {
            return studyStartTime;
        }

        public void setStudyStartTime(int studyStartTime) {
            this.studyStartTime = studyStartTime;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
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
         * Reads 0 when no lower bound was set.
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

        /**
         * Returns the stored int; workYear is not consulted.
         */
        public int getWorkingYears() {
            return workingYears;
        }

        public void setWorkingYears(int workingYears) {
            this.workingYears = workingYears;
        }

    }
}
