/*
 * A final subclass of BaseTask that adds no fields, constructors or methods.
 */
package app.task;

public final class SimpleTask extends BaseTask{
}
