/*
 * Holds the single process-wide LogDispatcher, created when this class is first initialised.
 */
package app.ui;

public abstract class LoggerHolder
{
    public static final LogDispatcher logger;

    static {
        logger = new LogDispatcher();
    }
}
