/*
 * Holds the app's custom permission name as a constant string for lookups.
 */
package com.fennoza;

public final class Manifest {
  public static final class permission {
    public static final String fennoza = "getui.permission.GetuiService.com.fennoza";
  }
}
