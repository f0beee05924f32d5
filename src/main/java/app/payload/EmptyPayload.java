/*
 * A payload part of type 2 with no data bytes and length zero.
 */
package app.payload;

public final class EmptyPayload extends PayloadPart {
   @Override
   public final void encode() {
      this.type = (byte)2;
      this.data = new byte[0];
      this.length = (byte)this.data.length;
   }
}
