// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.anno.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The host and path of a route in one, as "host/path". */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface HostAndPathAnno {
    String value();
}
