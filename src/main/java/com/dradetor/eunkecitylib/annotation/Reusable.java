/*
 * Type annotation kept at run time whose single boolean element is false unless set explicitly.
 */
package com.dradetor.eunkecitylib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Reusable {

    boolean value() default false;

}
