package app.config2;

import properties.PropertyAccessor;

/**
 * Common base of the observable cache properties; it declares nothing itself.
 */
public abstract class CacheProperty implements PropertyAccessor {
}
