/*
 * Describes one won bid order: the released item's name, the customer, start and purchase times,
 * an id, a state code, two counters and three related ids. It has getters and setters only.
 */
package com.norbevan.zhixin.bean;

public class WinBidOrderBean {


    /**
     * releaseName : （吉c5）聚碳酸酯
     * startDate : 1496977883000
     * purchaseDate : 1496328683000
     * id : 149634440101814736
     * state : 1
     * countNumber : 2
     * countOkNumber : 1
     * serId : 89a6c9402adc26eaf89c5b7d8880785c
     */

    private String releaseName;
    /**
     * This field is not in the sample above, so it stays null when the data omits it, and the same
     * holds for tenderingUserId and purId.
     */
    private String customerName;
    private long startDate;
    private long purchaseDate;
    /**
     * id is a String even though the sample value is all digits, so it is compared as text.
     */
    private String id;
    /**
     * An int state code, and the class attaches no meaning to its values.
     */
    private int state;
    /**
     * countNumber and countOkNumber are independent ints, such as the sample's 2 and 1, and
     * nothing here checks one against the other.
     */
    private int countNumber;
    private int countOkNumber;
    /**
     * serId and purId are stored as given, and the class looks nothing up with them.
     */
    private String serId;
    private String tenderingUserId;//采购用户id
    private String purId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReleaseName() {
        return releaseName;
    }

    public void setReleaseName(String releaseName) {
        this.releaseName = releaseName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(long purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public int getCountOkNumber() {
        return countOkNumber;
    }

    public void setCountOkNumber(int countOkNumber) {
        this.countOkNumber = countOkNumber;
    }

    public String getSerId() {
        return serId;
    }

    public void setSerId(String serId) {
        this.serId = serId;
    }
    public String getTenderingUserId() {
        return tenderingUserId;
    }

    public void setTenderingUserId(String tenderingUserId) {
        this.tenderingUserId = tenderingUserId;
    }

    public String getPurId() {
        return purId;
    }

    public void setPurId(String purId) {
        this.purId = purId;
    }
}
