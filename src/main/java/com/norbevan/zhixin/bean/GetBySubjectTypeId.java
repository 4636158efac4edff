/*
 * Holds one question: its id, a subject type id, int type codes, a number, the title, and a packed
 * answerOption string. It also holds two lists of GetBySubjectTypeIdAnswer, one for all options
 * and one for the correct ones. Both lists start empty and nothing in this class fills them from
 * answerOption or trueAnswer, so the raw strings and the lists are only consistent if the code
 * that builds them keeps them so. Each answer entry pairs an option key with its text and has a
 * selected flag that can be changed.
 */
package com.norbevan.zhixin.bean;

import java.util.ArrayList;
import java.util.List;

public class GetBySubjectTypeId {
    /**
     * id : 1abaa7632f6d43349296328774c6ca9d
     * subjectTypeId : 5eda7da2c97c4fbba2b6c911c82004d4
     * titleType : 0
     * answerType : 0
     * titleNumber : 1
     * title : 答疑解惑阿什哈似爱大撒还是爱大撒
     * answerOption : A.阿斯顿阿斯;B.是的啊;C.大大;D.画的画的;
     */

    private String id;
    private String subjectTypeId;
    private int titleType;
    private int answerType;
    private int titleNumber;
    private String title;
    /**
     * Options are packed as key-and-text pairs separated by semicolons, with a trailing separator,
     * in the form "A.x;B.y;"; this class keeps the string as it is and never splits it.
     */
    private String answerOption;
    /**
     * Starts as an empty list, so getAnswerList returns null only if setAnswerList was given null.
     */
    private List<GetBySubjectTypeIdAnswer> answerList = new ArrayList<>();//选项列表
    /**
     * Stored as given; trueAnswerList is not derived from it here.
     */
    private String trueAnswer;
    private List<GetBySubjectTypeIdAnswer> trueAnswerList = new ArrayList<>();//正确的选项列表


    public List<GetBySubjectTypeIdAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<GetBySubjectTypeIdAnswer> answerList) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up through getAnswerList.
        this.answerList = answerList;
    }

    public List<GetBySubjectTypeIdAnswer> getTrueAnswerList() {
        return trueAnswerList;
    }

    public void setTrueAnswerList(List<GetBySubjectTypeIdAnswer> trueAnswerList) {
        this.trueAnswerList = trueAnswerList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getTitleNumber() {
        return titleNumber;
    }

    public void setTitleNumber(int titleNumber) {
        this.titleNumber = titleNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    /**
     * Static nested, so an entry can be built without a question instance, as new
     * GetBySubjectTypeId.GetBySubjectTypeIdAnswer("A.", text).
     */
    public static class GetBySubjectTypeIdAnswer {

        /**
         * The key keeps its trailing dot, as "A." in the sample. This is the only constructor, so
         * there is no no-argument form.
         */
        public GetBySubjectTypeIdAnswer(String answerKey, String answerValue) {
            this.answerKey = answerKey;
            this.answerValue = answerValue;
        }

        /**
         * answerKey : A.
         * answerValue : 阿斯顿阿斯
         */

        private String answerKey;
        private String answerValue;
        /**
         * Starts false and the constructor leaves it alone; only setSelect changes it.
         */
        private boolean isSelect;

        public String getAnswerKey() {
            return answerKey;
        }

        public void setAnswerKey(String answerKey) {
            this.answerKey = answerKey;
        }

        public String getAnswerValue() {
            return answerValue;
        }

        public void setAnswerValue(String answerValue) {
            this.answerValue = answerValue;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
