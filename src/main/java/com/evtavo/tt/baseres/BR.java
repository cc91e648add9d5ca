/*
 * Gives each bindable property name a fixed integer id, from 0 for `_all` up to 9 for `user`, used
 * to refer to properties numerically.
 */
package com.evtavo.tt.baseres;

public class BR {
  public static final int _all = 0;

  public static final int content = 1;

  public static final int frequency = 2;

  public static final int itemUiState = 3;

  public static final int manufacturer = 4;

  public static final int partNumber = 5;

  public static final int sensorNumber = 6;

  public static final int showShare = 7;

  public static final int treeUiState = 8;

  public static final int user = 9;
}
