package com.norbevan.zhixin.bean;

/**
 * One quiz set of a level; its id opens the quiz.
 */
public class SubjectType {

    /**
     * Key that opens this set's quiz; subjectName is only its label.
     */
    private String id;
    private String subjectName;

    public String getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
