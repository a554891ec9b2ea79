/*
 * Stand-in for the app's string de-obfuscator. It decodes nothing: decode(s) hands its argument back unchanged.
 * The owner's rule is that the app's strings stay hidden, so there is no working decoder; every
 * decode("") call yields "" (and "ERIQ" stays "ERIQ"). Behaviour that depends on those strings will not work.
 */
package common.text.decoder;

public final class StringDecoder {

    private StringDecoder() {
    }

    /** Returns {@code s} unchanged (no decoding). */
    public static String decode(String s) {
        return s;
    }
}
