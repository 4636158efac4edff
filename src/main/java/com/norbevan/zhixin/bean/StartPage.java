/*
 * Describes one start-page carousel item: its image, link, order, display mode, target value,
 * state, creation and update details, and remarks. The class only stores values through setters
 * and returns them through getters. It does not sort by carouselorder or act on carouselway
 * itself.
 */
package com.norbevan.zhixin.bean;

public class StartPage {
    /**
     * carouselid:   xx (string)
     * carouselimg:  xx  (string)
     * carouselurl: xx   (string)
     * carouselorder: 顺序  (int)
     * carouselway:  0H5类    1：详情类       详情类要传 carouselval 文章id或求购id或产品id或技术id 配合
     * state: "0",
     * carouseldetails:    //数据description
     * createtime: 创建时间
     * createuserid: 创建者id
     * remarks: 说明
     * uptime: 修改时间
     * return:成功
     */


    /**
     * carouselorder : 1
     * carouseldetails : 石油化工云平台1
     * createtime : 1497573327102
     * carouselurl : http://www.baidu.com
     * remarks : 备注1
     * carouselway : 0
     * carouselid : 0-0-0-2-e
     * createuserid : 0
     * uptime : 1497573327102
     */

    private String carouseldetails;
    private String carouselid;
    /**
     * carouselimg and carouselval do not appear in the second sample above, so they stay null when
     * the data lacks them.
     */
    private String carouselimg;
    /**
     * An int order value, so any sorting of items by it happens outside this class.
     */
    private int carouselorder;
    private String carouselurl;
    private String carouselval;
    /**
     * The mode is an int while state below is a String, so code branching on the mode compares
     * numbers through getCarouselway.
     */
    private int carouselway;
    private String state;
    /**
     * createtime and uptime are longs because the 13-digit sample values lie beyond the int range.
     */
    private long createtime;
    /**
     * Kept as a String even though the sample shows a bare number.
     */
    private String createuserid;
    private String remarks;
    private long uptime;

    public String getCarouselid() {
        return carouselid;
    }

    public void setCarouselid(String carouselid) {
        this.carouselid = carouselid;
    }

    public String getCarouselimg() {
        return carouselimg;
    }

    public void setCarouselimg(String carouselimg) {
        this.carouselimg = carouselimg;
    }

    public String getCarouselurl() {
        return carouselurl;
    }

    public void setCarouselurl(String carouselurl) {
        this.carouselurl = carouselurl;
    }

    public int getCarouselorder() {
        return carouselorder;
    }

    public void setCarouselorder(int carouselorder) {
        this.carouselorder = carouselorder;
    }

    public String getCarouseldetails() {
        return carouseldetails;
    }

    public void setCarouseldetails(String carouseldetails) {
        this.carouseldetails = carouseldetails;
    }

    public int getCarouselway() {
        return carouselway;
    }

    public void setCarouselway(int carouselway) {
        this.carouselway = carouselway;
    }

    public String getCarouselval() {
        return carouselval;
    }

    public void setCarouselval(String carouselval) {
        this.carouselval = carouselval;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getCreateuserid() {
        return createuserid;
    }

    public void setCreateuserid(String createuserid) {
        this.createuserid = createuserid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getUptime() {
        return uptime;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }
}
