/*
 * Holds marker event types for the event bus; Token signals an expired login.
 */
package com.norbevan.baselib.event;

public class TokenEvent {

    //token 过期
    public static class Token {

    }
}
