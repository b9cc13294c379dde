/*
 * Declares the recruitment feature's HTTP calls as a Retrofit interface. Each method maps to one
 * POST path relative to the Retrofit base URL and returns an RxJava Observable that emits the
 * reply parsed into the named bean. Most read and small write calls send form-encoded fields.
 * Save, edit and update calls take a RequestBody that the caller builds, and the caller chooses
 * its content and media type. The parameter-list calls send nothing at all.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

import com.tellavo.gongmeng.common.service.BaseResponse;
import com.tellavo.gongmeng.educationModule.model.bean.CoursePaymentInfoBean;
import com.tellavo.gongmeng.userModule.model.bean.TextBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the interface holds no
 * state. Each method call creates a fresh request, which is sent when the Observable is subscribed
 * and sent again for each further subscription.
 */
public interface RecruitApi {

    /**
     * Sends companyUserId as the only form field. It parses into the same CompanyRecruitInfoBean
     * type as getMyCompanyInfo, which looks the company up by userId instead.
     */
    @POST("business/recruit/company/detail")
    @FormUrlEncoded
    Observable<CompanyRecruitInfoBean> getCompanyInfo(@Field("companyUserId") String companyUserId);

    /**
     * 获取职位列表
     */
    @POST("business/recruit/position/list")
    @FormUrlEncoded
    Observable<JobListBean> getJobList(@FieldMap Map<String, String> params);

    @POST("business/recruit/position/detail")
    @FormUrlEncoded
    Observable<JobDetailsBean> getJobDetails(@Field("userId") String userId, @Field("positionId") String positionId);

    @POST("business/recruit/candidate/index")
    @FormUrlEncoded
    Observable<WorkerMyIndexBean> getMyIndex(@Field("userId") String userId);

    /**
     * Every map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * key or value, so unset filters must be left out of the map rather than mapped to null.
     */
    @POST("business/recruit/candidate/myApplicationPosition")
    @FormUrlEncoded
    Observable<MyPostListBean> getMyPostList(@FieldMap Map<String, String> params);

    /**
     * Sends userId and candidateUserId and parses into ResumeBean. The nested items of ResumeBean
     * carry ids named like the form keys the delete calls below send.
     */
    @POST("business/recruit/resume/detail")
    @FormUrlEncoded
    Observable<ResumeBean> getResume(@Field("userId") String userId, @Field("candidateUserId") String candidateUserId);

    @POST("business/recruit/company/getMyCompanyInfo")
    @FormUrlEncoded
    Observable<CompanyRecruitInfoBean> getMyCompanyInfo(@Field("userId") String userId);

    /**
     * Posts with no fields and no body. Unlike getRecruitPositionCategoryList it is not scoped to
     * a user, though both parse into JobTypeListBean.
     */
    @POST("business/recruit/position/getPositionCategoryList")
    Observable<JobTypeListBean> getPositionCategoryList();

    /**
     * The RequestBody is sent as given and no form encoding is applied here, so the caller sets
     * its content and media type.
     */
    @POST("business/recruit/position/save")
    Observable<BaseResponse> postJob(@Body RequestBody requestBody);

    @POST("business/recruit/company/update")
    Observable<BaseResponse> updateCompanyInfo(@Body RequestBody requestBody);

    /**
     * 获取用户发布的职位
     */
    @POST("business/recruit/position/listUserPublishedPositions")
    @FormUrlEncoded
    Observable<PostJobBean> getPostList(@Field("userId") String userId, @Field("status") String status);

    /**
     * Uses the same path and form fields as getPostList, but the reply is parsed as JobListBean2.
     * The two methods differ only in which bean the converter fills.
     */
    @POST("business/recruit/position/listUserPublishedPositions")
    @FormUrlEncoded
    Observable<JobListBean2> getRecruitList(@Field("userId") String userId, @Field("status") String status);

    /**
     * saveResume and editResume both send a caller-built body, but to different paths, resume/save
     * and resume/edit. The caller picks which one to use.
     */
    @POST("business/recruit/resume/save")
    Observable<BaseResponse> saveResume(@Body RequestBody requestBody);

    /**
     * Lists positions by companyUserId alone and reuses the JobListBean2 type of getRecruitList.
     */
    @POST("business/recruit/position/listCompanyPositions")
    @FormUrlEncoded
    Observable<JobListBean2> getJobList2(@Field("companyUserId") String companyUserId);

    @POST("business/recruit/position/getRecruitPositionCategoryList")
    @FormUrlEncoded
    Observable<JobTypeListBean> getRecruitPositionCategoryList(@Field("userId") String userId);

    @POST("business/recruit/resume/edit")
    Observable<BaseResponse> editResume(@Body RequestBody requestBody);

    /**
     * 招聘者获取候选者列表
     */
    @POST("business/recruit/candidate/list")
    @FormUrlEncoded
    Observable<CandidateListBean> getCandidateList(@FieldMap Map<String, String> params);

    /**
     * Every argument-free method named get…Params parses into RecruitParamsBean, so one bean type
     * serves all of these parameter lists.
     */
    @POST("business/recruit/position/getPositionParams")
    Observable<RecruitParamsBean> getPositionParams();

    @POST("business/recruit/company/getCompanyParams")
    Observable<RecruitParamsBean> getCompanyParams();

    /**
     * Named getResumeParams, but it posts to resume/getFindingJobStatusParams.
     */
    @POST("business/recruit/resume/getFindingJobStatusParams")
    Observable<RecruitParamsBean> getResumeParams();

    @POST("business/recruit/position/apply")
    @FormUrlEncoded
    Observable<BaseResponse> postResume(@Field("userId") String userId, @Field("positionId") String positionId);

    /**
     * 岗位操作
     */
    @POST("business/recruit/position/operationPosition")
    @FormUrlEncoded
    Observable<TextBean> operationPosition(@Field("userId") String userId, @Field("positionIds") String positionIds,
                                           @Field("status") String status);

    @POST("business/recruit/resume/getSkillDegreeParams")
    Observable<RecruitParamsBean> getSkillDegreeParams();

    /**
     * Each add call for skills, certificates, and work, study or project experience sends a
     * caller-built RequestBody. Each matching delete call sends a single id as a form field.
     */
    @POST("business/recruit/resume/skill/save")
    Observable<BaseResponse> addSkill(@Body RequestBody requestBody);

    /**
     * The form key skillId has the same name as the skillId field of
     * ResumeBean.DataBean.SkillsBean.
     */
    @POST("business/recruit/resume/skill/delete")
    @FormUrlEncoded
    Observable<BaseResponse> deleteSkill(@Field("skillId") String skillId);

    @POST("business/recruit/resume/certificate/save")
    Observable<BaseResponse> addCertificate(@Body RequestBody requestBody);

    @POST("business/recruit/resume/certificate/delete")
    @FormUrlEncoded
    Observable<BaseResponse> deleteCertificate(@Field("certificateId") String certificateId);

    @POST("business/recruit/resume/workExperience/save")
    Observable<BaseResponse> addWorkExperience(@Body RequestBody requestBody);

    @POST("business/recruit/resume/workExperience/delete")
    @FormUrlEncoded
    Observable<BaseResponse> deleteWorkExperience(@Field("workExperienceId") String workExperienceId);

    @POST("business/recruit/resume/studyExperience/save")
    Observable<BaseResponse> addEducationExperience(@Body RequestBody requestBody);

    /**
     * The method is named for education, but the form key it sends is studyExperienceId, matching
     * StudyExperienceBean.
     */
    @POST("business/recruit/resume/studyExperience/delete")
    @FormUrlEncoded
    Observable<BaseResponse> deleteEducationExperience(@Field("studyExperienceId") String studyExperienceId);

    @POST("business/recruit/resume/projectExperience/save")
    Observable<BaseResponse> addProjectExperience(@Body RequestBody requestBody);

    @POST("business/recruit/resume/projectExperience/delete")
    @FormUrlEncoded
    Observable<BaseResponse> deleteProjectExperience(@Field("projectExperienceId") String projectExperienceId);

    @POST("business/recruit/candidate/getInappropriateReasonParams")
    Observable<RecruitParamsBean> getInappropriateReasonParams();

    /**
     * 收藏职位
     */
    @POST("business/recruit/position/collect")
    @FormUrlEncoded
    Observable<BaseResponse> collectJob(@Field("userId") String userId, @Field("positionId") String positionId,
                                        @Field("state") String state);

    /**
     * startWorkingTimeType goes out as a String, while ResumeBean.DataBean keeps a field of the
     * same name as an int. Callers convert the value before calling.
     */
    @POST("business/recruit/candidate/setStartWorkingTime")
    @FormUrlEncoded
    Observable<BaseResponse> setStartWorkingTime(@Field("userId") String userId,
                                                 @Field("startWorkingTimeType") String startWorkingTimeType);

    @POST("business/recruit/candidate/getStartWorkingTimeParams")
    Observable<RecruitParamsBean> getStartWorkingTimeParams();

    /**
     * The form key matches the String field targetPositionCategoryId in ResumeBean.DataBean.
     */
    @POST("business/recruit/candidate/setTargetPositionCategory")
    @FormUrlEncoded
    Observable<BaseResponse> setTargetPositionCategory(@Field("userId") String userId,
                                                       @Field("targetPositionCategoryId") String targetPositionCategoryId);

    /**
     * Retrofit writes the int as its decimal text, so pageIndex 2 is sent as page=2 under the key
     * page.
     */
    @POST("business/recruit/candidate/myCollectPosition")
    @FormUrlEncoded
    Observable<CollectJobBean> getMyCollectJob(@Field("userId") String userId, @Field("page") int pageIndex);

    @POST("business/recruit/candidate/operationResume")
    @FormUrlEncoded
    Observable<BaseResponse> operationResume(@FieldMap Map<String, String> params);

    /**
     * 简历解锁支付
     */
    @POST("business/recruit/candidate/payResumeOrder")
    @FormUrlEncoded
    Observable<CoursePaymentInfoBean> buyPhone(@Field("companyUserId") String companyUserId, @Field("candidateUserId") String candidateId);

    /**
     * 下载简历
     */
    @POST("business/recruit/candidate/downloadResume")
    @FormUrlEncoded
    Observable<BaseResponse> downloadResume(@Field("companyUserId") String companyUserId, @Field("candidateUserId") String candidateId,
                                            @Field("positionId") String positionId);

    /**
     * This call sends the candidate under the form key candidateId. buyPhone, downloadResume,
     * getResumePayMoney and getCandidatePhone send the same-named Java parameter under
     * candidateUserId.
     */
    @POST("business/recruit/candidate/getCandidateResume")
    @FormUrlEncoded
    Observable<CandidateResumeBean> getCandidateResume(@Field("companyUserId") String companyUserId, @Field("candidateId") String candidateId);

    @POST("business/recruit/candidate/myCandidateList")
    @FormUrlEncoded
    Observable<MyCandidateBean> getMyCandidateList(@FieldMap Map<String, String> params);

    /**
     * getResumePayMoney, getCandidatePhone and operationPosition reply with TextBean from the user
     * module. buyPhone replies with CoursePaymentInfoBean from the education module.
     */
    @POST("business/recruit/candidate/getResumePayMoney")
    @FormUrlEncoded
    Observable<TextBean> getResumePayMoney(@Field("companyUserId") String companyUserId, @Field("candidateUserId") String candidateId);

    @POST("business/recruit/candidate/getPhoneInfo")
    @FormUrlEncoded
    Observable<TextBean> getCandidatePhone(@Field("companyUserId") String companyUserId, @Field("candidateUserId") String candidateId);
}
