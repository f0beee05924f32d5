/*
 * Runtime-retained annotation holding a required array of string names.
 */
package ads.mediation.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Names {
    String[] value();
}
