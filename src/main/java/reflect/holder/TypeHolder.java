/*
 * Mutable pair of a value and its Class; both fields are public and null until assigned.
 */
package reflect.holder;

public final class TypeHolder {
    public Object value;
    public Class type;
}
