/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmeno.tpms;

public final class TpmsApplication_ComponentTreeDeps {
}
