/*
 * Stand-in for JRxBus2 1.0.0 (com.ttsea.jrxbus2.Subscribe): marks a one-parameter method of a
 * registered object as a receiver of events of exactly that parameter's class.
 */
package com.ttsea.jrxbus2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
