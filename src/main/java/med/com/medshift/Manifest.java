/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package med.com.medshift;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "med.com.medshift.permission.C2D_MESSAGE";
  }
}
