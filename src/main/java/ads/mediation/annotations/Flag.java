/*
 * Runtime-retained annotation with no members, detectable only through reflection.
 */
package ads.mediation.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Flag {
}
