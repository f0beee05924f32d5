/*
 * A plain mutable holder for a label with integer low and high values.
 */
package app.model;

public final class Bounds {
   public String label;
   public int low;
   public int high;
}
