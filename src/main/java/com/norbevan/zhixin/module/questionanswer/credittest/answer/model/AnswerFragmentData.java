package com.norbevan.zhixin.module.questionanswer.credittest.answer.model;

/**
 * Holder of the "my answers" row type. Only the nested ResultsBean is used: the page around it is
 * read through BasePage.
 */
public class AnswerFragmentData {

    /**
     * One of the current user's answers, filled from the server response by field name.
     */
    public static class ResultsBean {
        /**
         * The title of the question that was answered.
         */
        private String title;
        /**
         * Plain text of the answer; it may still contain "&nbsp;".
         */
        private String contentText;
        /**
         * Epoch milliseconds.
         */
        private long publisherDate;
        /**
         * The id of the question that was answered; tapping the row opens it.
         */
        private String problemId;

        public String getTitle() {
            return title;
        }

        public String getContentText() {
            return contentText;
        }

        /**
         * A primitive, so when the field is missing it stays 0, which reads as the epoch start.
         */
        public long getPublisherDate() {
            return publisherDate;
        }

        /**
         * Null when the response lacks it; the row click passes it on as is.
         */
        public String getProblemId() {
            return problemId;
        }
    }
}
