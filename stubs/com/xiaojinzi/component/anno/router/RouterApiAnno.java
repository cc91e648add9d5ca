// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.anno.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an interface whose methods each open a route (see Router.withApi). */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RouterApiAnno {
}
