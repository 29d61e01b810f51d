/*
 * Stores five text fields with plain getters and setters; every value, including the start date,
 * is kept as a String.
 */
package com.solnotor.mvp.model;

public class StuBean {

    /**
     * Fields are package-private, so classes in this package can read or change them without the
     * setters; unset fields read null.
     */
    String realName;
    String idNum;
    String eduStartDate;
    String schoolName;
    String education;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setEduStartDate(String eduStartDate) {
        this.eduStartDate = eduStartDate;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getEduStartDate() {
        return eduStartDate;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getEducation() {
        return education;
    }
}
