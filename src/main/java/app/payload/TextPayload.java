/*
 * A payload part of type 1 that holds text encoded as UTF-8.
 */
package app.payload;

import java.io.UnsupportedEncodingException;

public final class TextPayload extends PayloadPart {
   public final String text;

   public TextPayload(String text) {
      this.text = text;
   }

   @Override
   public final void encode() throws UnsupportedEncodingException {
      this.type = (byte)1;
      this.data = this.text.getBytes("UTF-8");
      // The length is the byte count rather than the character count, and it is stored in a single
      // byte.
      this.length = (byte)this.data.length;
   }
}
