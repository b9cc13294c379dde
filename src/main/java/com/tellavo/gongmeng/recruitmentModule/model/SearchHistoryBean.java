/*
 * Holds one search-history entry: a keyword plus an optional position category id, both mutable.
 */
package com.tellavo.gongmeng.recruitmentModule.model;

public class SearchHistoryBean {
    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the setters.
     */
    String keyword;
    String positionCategoryId;

    /**
     * Leaves positionCategoryId null. The class has no no-arg constructor.
     */
    public SearchHistoryBean(String keyword) {
        this.keyword = keyword;
    }

    public SearchHistoryBean(String keyword, String positionCategoryId) {
        this.keyword = keyword;
        this.positionCategoryId = positionCategoryId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPositionCategoryId() {
        return positionCategoryId;
    }

    public void setPositionCategoryId(String positionCategoryId) {
        this.positionCategoryId = positionCategoryId;
    }
}
