/*
 * An empty abstract base type that declares no fields or methods for its subclasses.
 */
package app.task;

public abstract class BaseTask {
}
