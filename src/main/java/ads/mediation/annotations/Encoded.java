/*
 * Runtime-retained annotation with a required string value and an encoded flag that defaults to
 * false.
 */
package ads.mediation.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    String value();
    boolean encoded() default false;
}
