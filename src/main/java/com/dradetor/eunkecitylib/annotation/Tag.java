/*
 * Type annotation kept at run time, carrying a string value that is empty when the usage gives
 * none.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Tag {

    String value() default "";

}
