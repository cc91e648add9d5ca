/*
 * Empty open base class with no members; DialogEvent subclasses it.
 */
package com.zenmeno.tpms.entity

open class Event {

}
