/*
 * Part of the backend stand-in (see Backend): the endpoints of educationModule: courses, course orders, reviews and study records.
 */
package com.tellavo.gongmeng.backend;

class EducationEndpoints {

    static void register(Backend backend) {
    }
}
