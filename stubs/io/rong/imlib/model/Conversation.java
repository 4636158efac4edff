/*
 * Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Conversation): only the conversation
 * types the app names.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, SYSTEM, PUBLIC_SERVICE
    }
}
