/*
 * Part of the backend stand-in (see Backend): the endpoints of recruitmentModule: resumes, jobs, applications and candidates.
 */
package com.tellavo.gongmeng.backend;

class RecruitEndpoints {

    static void register(Backend backend) {
    }
}
