package com.norbevan.zhixin.event;

import com.norbevan.zhixin.bean.RemindPerson;

/**
 * RxBus 事件
 */
public class Events {

    /**
     * @提醒的人：posted by AiteActivity when a user is picked, received by AskQuestionPublishActivity,
     * which adds the person to its remind list unless the id is already there.
     */
    public static class AiteRemindPersonEvent {
        private RemindPerson remindPerson;

        /**
         * Holds the picked person as given; the receiver compares its id to skip duplicates.
         */
        public AiteRemindPersonEvent(RemindPerson remindPerson) {
            this.remindPerson = remindPerson;
        }

        public RemindPerson getRemindPerson() {
            return remindPerson;
        }
    }
}
