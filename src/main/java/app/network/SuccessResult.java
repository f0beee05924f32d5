/*
 * Wraps the data of a successful API call as a value: two results are equal when their data are
 * equal, null included.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements ApiResult {
   public final Object data;

   public SuccessResult(Object data) {
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (!(other instanceof SuccessResult) ? false : (!Intrinsics.areEqual(this.data, ((SuccessResult)other).data) ? false : true));
   }

   @Override
   public final int hashCode() {
      Object value = this.data;
      // A null payload hashes to 0, which keeps hashing consistent with the null-tolerant equals.
      return value == null ? 0 : value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // For example, data 5 prints as Success(data=5).
      builder.append("Success(data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
