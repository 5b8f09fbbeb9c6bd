/*
 * Stand-in for the Bukkit 1.8 server's EventHandler: marks a listener's handler methods; one with
 * ignoreCancelled is not called for an event that is already cancelled.
 */
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

    boolean ignoreCancelled() default false;
}
