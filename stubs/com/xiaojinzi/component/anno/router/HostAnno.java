// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.anno.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The host of a route; on an interface, the host of all its methods that name none. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface HostAnno {
    String value();
}
