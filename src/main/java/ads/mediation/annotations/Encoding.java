/*
 * Runtime-retained annotation with a single encoded flag, false unless set.
 */
package ads.mediation.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    boolean encoded() default false;
}
