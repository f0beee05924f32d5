/*
 * Declares an empty abstract base type with no members.
 */
package app.viewmodel;

public abstract class Base {}
