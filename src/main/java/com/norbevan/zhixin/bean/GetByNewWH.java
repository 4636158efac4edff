package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * One level of the encyclopedia tree: its sub-categories and its entries. The screens call size()
 * on both lists.
 */
public class GetByNewWH {

    /**
     * If the reply leaves this key out, the field stays null. Because both lists get size() called
     * on them, both keys must be in every level's reply, even when empty.
     */
    private List<AssistantAndDateVos> assistantAndDateVos;
    private List<AssistantBean> assistant;

    public List<AssistantAndDateVos> getAssistantAndDateVos() {
        return assistantAndDateVos;
    }

    public List<AssistantBean> getAssistant() {
        return assistant;
    }

    /**
     * A sub-category; its id opens the next level.
     */
    public static class AssistantAndDateVos {
        private String id;
        private String typeName;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * An entry; its content is shown as the page text.
     */
    public static class AssistantBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
