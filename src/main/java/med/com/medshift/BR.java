/*
 * Integer ids for bindable property names, 0 to 5; each equals its name's index in
 * DataBinderMapper's lookup table.
 */
package med.com.medshift;

public class BR {
  public static final int _all = 0;

  public static final int dataBinder = 1;

  public static final int empHospital = 2;

  public static final int empSepcialization = 3;

  public static final int layoutBinder = 4;

  public static final int layoutBinder2 = 5;
}
