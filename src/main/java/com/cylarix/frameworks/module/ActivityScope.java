/*
 * Runtime-retained scope annotation for Dagger; bindings marked with it keep one instance per
 * scoped component.
 */
package com.cylarix.frameworks.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
