/*
 * Compile-time constants: code built against them copies the numbers in, so a changed value needs
 * those users rebuilt as well.
 */
package com.qx.shootingplusv5application;

/**
 * Binding ids of the app module, the same numbers app.binding.BindingIdMap names: 0 stands for any
 * property, 1 and 2 for the layout variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int leftBack = 1;

  public static final int listener = 2;
}
