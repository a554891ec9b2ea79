/*
 * Stand-in for the app's obfuscated string decoder. It decodes nothing: a(s) hands its argument to
 * common.text.decoder.StringDecoder.decode, which returns it unchanged (the app's strings stay hidden).
 */
package c.c.a;

import common.text.decoder.StringDecoder;

public final class a_2 {

    private a_2() {
    }

    /** Returns {@code s} unchanged (no decoding). */
    public static String a(String s) {
        return StringDecoder.decode(s);
    }
}
