package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * Details of one maintenance plan: its header, its items, its workers and, once rated, the score
 * with the rater.
 */
public class MaintenancePlanDetailsBean {

    private String projectName;
    private String serviceCustomer;
    /**
     * Shown as is, so it is text and not a timestamp.
     */
    private String startDate;
    private String place;
    /**
     * 人员安排.
     */
    private String arrangement;
    /**
     * The items come back in reply order. Sort them with ServiceMainVosBean's compareTo to get
     * them in number order.
     */
    private List<ServiceMainVosBean> serviceMainVos;
    /**
     * The workers of the plan; the key keeps the server's name.
     */
    private List<TenderingBean> tenderingId;
    /**
     * null until the plan has been rated.
     */
    private ScoreBean score;
    /**
     * The user who gave the score; null until the plan has been rated.
     */
    private ScoreUserBean scoreUser;
    /**
     * 1 when the current user has already rated the plan.
     */
    private int isScore;

    public String getProjectName() {
        return projectName;
    }

    public String getServiceCustomer() {
        return serviceCustomer;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getPlace() {
        return place;
    }

    public String getArrangement() {
        return arrangement;
    }

    public List<ServiceMainVosBean> getServiceMainVos() {
        return serviceMainVos;
    }

    /**
     * Each entry is a TenderingBean. This list is not the OperationsUserBean rows; those are built
     * from it.
     */
    public List<TenderingBean> getTenderingId() {
        return tenderingId;
    }

    public ScoreBean getScore() {
        return score;
    }

    public ScoreUserBean getScoreUser() {
        return scoreUser;
    }

    public int getIsScore() {
        return isScore;
    }

    /**
     * True when every item is done (state 1). It is worked out from the items each time, so an
     * item marked done locally counts at once. A plan without an item list is not over.
     */
    public boolean isPlanAllOver() {
        if (serviceMainVos == null) {
            return false;
        }
        // An empty item list never enters the loop, so it counts as over. Only a null list counts
        // as not over.
        for (ServiceMainVosBean item : serviceMainVos) {
            // Any state other than 1, not only 0, keeps the plan open.
            if (item.getState() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Display data of the user who rated the plan.
     */
    public static class ScoreUserBean {
        private String nickName;
        private String headurl;

        public String getNickName() {
            return nickName;
        }

        public String getHeadurl() {
            return headurl;
        }
    }
}
