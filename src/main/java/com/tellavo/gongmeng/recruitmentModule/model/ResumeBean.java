/*
 * Holds the parsed reply of RecruitApi.getResume. ResumeBean adds one DataBean payload to
 * BaseResponse, and DataBean carries personal details, job targets and five lists of nested item
 * beans for skills, certificates and work, study and project experience. Every type here is a
 * mutable holder whose getters and setters only read and write fields, with no validation, copying
 * or derived values. Many facts appear twice, as a numeric field and a text field that are set
 * independently, so changing one leaves the other as it was. DataBean and the nested beans
 * implement Serializable so a resume can be written with Java serialization.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Because it extends BaseResponse, getResume yields those inherited members together with data.
 * data stays null until it is set, so readers check it before use.
 */
public class ResumeBean extends BaseResponse {

    private DataBean data;

    /**
     * Returns the stored DataBean itself, so edits made through it change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable is declared on DataBean and the nested types, not on ResumeBean here. No
     * serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
     * or retyping a field makes previously serialized bytes fail with InvalidClassException. The
     * List fields serialize only if the runtime list is itself Serializable, as ArrayList is;
     * otherwise writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from the userId inside each nested bean, and nothing here keeps them equal.
         */
        private String userId;
        private String resumeId;
        private String icon;
        private String name;
        private String phone;
        private String email;
        /**
         * Only a text form; unlike StudyExperienceBean, DataBean has no numeric educationType
         * beside it.
         */
        private String education;
        private String birthProvince;
        private String birthProvinceCode;
        private String birthCity;
        private String birthCityCode;
        /**
         * birthDay and birthDayString are independent, so setting one does not refresh the other.
         * As an int, birthDay reads 0 when never set, which cannot be told apart from a real 0.
         */
        private int birthDay;
        private String birthDayString;
        /**
         * Int codes such as gender and maritalStatus default to 0 when absent, so 0 cannot mean
         * both missing and a real code.
         */
        private int gender;
        private int height;
        private int weight;
        private int maritalStatus;
        /**
         * workYear and workingYears are two separate ints with their own accessors. Neither is
         * computed from the other, so an update must go to whichever one the reader uses.
         */
        private int workYear;
        /**
         * Held as an int, while RecruitApi.setStartWorkingTimeType sends a value of the same name
         * as a String.
         */
        private int startWorkingTimeType;
        private String targetPositionCategory;
        /**
         * targetPositionCategoryId has the same name as the form field of
         * RecruitApi.setTargetPositionCategory. targetPositionCategory above is a separate String
         * set on its own.
         */
        private String targetPositionCategoryId;
        /**
         * findingJobStatus and findingJobStatusName form a code-and-name pair. setFindingJobStatus
         * leaves the name as it was, so both setters are needed to keep them in step.
         */
        private int findingJobStatus;
        private String findingJobStatusName;
        /**
         * Province and city each come as a name and a code, held in four independent Strings.
         * Changing the target city means setting both targetCity and targetCityCode.
         */
        private String targetProvince;
        private String targetProvinceCode;
        private String targetCity;
        private String targetCityCode;
        private int workingYears;
        /**
         * targetSalary is a String while targetSalaryDown and targetSalaryUp are ints. Nothing
         * here builds the string from the bounds or checks that Down is not above Up.
         */
        private String targetSalary;
        private int targetSalaryDown;
        private int targetSalaryUp;
        private String selfEvaluation;
        /**
         * A primitive boolean, so a never-set value reads as false.
         */
        private boolean firstCreate;
        /**
         * Each list is null until set, so iterate only after a null check.
         */
        private List<SkillsBean> skills;
        private List<CertificatesBean> certificates;
        private List<WorkExperienceBean> workExperience;
        private List<StudyExperienceBean> studyExperience;
        private List<ProjectExperienceBean> projectExperience;
        /**
         * A separate recruitType also lives in WorkExperienceBean, and the two are not linked.
         */
        private int recruitType;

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
         * Returns the raw int; any date formatting happens outside this bean.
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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getFindingJobStatus() {
            return findingJobStatus;
        }

        /**
         * Writes only the code, and findingJobStatusName keeps its old text.
         */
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
         * The is- prefix is the bean convention for a boolean, so property-based tools see this as
         * the firstCreate property.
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public int getStartWorkingTimeType() {
            return startWorkingTimeType;
        }

        public void setStartWorkingTimeType(int startWorkingTimeType) {
            this.startWorkingTimeType = startWorkingTimeType;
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

        /**
         * Stores the text as given, with no parsing into targetSalaryDown or targetSalaryUp.
         */
        public void setTargetSalary(String targetSalary) {
            this.targetSalary = targetSalary;
        }

        public int getTargetSalaryDown() {
            return targetSalaryDown;
        }

        public void setTargetSalaryDown(int targetSalaryDown) {
            this.targetSalaryDown = targetSalaryDown;
        }

        public int getTargetSalaryUp() {
            return targetSalaryUp;
        }

        /**
         * Accepts any int, including one below targetSalaryDown.
         */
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
         * Returns the stored list itself, or null if it was never set. Adding to the returned list
         * changes this bean.
         */
        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        /**
         * Keeps the caller's list without copying, so later changes to that list show through
         * here. The list must be Serializable for DataBean to serialize.
         */
        public void setCertificates(List<CertificatesBean> certificates) {
            this.certificates = certificates;
        }

        public List<ProjectExperienceBean> getProjectExperience() {
            return projectExperience;
        }

        public void setProjectExperience(List<ProjectExperienceBean> projectExperience) {
            this.projectExperience = projectExperience;
        }

        public List<SkillsBean> getSkills() {
            return skills;
        }

        /**
         * Same reference rule as setCertificates: the list is stored as given.
         */
        public void setSkills(List<SkillsBean> skills) {
            this.skills = skills;
        }

        public List<StudyExperienceBean> getStudyExperience() {
            return studyExperience;
        }

        public void setStudyExperience(List<StudyExperienceBean> studyExperience) {
            this.studyExperience = studyExperience;
        }

        public List<WorkExperienceBean> getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(List<WorkExperienceBean> workExperience) {
            this.workExperience = workExperience;
        }

        /**
         * skillDegree is text and skillDegreeType an int for the same degree, set independently.
         * skillId has the same name as the form field of RecruitApi.deleteSkill.
         */
        public static class SkillsBean implements Serializable {

            private String skillDegree;
            private String userId;
            private String skillId;
            private int skillDegreeType;
            private String skillName;

            public String getSkillDegree() {
                return skillDegree;
            }

            public void setSkillDegree(String skillDegree) {
                this.skillDegree = skillDegree;
            }

            public int getSkillDegreeType() {
                return skillDegreeType;
            }

            /**
             * Does not touch skillDegree, so both setters are needed to change the degree
             * consistently.
             */
            public void setSkillDegreeType(int skillDegreeType) {
                this.skillDegreeType = skillDegreeType;
            }

            public String getSkillId() {
                return skillId;
            }

            public void setSkillId(String skillId) {
                this.skillId = skillId;
            }

            public String getSkillName() {
                return skillName;
            }

            public void setSkillName(String skillName) {
                this.skillName = skillName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * certificateTime (int) and certificateTimeStr (String) are independent fields, and
         * neither setter updates the other.
         */
        public static class CertificatesBean implements Serializable{

            private String certificateName;
            private int certificateTime;
            private String userId;
            /**
             * Has the same name as the form field sent by RecruitApi.deleteCertificate.
             */
            private String certificateId;
            private String certificateTimeStr;

            public String getCertificateName() {
                return certificateName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }

            public int getCertificateTime() {
                return certificateTime;
            }

            public void setCertificateTime(int certificateTime) {
                // Leaves certificateTimeStr as it was.
                this.certificateTime = certificateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCertificateId() {
                return certificateId;
            }

            public void setCertificateId(String certificateId) {
                this.certificateId = certificateId;
            }

            public String getCertificateTimeStr() {
                return certificateTimeStr;
            }

            public void setCertificateTimeStr(String certificateTimeStr) {
                this.certificateTimeStr = certificateTimeStr;
            }
        }

        /**
         * workStartTime and workEndTime are ints beside the workTime String. None is derived from
         * the others, and nothing enforces that start comes before end.
         */
        public static class WorkExperienceBean implements Serializable{

            /**
             * Has the same name as the form field sent by RecruitApi.deleteWorkExperience.
             */
            private String workExperienceId;
            private String workCompanyName;
            private String companyIndustry;
            private String workPositionName;
            /**
             * companySize and companyNature are text, and companySizeType and companyNatureType
             * are their int counterparts. Each setter changes only its own field.
             */
            private String companySize;
            private String companyNature;
            /**
             * Unrelated to DataBean.recruitType beyond the shared name.
             */
            private int recruitType;
            private int workStartTime;
            private int workEndTime;
            private String workTime;
            private int companyNatureType;
            private int companySizeType;
            private String workDescription;
            private String userId;

            public String getCompanyIndustry() {
                return companyIndustry;
            }

            public void setCompanyIndustry(String companyIndustry) {
                this.companyIndustry = companyIndustry;
            }

            public String getCompanyNature() {
                return companyNature;
            }

            public void setCompanyNature(String companyNature) {
                this.companyNature = companyNature;
            }

            public int getCompanyNatureType() {
                return companyNatureType;
            }

            public void setCompanyNatureType(int companyNatureType) {
                // Does not refresh companyNature.
                this.companyNatureType = companyNatureType;
            }

            public String getCompanySize() {
                return companySize;
            }

            public void setCompanySize(String companySize) {
                this.companySize = companySize;
            }

            public int getCompanySizeType() {
                return companySizeType;
            }

            public void setCompanySizeType(int companySizeType) {
                // Does not refresh companySize.
                this.companySizeType = companySizeType;
            }

            public int getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(int recruitType) {
                this.recruitType = recruitType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getWorkCompanyName() {
                return workCompanyName;
            }

            public void setWorkCompanyName(String workCompanyName) {
                this.workCompanyName = workCompanyName;
            }

            public String getWorkDescription() {
                return workDescription;
            }

            public void setWorkDescription(String workDescription) {
                this.workDescription = workDescription;
            }

            public int getWorkEndTime() {
                return workEndTime;
            }

            public void setWorkEndTime(int workEndTime) {
                this.workEndTime = workEndTime;
            }

            public String getWorkExperienceId() {
                return workExperienceId;
            }

            public void setWorkExperienceId(String workExperienceId) {
                this.workExperienceId = workExperienceId;
            }

            public String getWorkPositionName() {
                return workPositionName;
            }

            public void setWorkPositionName(String workPositionName) {
                this.workPositionName = workPositionName;
            }

            public int getWorkStartTime() {
                return workStartTime;
            }

            public void setWorkStartTime(int workStartTime) {
                // Accepts any int, even one later than workEndTime, and does not rebuild workTime.
                this.workStartTime = workStartTime;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }
        }

        /**
         * education (text) pairs with educationType (int). educationNature is an int with no text
         * partner. studyStartTime and studyEndTime sit beside the studyTime String without being
         * derived from it.
         */
        public static class StudyExperienceBean implements Serializable{

            /**
             * Has the same name as the form field sent by RecruitApi.deleteEducationExperience.
             */
            private String studyExperienceId;
            private String graduatedSchool;
            private String major;
            private String education;
            private int educationType;
            private int studyStartTime;
            private int studyEndTime;
            private String studyTime;
            private int educationNature;
            private String userId;

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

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
                // Does not update the education text.
                this.educationType = educationType;
            }

            public String getGraduatedSchool() {
                return graduatedSchool;
            }

            public void setGraduatedSchool(String graduatedSchool) {
                this.graduatedSchool = graduatedSchool;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public int getStudyEndTime() {
                return studyEndTime;
            }

            public void setStudyEndTime(int studyEndTime) {
                // No ordering check against studyStartTime, and studyTime is not rebuilt.
                this.studyEndTime = studyEndTime;
            }

            public String getStudyExperienceId() {
                return studyExperienceId;
            }

            public void setStudyExperienceId(String studyExperienceId) {
                this.studyExperienceId = studyExperienceId;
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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * projectDescription and projectWorkDescription are two separate Strings, each with its
         * own accessor. The start and end ints stand beside the projectTime String without being
         * derived from it.
         */
        public static class ProjectExperienceBean implements Serializable{

            /**
             * Has the same name as the form field sent by RecruitApi.deleteProjectExperience.
             */
            private String projectExperienceId;
            private String projectName;
            private int projectStartTime;
            private int projectEndTime;
            private String projectTime;
            private String projectDescription;
            private String projectWorkDescription;
            private String userId;

            public String getProjectDescription() {
                return projectDescription;
            }

            public void setProjectDescription(String projectDescription) {
                this.projectDescription = projectDescription;
            }

            public int getProjectEndTime() {
                return projectEndTime;
            }

            public void setProjectEndTime(int projectEndTime) {
                // Accepts any int without comparing it to projectStartTime, and leaves projectTime
                // as it was.
                this.projectEndTime = projectEndTime;
            }

            public String getProjectExperienceId() {
                return projectExperienceId;
            }

            public void setProjectExperienceId(String projectExperienceId) {
                this.projectExperienceId = projectExperienceId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getProjectStartTime() {
                return projectStartTime;
            }

            public void setProjectStartTime(int projectStartTime) {
                this.projectStartTime = projectStartTime;
            }

            public String getProjectTime() {
                return projectTime;
            }

            public void setProjectTime(String projectTime) {
                this.projectTime = projectTime;
            }

            public String getProjectWorkDescription() {
                return projectWorkDescription;
            }

            public void setProjectWorkDescription(String projectWorkDescription) {
                this.projectWorkDescription = projectWorkDescription;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
