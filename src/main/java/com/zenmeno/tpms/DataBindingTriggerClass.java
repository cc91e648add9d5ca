/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenmeno.tpms;

public class DataBindingTriggerClass {
}
