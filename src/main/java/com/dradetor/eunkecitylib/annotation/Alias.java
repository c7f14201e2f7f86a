/*
 * Declares a field annotation kept at run time for reflection, carrying a string that defaults to
 * empty.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Alias {

    String value() default "";

}
