/*
 * Assembles a byte payload from a currency, an amount, an encoded payload part and a size, then
 * hands the merged buffer to the media player base class. create calls the part's encode itself
 * before it reads the type, length and data fields that encode sets.
 */
package app.payload;

import media.MediaPlayerBase;

import state.RequestState;

import options.Options;

import security.SecureRandomHolder;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class PayloadBuilder extends MediaPlayerBase {
   public PayloadBuilder(int kind) {
      // Kind 1 selects request state 20; any other kind selects 19.
      super(new RequestState(kind != 1 ? 19 : 20));
   }

   // Concatenates the fixed-layout fields, with random filler bytes between them, into one buffer.
   public static PayloadBuilder create(String currency, long amount, PayloadPart type, short size, Options creator) throws UnsupportedEncodingException {
      SecureRandom random = SecureRandomHolder.secureRandom;
      byte[] header = new byte[]{1};
      // Only the low byte of each of the first two characters is kept, so currency needs at least
      // two characters.
      byte[] currencyBytes = new byte[]{(byte)(currency.charAt(0) & 255), (byte)(currency.charAt(1) & 255)};
      // The amount is written little-endian over eight bytes; for example, 258 becomes 02 01 00 00
      // 00 00 00 00.
      byte[] amountBytes = new byte[]{(byte)((int)amount), (byte)((int)(amount >> 8)), (byte)((int)(amount >> 16)), (byte)((int)(amount >> 24)), (byte)((int)(amount >> 32)), (byte)((int)(amount >> 40)), (byte)((int)(amount >> 48)), (byte)((int)(amount >> 56))};
      byte[] versionBytes = new byte[2];
      SecureRandomHolder.get().nextBytes(versionBytes);
      // Must run here, because the next three lines read the fields it fills in.
      type.encode();
      byte[] typeBytes = new byte[]{type.type};
      byte[] lengthBytes = new byte[]{type.length};
      // Copied, so later changes to the part's data do not change the payload.
      byte[] frameType = type.data.clone();
      // Size is also little-endian: 0x0102 gives 02 01.
      byte[] sizeBytes = new byte[]{(byte)size, (byte)(size >> 8)};
      byte[] padding = new byte[2];
      SecureRandomHolder.get().nextBytes(padding);
      byte[] empty = new byte[0];
      // Only checks that creator is non-null, throwing if it is null; nothing else is read from
      // it.
      creator.getClass();
      int pos = 0;
      byte[] newSize = new byte[]{0};
      byte[] extra = empty.clone();
      byte[] trailer = new byte[4];
      SecureRandomHolder.get().nextBytes(trailer);
      // Fixed layout order: header 1, currency 2, amount 8, random 2, type 1, length 1, data n,
      // size 2, random 2, zero 1, empty, random 4, for 24 + n bytes in total.
      byte[][] sources = new byte[][]{header, currencyBytes, amountBytes, versionBytes, typeBytes, lengthBytes, frameType, sizeBytes, padding, newSize, extra, trailer};
      int result = 0;

      for(int buffer = 0; buffer < sources.length; ++buffer) {
         result += sources[buffer].length;
      }

      byte[] merged = null;

      for(int index = 0; index < sources.length; ++index) {
         byte[] part = sources[index];
         if (merged == null) {
            // The first part seeds a buffer already sized to the total, and each later part is
            // copied in at the running offset pos.
            merged = Arrays.copyOf(part, result);
            pos = part.length;
         } else {
            System.arraycopy(part, 0, merged, pos, part.length);
            pos += part.length;
         }
      }

      PayloadBuilder builder = new PayloadBuilder(merged);
      return builder;
   }

   public PayloadBuilder(Object value) {
      super(value);
   }
}
