/*
 * Base for payload fields that encode fills with a type tag, a byte length and data.
 */
package app.payload;

import java.io.UnsupportedEncodingException;

public abstract class PayloadPart {
   public byte length;
   public byte type;
   public byte[] data;

   public abstract void encode() throws UnsupportedEncodingException;
}
