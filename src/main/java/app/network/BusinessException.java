/*
 * Exception carrying a numeric server code and a message, with value semantics like a Kotlin data
 * class. Two instances are equal when both code and message match, and hashCode and toString are
 * built from the same two fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessException extends Exception {
   public final int errorCode;
   public final String errorMessage;

   /** The server's code, under the name the Kotlin callers use. */
   public final int getCode() {
      return errorCode;
   }

   /** The server's message, under the name the Kotlin callers use. */
   public final String getMsg() {
      return errorMessage;
   }

   public BusinessException(int code, String message) {
      // The message is also passed to Exception, so getMessage returns the same text as getMsg.
      super(message);
      this.errorCode = code;
      this.errorMessage = message;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BusinessException)) {
         return false;
      } else {
         BusinessException exception = (BusinessException)other;
         if(this.errorCode != exception.errorCode) {
            return false;
         } else {
            // Null-safe comparison: two null messages count as equal.
            return Intrinsics.areEqual(this.errorMessage, exception.errorMessage);
         }
      }
   }

   @Override
   public final int hashCode() {
      int codeHash = Integer.hashCode(this.errorCode);
      // Combined as 31 * code hash + message hash; for example, code 2 with a null message gives
      // 62.
      int prefix = 0x1f * codeHash;
      String message = this.errorMessage;
      int messageHash;
      if(message == null) {
         messageHash = 0;
      } else {
         messageHash = message.hashCode();
      }

      return prefix + messageHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Produces, for example, BusinessException(errorCode=404, errorMessage=Not found); a null
      // message prints as null.
      StringBuilder prefix = builder.append("BusinessException(errorCode=");
      int code = this.errorCode;
      prefix.append(code);

      builder.append(", errorMessage=");
      builder.append(this.errorMessage);
      builder.append(')');
      return builder.toString();
   }
}
