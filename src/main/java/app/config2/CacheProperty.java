/*
 * Abstract base for cache-backed read/write property delegates; it declares no members of its own.
 */
package app.config2;

import kotlin.properties.ReadWriteProperty;

public abstract class CacheProperty implements ReadWriteProperty {
}
