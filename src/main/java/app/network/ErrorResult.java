/*
 * Wraps the BusinessException of a failed API call, and leaves equality, hashing and text to that
 * exception.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements ApiResult {
   public final BusinessException error;

   public ErrorResult(BusinessException error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : (!(other instanceof ErrorResult) ? false : (!Intrinsics.areEqual(this.error, ((ErrorResult)other).error) ? false : true));
   }

   @Override
   public final int hashCode() {
      // Needs a non-null error, since the hash comes straight from the exception.
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Printed as Error(error=...), using the exception's own toString.
      builder.append("Error(error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
   }
}
