/*
 * Rewrites text into decorative Unicode styles by passing each UTF-16 char through a per-style
 * switch table and appending a replacement string. The replacement may be the same letter with
 * combining marks, a lookalike letter from another script, or, for Arabic letters, the letter
 * joined by tatweel (U+0640) to a symbol or a vowel mark. Any char a table does not list is copied
 * unchanged. decorate is the single dispatcher: it picks one of eleven transformers by an integer
 * index, and index 0 or any unknown index returns the input as it is. Every method is static,
 * reads no fields and builds its own StringBuilder, so calls share no state and need no order.
 * Output length usually differs from input length, so anything that indexes, measures or truncates
 * by position must work on the decorated string.
 */
package com.zenlatia.masejati.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static methods and no fields, so no instance is ever needed to use it.
 */
public class DecorationHelper {

    @NotNull
    public static String toOverlineUnderlineArabic(@NotNull String text) {
        // One builder per call collects the output. No capacity is preset, so it grows as
        // replacements of up to 25 chars per input char are appended.
        StringBuilder result = new StringBuilder();

        // Iterates UTF-16 code units, not code points. A char outside the Basic Multilingual
        // Plane, such as most emoji, arrives as two surrogate halves. Each half hits default and
        // is copied, so the pair stays intact and in order.
        for (char c : text.toCharArray()) {
            // Case labels in a Java switch must be unique, and the compiler rejects duplicates. A
            // new mapping for a char already listed therefore has to replace the existing case
            // rather than be added beside it.
            switch (c) {
                // Combining marks attach to the char before them. The two marks right after "("
                // decorate the parenthesis, and the two after the digit decorate the digit, so
                // moving them would decorate a different glyph. "0" turns into 7 chars: "(",
                // U+0305, U+0332, "0", U+0305, U+0332, ")".
                case '0': result.append("(\u0305\u03320\u0305\u0332)"); break;
                case '1': result.append("(\u0305\u03321\u0305\u0332)"); break;
                case '2': result.append("(\u0305\u03322\u0305\u0332)"); break;
                case '3': result.append("(\u0305\u03323\u0305\u0332)"); break;
                case '4': result.append("(\u0305\u03324\u0305\u0332)"); break;
                case '5': result.append("(\u0305\u03325\u0305\u0332)"); break;
                case '6': result.append("(\u0305\u03326\u0305\u0332)"); break;
                case '7': result.append("(\u0305\u03327\u0305\u0332)"); break;
                case '8': result.append("(\u0305\u03328\u0305\u0332)"); break;
                case '9': result.append("(\u0305\u03329\u0305\u0332)"); break;

                case 'a': result.append("(\u0305\u0332a\u0305\u0332)"); break;
                case 'b': result.append("(\u0305\u0332b\u0305\u0332)"); break;
                case 'c': result.append("(\u0305\u0332c\u0305\u0332)"); break;
                case 'd': result.append("(\u0305\u0332d\u0305\u0332)"); break;
                case 'e': result.append("(\u0305\u0332e\u0305\u0332)"); break;
                case 'f': result.append("(\u0305\u0332f\u0305\u0332)"); break;
                case 'g': result.append("(\u0305\u0332g\u0305\u0332)"); break;
                case 'h': result.append("(\u0305\u0332h\u0305\u0332)"); break;
                case 'i': result.append("(\u0305\u0332i\u0305\u0332)"); break;
                case 'j': result.append("(\u0305\u0332j\u0305\u0332)"); break;
                case 'k': result.append("(\u0305\u0332k\u0305\u0332)"); break;
                case 'l': result.append("(\u0305\u0332l\u0305\u0332)"); break;
                case 'm': result.append("(\u0305\u0332m\u0305\u0332)"); break;
                case 'n': result.append("(\u0305\u0332n\u0305\u0332)"); break;
                case 'o': result.append("(\u0305\u0332o\u0305\u0332)"); break;
                case 'p': result.append("(\u0305\u0332p\u0305\u0332)"); break;
                case 'q': result.append("(\u0305\u0332q\u0305\u0332)"); break;
                case 'r': result.append("(\u0305\u0332r\u0305\u0332)"); break;
                case 's': result.append("(\u0305\u0332s\u0305\u0332)"); break;
                case 't': result.append("(\u0305\u0332t\u0305\u0332)"); break;
                case 'u': result.append("(\u0305\u0332u\u0305\u0332)"); break;
                case 'v': result.append("(\u0305\u0332v\u0305\u0332)"); break;
                case 'w': result.append("(\u0305\u0332w\u0305\u0332)"); break;
                case 'x': result.append("(\u0305\u0332x\u0305\u0332)"); break;
                case 'y': result.append("(\u0305\u0332y\u0305\u0332)"); break;
                case 'z': result.append("(\u0305\u0332z\u0305\u0332)"); break;

                // Plain alef (U+0627) becomes alef with madda above (U+0622). Other alef forms,
                // such as U+0625, are not listed in this table and pass unchanged.
                case '\u0627': result.append("\u0622"); break;
                // Beh is followed by alternating tatweels and dammatan marks (U+064C), 15 chars in
                // all, with one, two, three, two and one mark on the successive tatweels. Each
                // mark sits on the tatweel before it. Tatweel joins on both sides, so the next
                // Arabic letter still connects to the stretched stroke.
                case '\u0628': result.append("\u0628\u0640\u064c\u0640\u064c\u064c\u0640\u064c\u064c\u064c\u0640\u064c\u064c\u0640\u064c"); break;
                // Teh gets a shorter version of the same pattern: three tatweels with one, two and
                // zero dammatan marks, 7 chars.
                case '\u062a': result.append("\u062a\u0640\u064c\u0640\u064c\u064c\u0640"); break;
                case '\u062b': result.append("\u062b\u064f"); break;
                // A literal ASCII comma sits between two tatweels. The comma does not join, so the
                // stretched jeem breaks there, and the letter after the closing tatweel starts a
                // new joined run. Seen, sad, feh and qaf below use the same comma pattern.
                case '\u062c': result.append("\u062c\u0640,\u0640"); break;
                // Hah carries fathatan marks (U+064B) spread over five tatweels, with counts
                // rising to three and falling back to one, giving 17 chars.
                case '\u062d': result.append("\u062d\u0640\u064b\u0640\u064b\u064b\u0640\u064b\u064b\u064b\u0640\u064b\u064b\u0640\u064b\u0640"); break;
                // Khah is replaced by U+0681, an extended-Arabic letter, instead of being
                // decorated in place. Dal, thal, zain and seen on the following lines are also
                // swapped for extended-Arabic variants, and zain gains kasratan as well.
                case '\u062e': result.append("\u0681\u0640\u064c\u064c\u0640\u064c\u064c"); break;
                case '\u062f': result.append("\u068a"); break;
                case '\u0630': result.append("\u068f"); break;
                case '\u0632': result.append("\u0692\u064d"); break;
                case '\u0633': result.append("\u069b\u0640,\u0640"); break;
                // Sheen carries dammas (U+064F) on the letter itself and on three tatweels, 9
                // chars.
                case '\u0634': result.append("\u0634\u064f\u0640\u064f\u0640\u064f\u064f\u0640\u064f"); break;
                case '\u0635': result.append("\u0635\u064f\u0640,\u0640"); break;
                case '\u0637': result.append("\u0637\u064f\u0640\u064c\u0640\u064c\u064c\u0640\u064c"); break;
                case '\u0638': result.append("\u0638\u064b"); break;
                // Ain takes dammatan on the letter and then kasras (U+0650) on three tatweels,
                // ending with a bare tatweel so the joining stroke continues into the next letter.
                case '\u0639': result.append("\u0639\u064c\u0640\u0650\u0640\u0650\u0650\u0640\u0650\u0640"); break;
                // Ghain gets the longest replacement in this table: ghain, kasratan (U+064D), then
                // seven tatweels carrying one, two, three, four, three, two and one dammas. One
                // input char thus becomes 25 chars.
                case '\u063a': result.append("\u063a\u064d\u0640\u064f\u0640\u064f\u064f\u0640\u064f\u064f\u064f\u0640\u064f\u064f\u064f\u064f\u0640\u064f\u064f\u064f\u0640\u064f\u064f\u0640\u064f"); break;
                case '\u0641': result.append("\u0641\u064f\u0640,\u0640"); break;
                case '\u0642': result.append("\u0642\u064c\u0640,\u0640"); break;
                case '\u0643': result.append("\u0643\u064f\u0640\u064f"); break;
                // Lam follows the same rising-and-falling pattern with kasras, ending with a
                // trailing tatweel. Together with the damma on the letter, this gives 17 chars.
                case '\u0644': result.append("\u0644\u064f\u0640\u0650\u0640\u0650\u0650\u0640\u0650\u0650\u0650\u0640\u0650\u0650\u0640\u0650\u0640"); break;
                // Meem uses sukun (U+0652) on three tatweels; noon on the next line uses kasras
                // the same way.
                case '\u0645': result.append("\u0645\u0640\u0652\u0640\u0652\u0652\u0640\u0652"); break;
                case '\u0646': result.append("\u0646\u0640\u0650\u0650\u0640\u0650\u0640"); break;
                // Heh becomes a single code point from the Arabic Presentation Forms-A block. That
                // code point has a fixed glyph shape, so the renderer does not reshape it by its
                // position in the word. Alef maksura two lines below is mapped the same way.
                case '\u0647': result.append("\ufba9"); break;
                case '\u0648': result.append("\u0648\u064f"); break;
                case '\u0649': result.append("\ufbaf"); break;
                // Yeh maps to itself, which is the same output the default branch would give.
                case '\u064a': result.append("\u064a"); break;

                // Anything not listed is appended unchanged, one char at a time. That covers
                // uppercase Latin, whitespace, punctuation, other Arabic letters and surrogate
                // halves. An empty string skips the loop and comes back empty.
                default: result.append(c); break;
            }
        }

        // The result is never null. For input made only of unlisted chars, it equals the input.
        return result.toString();
    }

    /**
     * Maps each digit to the subscript digits U+2080–U+2089 and each lowercase letter to one
     * modifier-letter code point, so Latin-and-digit input keeps its length: "abc12" stays 5
     * chars. Arabic letters either map to themselves, gain one haraka, or switch to another
     * letter, so Arabic text may grow. Uppercase Latin and anything unlisted pass through
     * unchanged.
     */
    @NotNull
    public static String toSubscript(@NotNull String text) {
        StringBuilder result = new StringBuilder();

        // As in every transformer here, iteration is per UTF-16 char, and an empty input yields an
        // empty string.
        for (char c : text.toCharArray()) {
            switch (c) {
                // The ten digit targets are contiguous, so digit d maps to U+2080 + d; '7' gives
                // U+2087.
                case '0': result.append("\u2080"); break;
                case '1': result.append("\u2081"); break;
                case '2': result.append("\u2082"); break;
                case '3': result.append("\u2083"); break;
                case '4': result.append("\u2084"); break;
                case '5': result.append("\u2085"); break;
                case '6': result.append("\u2086"); break;
                case '7': result.append("\u2087"); break;
                case '8': result.append("\u2088"); break;
                case '9': result.append("\u2089"); break;

                // The lowercase targets have no single contiguous range. They are spread between
                // U+02B0–U+02E3 and U+1D43–U+1DBB, so no arithmetic offset works and each letter
                // must be listed.
                case 'a': result.append("\u1d43"); break;
                case 'b': result.append("\u1d47"); break;
                case 'c': result.append("\u1d9c"); break;
                case 'd': result.append("\u1d48"); break;
                case 'e': result.append("\u1d49"); break;
                case 'f': result.append("\u1da0"); break;
                case 'g': result.append("\u1d4d"); break;
                case 'h': result.append("\u02b0"); break;
                case 'i': result.append("\u1da4"); break;
                case 'j': result.append("\u02b2"); break;
                case 'k': result.append("\u1d4f"); break;
                case 'l': result.append("\u02e1"); break;
                case 'm': result.append("\u1d50"); break;
                case 'n': result.append("\u1db0"); break;
                case 'o': result.append("\u1d52"); break;
                case 'p': result.append("\u1d56"); break;
                case 's': result.append("\u02e2"); break;
                case 't': result.append("\u1d57"); break;
                case 'u': result.append("\u1d58"); break;
                case 'v': result.append("\u1d5b"); break;
                // 'r' sits after 'v' and 'q' comes last. The order of case labels has no effect on
                // which branch runs, so new letters can go anywhere in the switch.
                case 'r': result.append("\u02b3"); break;
                case 'w': result.append("\u02b7"); break;
                case 'x': result.append("\u02e3"); break;
                case 'y': result.append("\u02b8"); break;
                case 'z': result.append("\u1dbb"); break;
                case 'q': result.append("\u1d60"); break;

                // Beh, teh and theh map to themselves, so they look unchanged in this style. Only
                // letters with an appended mark or a substituted code point change.
                case '\u0628': result.append("\u0628"); break;
                case '\u062a': result.append("\u062a"); break;
                case '\u062b': result.append("\u062b"); break;
                case '\u062c': result.append("\u062c\u064D"); break;
                case '\u062d': result.append("\u062d\u064d"); break;
                // Khah is followed by a bare tatweel, which extends its joining stroke without
                // adding any mark.
                case '\u062e': result.append("\u062e\u0640"); break;
                case '\u062f': result.append("\u062f\u0650"); break;
                // Thal is replaced by U+068C, a different letter from the extended-Arabic range.
                // Kaf to U+06AF, heh to U+06C1 and waw to U+06C6 below are swapped the same way
                // rather than marked.
                case '\u0630': result.append("\u068C"); break;
                // Reh is listed in this table, although the first transformer leaves it to
                // default. Each table decides on its own which letters it touches, so changing one
                // does not change the others.
                case '\u0631': result.append("\u0631\u064D"); break;
                case '\u0632': result.append("\u0632"); break;
                case '\u0633': result.append("\u0633"); break;
                case '\u0634': result.append("\u0634\u064F"); break;
                case '\u0635': result.append("\u0635"); break;
                case '\u0637': result.append("\u0637\u064f"); break;
                case '\u0638': result.append("\u0638\u064b"); break;
                case '\u0639': result.append("\u0639\u064D"); break;
                case '\u063a': result.append("\u063a"); break;
                case '\u0641': result.append("\u0641\u064e"); break;
                case '\u0642': result.append("\u0642"); break;
                case '\u0643': result.append("\u06AF"); break;
                case '\u0644': result.append("\u0644\u064f"); break;
                case '\u0645': result.append("\u0645"); break;
                case '\u0646': result.append("\u0646"); break;
                case '\u0647': result.append("\u06C1"); break;
                case '\u0648': result.append("\u06C6"); break;
                case '\u064a': result.append("\u064a\u064e"); break;
                case '\u0649': result.append("\ufbaf"); break;
                // Plain alef becomes alef with madda above. Every table does this except
                // toNormalizedArabic and toAccentedHeart, which keep plain alef.
                case '\u0627': result.append("\u0622"); break;

                default: result.append(c); break;
            }
        }

        return result.toString();
    }

    /**
     * Maps digits to superscript digits and lowercase letters to lookalikes from Cyrillic, Greek
     * or Latin. Each lookalike is followed by combining candrabindu (U+0310) and two combining
     * short solidus overlays (U+0337), and some also get a short stroke overlay (U+0335) or a dot
     * above. Arabic letters either stay as they are or gain a heart emoji, with or without a
     * tatweel. "ab" becomes 5 + 4 = 9 chars.
     */
    @NotNull
    public static String toSuperscriptGlitch(@NotNull String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '0': result.append("\u2070"); break;
                // The superscript digits are not contiguous. 1, 2 and 3 come from the Latin-1
                // block (U+00B9, U+00B2, U+00B3), while 0 and 4–9 are U+2070 and U+2074–U+2079, so
                // a single offset cannot map them.
                case '1': result.append("\u00b9"); break;
                case '2': result.append("\u00b2"); break;
                case '3': result.append("\u00b3"); break;
                case '4': result.append("\u2074"); break;
                case '5': result.append("\u2075"); break;
                case '6': result.append("\u2076"); break;
                case '7': result.append("\u2077"); break;
                case '8': result.append("\u2078"); break;
                case '9': result.append("\u2079"); break;

                // 'a' also gets a short stroke overlay before the three shared marks, making 5
                // chars. Most other letters take 4 chars, and 'f', with two stroke overlays, takes
                // 6.
                case 'a': result.append("\u043f\u0335\u0310\u0337\u0337"); break; // Cyrillic p
                case 'b': result.append("\u0432\u0310\u0337\u0337"); break; // Cyrillic v
                case 'c': result.append("\u010b\u0310\u0337\u0337"); break;
                // d, g, j, q, x and z keep the ASCII letter and only gain the marks.
                case 'd': result.append("d\u0310\u0337\u0337"); break;
                case 'e': result.append("\u0454\u0310\u0337\u0337"); break; // Ukrainian e
                case 'f': result.append("\u0433\u0335\u0335\u0310\u0337\u0337"); break; // Cyrillic g
                case 'g': result.append("g\u0310\u0337\u0337"); break;
                case 'h': result.append("\u043d\u0310\u0337\u0337"); break; // Cyrillic h
                case 'i': result.append("\u026a\u0307\u0310\u0337\u0337"); break; // Small Cap I
                case 'j': result.append("j\u0335\u0310\u0337\u0337"); break;
                case 'k': result.append("\u043a\u0310\u0337\u0337"); break; // Cyrillic k
                case 'l': result.append("\u2113\u0310\u0337\u0337"); break; // Script l
                case 'm': result.append("\u043c\u0310\u0337\u0337"); break; // Cyrillic m
                case 'n': result.append("\u043b\u0310\u0337\u0337"); break; // Cyrillic l
                case 'o': result.append("\u03c3\u0310\u0337\u0337"); break; // Sigma as o
                case 'p': result.append("\u03c1\u0310\u0337\u0337"); break; // Rho as p
                case 'q': result.append("q\u0310\u0337\u0337"); break;
                case 'r': result.append("\u044f\u0310\u0337\u0337"); break; // Cyrillic ya
                case 's': result.append("\u0455\u0310\u0337\u0337"); break; // Cyrillic s
                case 't': result.append("\u03c4\u0310\u0337\u0337"); break; // Greek tau
                case 'u': result.append("\u03c5\u0310\u0337\u0337"); break; // Greek upsilon
                case 'v': result.append("\u03bd\u0310\u0337\u0337"); break; // Greek nu
                case 'w': result.append("\u03c9\u0310\u0337\u0337"); break; // Greek omega
                case 'x': result.append("x\u0310\u0337\u0337"); break;
                case 'y': result.append("\u0443\u0310\u0337\u0337"); break; // Cyrillic u
                case 'z': result.append("z\u0310\u0337\u0337"); break;

                // Alef with hamza below (U+0625) is listed only in this table and maps to itself.
                case '\u0625': result.append("\u0625"); break;
                case '\u0627': result.append("\u0622"); break;
                // Beh, then tatweel, then U+2764 heavy black heart followed by U+FE0F variation
                // selector-16, which requests the emoji presentation of the heart. Dropping U+FE0F
                // can leave the heart drawn as a plain text glyph. The tatweel keeps beh in a
                // joining shape before the non-joining heart. The replacement is 4 chars.
                case '\u0628': result.append("\u0628\u0640\u2764\ufe0f"); break;
                case '\u062a': result.append("\u062a\u0640\u2764\ufe0f"); break;
                case '\u062b': result.append("\u062b\u0640\u2764\ufe0f"); break;
                case '\u062c': result.append("\u062c\u0640\u2764\ufe0f"); break;
                case '\u062d': result.append("\u062d\u0640\u2764\ufe0f"); break;
                // Khah through sad, and ain, feh, lam, noon, waw and yeh further down, map to
                // themselves.
                case '\u062e': result.append("\u062e"); break;
                case '\u062f': result.append("\u062f"); break;
                case '\u0630': result.append("\u0630"); break;
                case '\u0632': result.append("\u0632"); break;
                case '\u0633': result.append("\u0633"); break;
                case '\u0634': result.append("\u0634"); break;
                case '\u0635': result.append("\u0635"); break;
                // Tah, zah and ghain get the heart with no tatweel between, so the heart follows
                // the letter without a joining stroke.
                case '\u0637': result.append("\u0637\u2764\ufe0f"); break;
                case '\u0638': result.append("\u0638\u2764\ufe0f"); break;
                case '\u0639': result.append("\u0639"); break;
                case '\u063a': result.append("\u063a\u2764\ufe0f"); break;
                case '\u0641': result.append("\u0641"); break;
                case '\u0642': result.append("\u0642\u0640\u2764\ufe0f"); break;
                // Kaf becomes gaf (U+06AF) before the heart, and gets no tatweel.
                case '\u0643': result.append("\u06af\u2764\ufe0f"); break;
                case '\u0644': result.append("\u0644"); break;
                case '\u0645': result.append("\u0645\u0640\u2764\ufe0f"); break;
                case '\u0646': result.append("\u0646"); break;
                case '\u0647': result.append("\u0647\u0640\u2764\ufe0f"); break;
                case '\u0648': result.append("\u0648"); break;
                // Alef maksura becomes yeh barree (U+06D2).
                case '\u0649': result.append("\u06d2"); break;
                case '\u064a': result.append("\u064a"); break;

                // Unlisted chars, including every uppercase Latin letter, are copied unchanged.
                default: result.append(c); break;
            }
        }
        return result.toString();
    }

    /**
     * Replaces each Latin letter, lowercase and uppercase, with one lookalike char from Greek,
     * Cyrillic, Hebrew, Latin Extended and other blocks. Latin text therefore keeps its length:
     * "Hello" stays 5 chars. Digits are not listed and pass through. Arabic letters gain one
     * haraka or become a variant letter, and ain and ghain swap with each other.
     */
    @NotNull
    public static String toLookalikeUnicode(@NotNull String text) {
        StringBuilder result = new StringBuilder();

        for (char c : text.toCharArray()) {
            switch (c) {
                case 'a': result.append("\u03b1"); break; // Greek alpha
                case 'b': result.append("\u0432"); break; // Cyrillic ve
                case 'c': result.append("\u00a2"); break;
                case 'd': result.append("\u2202"); break;
                case 'e': result.append("\u0454"); break; // Ukrainian e
                case 'f': result.append("\u0192"); break;
                // g, q and z here, and J and Q below, map to the same ASCII letter, giving the
                // same result as default.
                case 'g': result.append("g"); break;
                case 'h': result.append("\u043d"); break; // Cyrillic h
                case 'i': result.append("\u03b9"); break; // Greek iota
                // 'j' becomes Hebrew nun (U+05E0), a strongly right-to-left char. Display order
                // around it follows the Unicode bidirectional algorithm, so neighbouring spaces or
                // punctuation may appear moved on screen while the stored order stays as built.
                case 'j': result.append("\u05e0"); break; // Hebrew
                case 'k': result.append("\u043a"); break;
                case 'l': result.append("\u2113"); break;
                case 'm': result.append("\u043c"); break;
                case 'n': result.append("\u03b7"); break; // Greek eta
                case 'o': result.append("\u03c3"); break; // Greek sigma
                case 'p': result.append("\u03c1"); break; // Greek rho
                case 'q': result.append("q"); break;
                case 'r': result.append("\u044f"); break; // Cyrillic ya
                case 's': result.append("\u0455"); break; // Cyrillic dze
                case 't': result.append("\u0442"); break;
                case 'u': result.append("\u03c5"); break; // Greek upsilon
                case 'v': result.append("\u03bd"); break; // Greek nu
                case 'w': result.append("\u03c9"); break; // Greek omega
                case 'x': result.append("\u03c7"); break; // Greek chi
                case 'y': result.append("\u0443"); break; // Cyrillic u
                case 'z': result.append("z"); break;

                // Uppercase letters are handled only in this table; every other transformer passes
                // 'A' to 'Z' through default.
                case 'A': result.append("\u039b"); break;
                case 'B': result.append("\u03b2"); break;
                case 'C': result.append("\u03fe"); break;
                case 'D': result.append("\u0110"); break;
                case 'E': result.append("\u03a3"); break;
                // Most uppercase targets from F on are accented letters from Latin Extended
                // Additional (U+1E00–U+1EFF). L and P use Latin Extended-C (U+2C62, U+2C63), and Y
                // uses Greek Extended (U+1FE9).
                case 'F': result.append("\u1e1e"); break;
                case 'G': result.append("\u1e20"); break;
                case 'H': result.append("\u1e24"); break;
                case 'I': result.append("\u1e2d"); break;
                case 'J': result.append("J"); break;
                case 'K': result.append("\u1e32"); break;
                case 'L': result.append("\u2c62"); break;
                case 'M': result.append("\u1e42"); break;
                case 'N': result.append("\u1e46"); break;
                case 'O': result.append("\u1e52"); break;
                case 'P': result.append("\u2c63"); break;
                case 'Q': result.append("Q"); break;
                case 'R': result.append("\u1e5c"); break;
                case 'S': result.append("\u1e68"); break;
                case 'T': result.append("\u1e6a"); break;
                case 'U': result.append("\u1e76"); break;
                case 'V': result.append("\u1e7e"); break;
                case 'W': result.append("\u1e84"); break;
                case 'X': result.append("\u1e8c"); break;
                case 'Y': result.append("\u1fe9"); break;
                case 'Z': result.append("\u1e92"); break;

                // Arabic letters in this style take one haraka, such as damma on beh or sukun on
                // teh, or a variant letter. Tatweel is never added here, so each replacement is at
                // most 2 chars.
                case '\u0628': result.append("\u0628\u064f"); break;
                case '\u062a': result.append("\u062a\u0652"); break;
                case '\u062b': result.append("\u062b\u064f"); break;
                case '\u062c': result.append("\u062c"); break;
                case '\u062d': result.append("\u062d"); break;
                case '\u062e': result.append("\u0681"); break;
                case '\u062f': result.append("\u068a"); break;
                case '\u0630': result.append("\u068f"); break;
                case '\u0632': result.append("\u0692\u064D"); break;
                case '\u0633': result.append("\u069b"); break;
                case '\u0634': result.append("\u0634\u064f"); break;
                case '\u0635': result.append("\u0635\u064b"); break;
                case '\u0637': result.append("\u0637\u064f"); break;
                case '\u0638': result.append("\u0638\u064b"); break;
                // Ain is written as ghain with kasratan, and ghain on the next line as ain with
                // dammatan. Text through this table therefore swaps the two letters themselves,
                // not just their marks.
                case '\u0639': result.append("\u063a\u064D"); break;
                case '\u063a': result.append("\u0639\u064C"); break;
                case '\u0641': result.append("\u0641\u064f"); break;
                case '\u0642': result.append("\u0642\u064c"); break;
                // Kaf becomes U+06AA, a different variant from the gaf used by most other tables.
                case '\u0643': result.append("\u06aa"); break;
                case '\u0644': result.append("\u0644\u064f"); break;
                case '\u0645': result.append("\u0645\u0652"); break;
                case '\u0646': result.append("\u0646\u0652"); break;
                // Heh and alef maksura become Arabic Presentation Forms-A code points with fixed
                // shapes, as in toOverlineUnderlineArabic.
                case '\u0647': result.append("\uFBA9"); break;
                case '\u0648': result.append("\u0648\u064f"); break;
                case '\u064a': result.append("\u064a\u064f"); break;
                case '\u0649': result.append("\uFBAF"); break;
                case '\u0627': result.append("\u0622"); break;

                // Digits, reh, dad, teh marbuta and all other unlisted chars are copied unchanged.
                default: result.append(c); break;
            }
        }

        // The output is never null and has the same length as the input whenever the input holds
        // only Latin letters, digits and unlisted chars.
        return result.toString();
    }


    public static String decorate(int styleIndex, String text) {
        switch (styleIndex) {
            case 0: // Normal
                return text;
            case 1: // Overline Underline Arabic
                return toOverlineUnderlineArabic(text);
            case 2: // Lookalike Unicode
                return toLookalikeUnicode(text);
            case 3: // Strikethrough
                return toStrikethrough(text);
            case 4: // Dot Below Noise
                return toDotBelowNoise(text);
            case 5: // Double Tilde Above
                return toDoubleTildeAbove(text);
            case 6: // Normalized Arabic
                return toNormalizedArabic(text);
            case 7: // Smiley Underline
                return toSmileyUnderline(text);
            case 8: // Accented Heart
                return toAccentedHeart(text);
            case 9: // Ballot Box
                return toBallotBoxArabic(text);
            case 10: // Subscript
                return toSubscript(text);
            case 11: // Superscript Glitch
                return toSuperscriptGlitch(text);
            // An index with no matching case ends here, so it shows undecorated text instead of
            // failing.
            default:
                return text;
        }
    }

    /**
     * Digits and lowercase letters each get two combining long stroke overlays (U+0336), which
     * triples their length: "ab1" becomes 9 chars. Arabic letters are not struck through. Most map
     * to themselves, and a few gain a haraka, a trailing tatweel or a variant code point.
     * Uppercase Latin and other unlisted chars pass through.
     */
    @NotNull
    public static String toStrikethrough(@NotNull String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '0':
                    // Both overlays combine with the same base char, because each combining mark
                    // attaches to the nearest preceding base. Removing one leaves a single stroke.
                    result.append("0\u0336\u0336");
                    break;
                case '1':
                    result.append("1\u0336\u0336");
                    break;
                case '2':
                    result.append("2\u0336\u0336");
                    break;
                case '3':
                    result.append("3\u0336\u0336");
                    break;
                case '4':
                    result.append("4\u0336\u0336");
                    break;
                case '5':
                    result.append("5\u0336\u0336");
                    break;
                case '6':
                    result.append("6\u0336\u0336");
                    break;
                case '7':
                    result.append("7\u0336\u0336");
                    break;
                case '8':
                    result.append("8\u0336\u0336");
                    break;
                case '9':
                    result.append("9\u0336\u0336");
                    break;

                case 'a':
                    result.append("a\u0336\u0336");
                    break;
                case 'b':
                    result.append("b\u0336\u0336");
                    break;
                case 'c':
                    result.append("c\u0336\u0336");
                    break;
                case 'd':
                    result.append("d\u0336\u0336");
                    break;
                case 'e':
                    result.append("e\u0336\u0336");
                    break;
                case 'f':
                    result.append("f\u0336\u0336");
                    break;
                case 'g':
                    result.append("g\u0336\u0336");
                    break;
                case 'h':
                    result.append("h\u0336\u0336");
                    break;
                case 'i':
                    result.append("i\u0336\u0336");
                    break;
                case 'j':
                    result.append("j\u0336\u0336");
                    break;
                case 'k':
                    result.append("k\u0336\u0336");
                    break;
                case 'l':
                    result.append("l\u0336\u0336");
                    break;
                case 'm':
                    result.append("m\u0336\u0336");
                    break;
                case 'n':
                    result.append("n\u0336\u0336");
                    break;
                case 'o':
                    result.append("o\u0336\u0336");
                    break;
                case 'p':
                    result.append("p\u0336\u0336");
                    break;
                case 'q':
                    result.append("q\u0336\u0336");
                    break;
                case 'r':
                    result.append("r\u0336\u0336");
                    break;
                case 's':
                    result.append("s\u0336\u0336");
                    break;
                case 't':
                    result.append("t\u0336\u0336");
                    break;
                case 'u':
                    result.append("u\u0336\u0336");
                    break;
                case 'v':
                    result.append("v\u0336\u0336");
                    break;
                case 'w':
                    result.append("w\u0336\u0336");
                    break;
                case 'x':
                    result.append("x\u0336\u0336");
                    break;
                case 'y':
                    result.append("y\u0336\u0336");
                    break;
                case 'z':
                    result.append("z\u0336\u0336");
                    break;

                // Beh, teh, theh, hah, khah, dal and thal map to themselves, so they look the same
                // as in the input.
                case '\u0628':
                    result.append("\u0628");
                    break;
                case '\u062a':
                    result.append("\u062a");
                    break;
                case '\u062b':
                    result.append("\u062b");
                    break;
                case '\u062c':
                    // Jeem gains a damma (U+064F); zain, seen, tah, zah and ain below gain one
                    // haraka each in the same way.
                    result.append("\u062c\u064F");
                    break;
                case '\u062d':
                    result.append("\u062d");
                    break;
                case '\u062e':
                    result.append("\u062e");
                    break;
                case '\u062f':
                    result.append("\u062f");
                    break;
                case '\u0630':
                    result.append("\u0630");
                    break;
                case '\u0632':
                    result.append("\u0632\u064D");
                    break;
                case '\u0633':
                    result.append("\u0633\u064D");
                    break;
                case '\u0634':
                    result.append("\u0634");
                    break;
                case '\u0635':
                    result.append("\u0635");
                    break;
                case '\u0637':
                    result.append("\u0637\u064C");
                    break;
                case '\u0638':
                    result.append("\u0638\u064F");
                    break;
                case '\u0639':
                    result.append("\u0639\u064D");
                    break;
                case '\u063a':
                    result.append("\u063a");
                    break;
                case '\u0641':
                    result.append("\u0641");
                    break;
                case '\u0642':
                    result.append("\u0642");
                    break;
                case '\u0643':
                    // Kaf becomes gaf (U+06AF).
                    result.append("\u06af");
                    break;
                case '\u0644':
                    result.append("\u0644");
                    break;
                case '\u0645':
                    // Meem becomes U+FEE4, a code point from Arabic Presentation Forms-B with a
                    // fixed contextual shape, rather than the plain letter.
                    result.append("\uFEE4");
                    break;
                case '\u0646':
                    result.append("\u0646");
                    break;
                case '\u0647':
                    // Heh is followed by a tatweel, so it takes a joining shape even when nothing
                    // follows it.
                    result.append("\u0647\u0640");
                    break;
                case '\u0648':
                    result.append("\u0648");
                    break;
                case '\u064a':
                    // Yeh gains a kasra (U+0650) below.
                    result.append("\u064a\u0650");
                    break;
                case '\u0649':
                    // Alef maksura becomes yeh barree (U+06D2), as in toSuperscriptGlitch and
                    // toAccentedHeart.
                    result.append("\u06d2");
                    break;
                case '\u0627':
                    result.append("\u0622");
                    break;


                default:
                    // Unlisted chars, including reh and uppercase Latin, are appended unchanged.
                    result.append(c);
                    break;

            }
        }
        return result.toString();
    }

    /**
     * Gives each digit and lowercase letter a fixed cluster of combining marks, often on a
     * lookalike base such as Latin alpha, Cyrillic ve or Greek tau. The marks include low line
     * (U+0332), dot below (U+0323), ring below (U+0325), dot above (U+0307), up tack below
     * (U+031D), vertical line above (U+030D), ring above (U+030A) and vertical line below
     * (U+0329). The clusters are fixed, not random, so the same input always gives the same
     * output. Arabic letters gain harakat, a tatweel or a variant letter.
     */
    @NotNull
    public static String toDotBelowNoise(@NotNull String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '0':
                    // Cluster lengths vary per char: "0" becomes 5 chars and "7" becomes 8. The
                    // total output length must therefore be taken from the result, not computed
                    // from the input.
                    result.append("0\u0332\u0323\u0323\u0325");
                    break;
                case '1':
                    result.append("1\u0307\u0323\u0307\u0323\u031d");
                    break;
                case '2':
                    result.append("2\u0332\u0323\u0323\u0323\u0325");
                    break;
                case '3':
                    // Digit 3 and letter 'b' stack vertical lines above (U+030D) topped by a ring
                    // above (U+030A). These are the only clusters in this table with every mark
                    // above the base.
                    result.append("3\u030d\u030d\u030d\u030a");
                    break;
                case '4':
                    result.append("4\u0329\u0325");
                    break;
                case '5':
                    result.append("5\u0332\u0323\u0325");
                    break;
                case '6':
                    result.append("6\u0325\u0325\u0332\u0323\u0325");
                    break;
                case '7':
                    result.append("7\u0307\u0323\u0307\u0323\u0307\u0323\u031d");
                    break;
                case '8':
                    result.append("8\u0307\u0323\u031d");
                    break;
                case '9':
                    result.append("9\u0332\u0323\u0323\u0325");
                    break;

                case 'a':
                    // 'a' becomes Latin alpha (U+0251), carrying dot-above and dot-below pairs and
                    // then an up tack below, 6 chars.
                    result.append("\u0251\u0307\u0323\u0307\u0323\u031d");
                    break;
                case 'b':
                    result.append("\u0432\u030d\u030d\u030d\u030d\u030a");
                    break;
                case 'c':
                    // c, f, j, l, q, s and w become a single precomposed or lookalike char with no
                    // added marks, so each stays 1 char.
                    result.append("\u00e7");
                    break;
                case 'd':
                    result.append("\u018c\u0332\u0323\u0323\u0323\u0325");
                    break;
                case 'e':
                    result.append("\u0454\u0332\u0323\u0325");
                    break;
                case 'f':
                    result.append("\u0192");
                    break;
                case 'g':
                    result.append("\u01e6\u0329\u0325");
                    break;
                case 'h':
                    result.append("\u043d\u0307\u0323\u0307\u0323\u0307\u0323\u031d");
                    break;
                case 'i':
                    result.append("\u026a\u0307\u0323\u031d");
                    break;
                case 'j':
                    result.append("\u0134");
                    break;
                case 'k':
                    result.append("\u043a\u0332\u0323\u0323\u0325");
                    break;
                case 'l':
                    result.append("\u00a3");
                    break;
                case 'm':
                    result.append("\u043c\u0332\u0323\u0323\u0325");
                    break;
                case 'n':
                    // 'n', 'o', 'x' and 'z' keep their ASCII base and only gain marks.
                    result.append("n\u0325\u0325\u0332\u0323\u0325");
                    break;
                case 'o':
                    result.append("o\u0323\u0325");
                    break;
                case 'p':
                    result.append("\u03c1\u0325\u0325");
                    break;
                case 'q':
                    result.append("\u1ee3");
                    break;
                case 'r':
                    result.append("\u044f\u0332\u0323\u0323\u0325");
                    break;
                case 's':
                    result.append("\u01a8");
                    break;
                case 't':
                    result.append("\u03c4\u0332\u0323\u0323\u0325");
                    break;
                case 'u':
                    // 'u' becomes Greek mu with one ring below, while 'v' becomes Greek upsilon;
                    // the mapping is fixed per letter, not derived.
                    result.append("\u03bc\u0325");
                    break;
                case 'v':
                    result.append("\u03c5\u0332\u0323\u0325");
                    break;
                case 'w':
                    result.append("\u03ce");
                    break;
                case 'x':
                    result.append("x\u0332\u0323\u0323\u0323\u0325");
                    break;
                case 'y':
                    result.append("\u03b3\u0332\u0323\u0323\u0325");
                    break;
                case 'z':
                    result.append("z\u0332\u0323\u0325");
                    break;

                // Beh gains a fatha (U+064E); most other Arabic letters below take a single haraka
                // or none.
                case '\u0628':
                    result.append("\u0628\u064e");
                    break;
                case '\u062a':
                    result.append("\u062a");
                    break;
                case '\u062b':
                    result.append("\u062b");
                    break;
                case '\u062c':
                    result.append("\u062c\u064d");
                    break;
                case '\u062d':
                    result.append("\u062d\u064d");
                    break;
                case '\u062e':
                    result.append("\u062e\u0640");
                    break;
                case '\u062f':
                    result.append("\u062f\u0650");
                    break;
                case '\u0630':
                    result.append("\u0630\u064e");
                    break;
                case '\u0631':
                    // Reh is decorated here with kasratan, while several other tables leave it to
                    // default.
                    result.append("\u0631\u064d");
                    break;
                case '\u0632':
                    result.append("\u0632\u0652");
                    break;
                case '\u0633':
                    result.append("\u0633");
                    break;
                case '\u0634':
                    result.append("\u0634\u064f");
                    break;
                case '\u0635':
                    result.append("\u0635");
                    break;
                case '\u0637':
                    result.append("\u0637\u064f");
                    break;
                case '\u0638':
                    result.append("\u0638\u064b");
                    break;
                case '\u0639':
                    result.append("\u0639\u064d");
                    break;
                case '\u063a':
                    result.append("\u063a");
                    break;
                case '\u0641':
                    result.append("\u0641\u064f");
                    break;
                case '\u0642':
                    result.append("\u0642\u064c");
                    break;
                case '\u0643':
                    result.append("\u06aa");
                    break;
                case '\u0644':
                    // Lam gets two harakat, a damma above and then a kasra below, on the same
                    // letter, 3 chars.
                    result.append("\u0644\u064f\u0650");
                    break;
                case '\u0645':
                    result.append("\u0645");
                    break;
                case '\u0646':
                    result.append("\u0646");
                    break;
                case '\u0647':
                    // Heh is followed by a bare tatweel, so it takes a joining shape even at the
                    // end of a word.
                    result.append("\u0647\u0640");
                    break;
                case '\u0648':
                    result.append("\u0648\u064f");
                    break;
                case '\u064a':
                    result.append("\u064a");
                    break;
                case '\u0649':
                    result.append("\ufbaf");
                    break;
                case '\u0627':
                    result.append("\u0622");
                    break;


                default:
                    // Unlisted chars, including dad, teh marbuta and uppercase Latin, are copied
                    // unchanged.
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }


    /**
     * Puts a combining double tilde (U+0360) after each digit and lowercase letter. That mark
     * spans from its base toward the next char, so "ab" becomes "a", U+0360, "b", U+0360: 4 chars,
     * with the first tilde reaching over b. Arabic letters that join on both sides become letter,
     * tatweel, ASCII comma, tatweel. Dal, thal, zain and waw take the double tilde instead, since
     * they never join to a following letter and a tatweel after them would stand apart.
     */
    @NotNull
    public static String toDoubleTildeAbove(@NotNull String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '0':
                    result.append("0\u0360");
                    break;
                case '1':
                    result.append("1\u0360");
                    break;
                case '2':
                    result.append("2\u0360");
                    break;
                case '3':
                    result.append("3\u0360");
                    break;
                case '4':
                    result.append("4\u0360");
                    break;
                case '5':
                    result.append("5\u0360");
                    break;
                case '6':
                    result.append("6\u0360");
                    break;
                case '7':
                    result.append("7\u0360");
                    break;
                case '8':
                    result.append("8\u0360");
                    break;
                case '9':
                    result.append("9\u0360");
                    break;

                case 'a':
                    result.append("a\u0360");
                    break;
                case 'b':
                    result.append("b\u0360");
                    break;
                case 'c':
                    result.append("c\u0360");
                    break;
                case 'd':
                    result.append("d\u0360");
                    break;
                case 'e':
                    result.append("e\u0360");
                    break;
                case 'f':
                    result.append("f\u0360");
                    break;
                case 'g':
                    result.append("g\u0360");
                    break;
                case 'h':
                    result.append("h\u0360");
                    break;
                case 'i':
                    result.append("i\u0360");
                    break;
                case 'j':
                    result.append("j\u0360");
                    break;
                case 'k':
                    result.append("k\u0360");
                    break;
                case 'l':
                    result.append("l\u0360");
                    break;
                case 'm':
                    result.append("m\u0360");
                    break;
                case 'n':
                    result.append("n\u0360");
                    break;
                case 'o':
                    result.append("o\u0360");
                    break;
                case 'p':
                    result.append("p\u0360");
                    break;
                case 'q':
                    result.append("q\u0360");
                    break;
                case 'r':
                    result.append("r\u0360");
                    break;
                case 's':
                    result.append("s\u0360");
                    break;
                case 't':
                    result.append("t\u0360");
                    break;
                case 'u':
                    result.append("u\u0360");
                    break;
                case 'v':
                    result.append("v\u0360");
                    break;
                case 'w':
                    result.append("w\u0360");
                    break;
                case 'x':
                    result.append("x\u0360");
                    break;
                case 'y':
                    result.append("y\u0360");
                    break;
                case 'z':
                    result.append("z\u0360");
                    break;

                case '\u0628':
                    // The replacement is 4 chars. The comma does not join, so the stroke breaks
                    // there, and the trailing tatweel connects to the next Arabic letter. Two such
                    // letters in a row give 8 chars.
                    result.append("\u0628\u0640,\u0640");
                    break;
                case '\u062a':
                    result.append("\u062a\u0640,\u0640");
                    break;
                case '\u062b':
                    result.append("\u062b\u0640,\u0640");
                    break;
                case '\u062c':
                    result.append("\u062c\u0640,\u0640");
                    break;
                case '\u062d':
                    result.append("\u062d\u0640,\u0640");
                    break;
                case '\u062e':
                    result.append("\u062e\u0640,\u0640");
                    break;
                case '\u062f':
                    // Dal, thal, zain and waw take U+0360 directly because none of them connects
                    // to a following tatweel.
                    result.append("\u062f\u0360");
                    break;
                case '\u0630':
                    result.append("\u0630\u0360");
                    break;
                case '\u0632':
                    result.append("\u0632\u0360");
                    break;
                case '\u0633':
                    result.append("\u0633\u0640,\u0640");
                    break;
                case '\u0634':
                    result.append("\u0634\u0640,\u0640");
                    break;
                case '\u0635':
                    result.append("\u0635\u0640,\u0640");
                    break;
                case '\u0637':
                    result.append("\u0637\u0640,\u0640");
                    break;
                case '\u0638':
                    result.append("\u0638\u0640,\u0640");
                    break;
                case '\u0639':
                    result.append("\u0639\u0640,\u0640");
                    break;
                case '\u063a':
                    result.append("\u063a\u0640,\u0640");
                    break;
                case '\u0641':
                    result.append("\u0641\u0640,\u0640");
                    break;
                case '\u0642':
                    result.append("\u0642\u0640,\u0640");
                    break;
                case '\u0643':
                    result.append("\u0643\u0640,\u0640");
                    break;
                case '\u0644':
                    result.append("\u0644\u0640,\u0640");
                    break;
                case '\u0645':
                    result.append("\u0645\u0640,\u0640");
                    break;
                case '\u0646':
                    result.append("\u0646\u0640,\u0640");
                    break;
                case '\u0647':
                    result.append("\u0647\u0640,\u0640");
                    break;
                case '\u0648':
                    result.append("\u0648\u0360");
                    break;
                case '\u064a':
                    result.append("\u064a\u0640,\u0640");
                    break;
                case '\u0649':
                    // Alef maksura maps to itself here, while reh, teh marbuta and dad are not
                    // listed and also pass unchanged.
                    result.append("\u0649");
                    break;
                case '\u0627':
                    result.append("\u0622");
                    break;


                default:
                    // Uppercase Latin and other unlisted chars are copied as they are.
                    result.append(c);
                    break;
            }
        }
        return result.toString();
    }
    /**
     * Digits and Latin letters map to themselves, so Latin text comes back unchanged. Arabic
     * letters mostly stay as well. Dal, sheen, tah, zah, ain and feh each gain one haraka, and
     * kaf, heh, waw and alef maksura switch to other code points. Input with none of those ten
     * letters is returned equal to the input, for example "abc 123".
     */
    @NotNull
    public static String toNormalizedArabic(@NotNull String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '0':
                    result.append("0");
                    break;
                case '1':
                    result.append("1");
                    break;
                case '2':
                    result.append("2");
                    break;
                case '3':
                    result.append("3");
                    break;
                case '4':
                    result.append("4");
                    break;
                case '5':
                    result.append("5");
                    break;
                case '6':
                    result.append("6");
                    break;
                case '7':
                    result.append("7");
                    break;
                case '8':
                    result.append("8");
                    break;
                case '9':
                    result.append("9");
                    break;

                case 'a':
                    result.append("a");
                    break;
                case 'b':
                    result.append("b");
                    break;
                case 'c':
                    result.append("c");
                    break;
                case 'd':
                    result.append("d");
                    break;
                case 'e':
                    result.append("e");
                    break;
                case 'f':
                    result.append("f");
                    break;
                case 'g':
                    result.append("g");
                    break;
                case 'h':
                    result.append("h");
                    break;
                case 'i':
                    result.append("i");
                    break;
                case 'j':
                    result.append("j");
                    break;
                case 'k':
                    result.append("k");
                    break;
                case 'l':
                    result.append("l");
                    break;
                case 'm':
                    result.append("m");
                    break;
                case 'n':
                    result.append("n");
                    break;
                case 'o':
                    result.append("o");
                    break;
                case 'p':
                    result.append("p");
                    break;
                case 'q':
                    result.append("q");
                    break;
                case 'r':
                    result.append("r");
                    break;
                case 's':
                    result.append("s");
                    break;
                case 't':
                    result.append("t");
                    break;
                case 'u':
                    result.append("u");
                    break;
                case 'v':
                    result.append("v");
                    break;
                case 'w':
                    result.append("w");
                    break;
                case 'x':
                    result.append("x");
                    break;
                case 'y':
                    result.append("y");
                    break;
                case 'z':
                    result.append("z");
                    break;

                case '\u0628':
                    result.append("\u0628");
                    break;
                case '\u062a':
                    result.append("\u062a");
                    break;
                case '\u062b':
                    result.append("\u062b");
                    break;
                case '\u062c':
                    result.append("\u062c");
                    break;
                case '\u062d':
                    result.append("\u062d");
                    break;
                case '\u062e':
                    result.append("\u062e");
                    break;
                case '\u062f':
                    // Dal gains a kasra (U+0650), which makes the letter 2 chars in the output.
                    result.append("\u062f\u0650");
                    break;
                case '\u0630':
                    result.append("\u0630");
                    break;
                case '\u0631':
                    result.append("\u0631");
                    break;
                case '\u0632':
                    result.append("\u0632");
                    break;
                case '\u0633':
                    result.append("\u0633");
                    break;
                case '\u0634':
                    result.append("\u0634\u064F");
                    break;
                case '\u0635':
                    result.append("\u0635");
                    break;
                case '\u0637':
                    result.append("\u0637\u064F");
                    break;
                case '\u0638':
                    result.append("\u0638\u064B");
                    break;
                case '\u0639':
                    // Ain gains kasratan and feh two cases below gains a fatha. These marks, like
                    // the others in this table, follow the letter as separate combining chars.
                    result.append("\u0639\u064D");
                    break;
                case '\u063a':
                    result.append("\u063a");
                    break;
                case '\u0641':
                    result.append("\u0641\u064E");
                    break;
                case '\u0642':
                    result.append("\u0642");
                    break;
                case '\u0643':
                    // Kaf becomes gaf (U+06AF), heh becomes U+06C1 and waw becomes U+06C6 below.
                    // These are the same substitutions toSubscript makes, with toSubscript adding
                    // a fatha on yeh.
                    result.append("\u06af");
                    break;
                case '\u0644':
                    result.append("\u0644");
                    break;
                case '\u0645':
                    result.append("\u0645");
                    break;
                case '\u0646':
                    result.append("\u0646");
                    break;
                case '\u0647':
                    result.append("\u06c1");
                    break;
                case '\u0648':
                    result.append("\u06c6");
                    break;
                case '\u064a':
                    result.append("\u064a");
                    break;
                case '\u0649':
                    result.append("\ufbaf");
                    break;
                case '\u0627':
                    // Alef stays plain here, unlike most tables, which turn it into alef with
                    // madda above.
                    result.append("\u0627");
                    break;



                default:
                    // Anything unlisted, including uppercase Latin and teh marbuta, passes through
                    // unchanged.
                    result.append(c);
                    break;
            }
        }

        return result.toString();
    }
    /**
     * Gives each digit and lowercase letter one combining low line (U+0332), 2 chars each. Arabic
     * letters that join on both sides become letter, tatweel, U+263B black smiling face, tatweel,
     * 4 chars each. Letters that do not join forward take other forms: dal and reh stay plain,
     * thal gains a shadda, zain becomes a variant with two marks, and waw becomes U+06C5.
     */
    @NotNull
    public static String toSmileyUnderline(@NotNull String text) {
        StringBuilder result = new StringBuilder();

        for (char c : text.toCharArray()) {
            switch (c) {
                // Waw with hamza above (U+0624) maps to itself and appears only in this table.
                case '\u0624': result.append("\u0624"); break;
                case '0': result.append("0\u0332"); break;
                case '1': result.append("1\u0332"); break;
                case '2': result.append("2\u0332"); break;
                case '3': result.append("3\u0332"); break;
                case '4': result.append("4\u0332"); break;
                case '5': result.append("5\u0332"); break;
                case '6': result.append("6\u0332"); break;
                case '7': result.append("7\u0332"); break;
                case '8': result.append("8\u0332"); break;
                case '9': result.append("9\u0332"); break;
                case 'a': result.append("a\u0332"); break;
                case 'b': result.append("b\u0332"); break;
                case 'c': result.append("c\u0332"); break;
                case 'd': result.append("d\u0332"); break;
                case 'e': result.append("e\u0332"); break;
                case 'f': result.append("f\u0332"); break;
                case 'g': result.append("g\u0332"); break;
                case 'h': result.append("h\u0332"); break;
                case 'i': result.append("i\u0332"); break;
                case 'j': result.append("j\u0332"); break;
                case 'k': result.append("k\u0332"); break;
                case 'l': result.append("l\u0332"); break;
                case 'm': result.append("m\u0332"); break;
                case 'n': result.append("n\u0332"); break;
                case 'o': result.append("o\u0332"); break;
                case 'p': result.append("p\u0332"); break;
                case 'q': result.append("q\u0332"); break;
                case 'r': result.append("r\u0332"); break;
                case 's': result.append("s\u0332"); break;
                case 't': result.append("t\u0332"); break;
                case 'u': result.append("u\u0332"); break;
                case 'v': result.append("v\u0332"); break;
                case 'w': result.append("w\u0332"); break;
                case 'x': result.append("x\u0332"); break;
                case 'y': result.append("y\u0332"); break;
                case 'z': result.append("z\u0332"); break;
                case '\u0627': result.append("\u0622"); break;
                // The smiley is not an Arabic letter, so it breaks joining. The tatweel before it
                // keeps beh in a connecting shape, and the tatweel after it gives the next letter
                // a stroke to join instead of starting isolated.
                case '\u0628': result.append("\u0628\u0640\u263b\u0640"); break;
                case '\u062a': result.append("\u062a\u0640\u263b\u0640"); break;
                // Teh marbuta gains a shadda (U+0651); only this table and toBallotBoxArabic list
                // it.
                case '\u0629': result.append("\u0629\u0651"); break;
                case '\u062b': result.append("\u062b\u0640\u263b\u0640"); break;
                case '\u062c': result.append("\u062c\u0640\u263b\u0640"); break;
                case '\u062d': result.append("\u062d\u0640\u263b\u0640"); break;
                case '\u062e': result.append("\u062e\u0640\u263b\u0640"); break;
                case '\u062f': result.append("\u062f"); break;
                case '\u0630': result.append("\u0630\u0651"); break;
                case '\u0631': result.append("\u0631"); break;
                // Zain is replaced by U+0692 followed by kasratan and kasra, 3 chars.
                case '\u0632': result.append("\u0692\u064d\u0650"); break;
                case '\u0633': result.append("\u0633\u0640\u263b\u0640"); break;
                case '\u0634': result.append("\u0634\u0640\u263b\u0640"); break;
                case '\u0635': result.append("\u0635\u0640\u263b\u0640"); break;
                case '\u0637': result.append("\u0637\u0640\u263b\u0640"); break;
                case '\u0638': result.append("\u0638\u0640\u263b\u0640"); break;
                case '\u0639': result.append("\u0639\u0640\u263b\u0640"); break;
                case '\u063a': result.append("\u063a\u0640\u263b\u0640"); break;
                case '\u0641': result.append("\u0641\u0640\u263b\u0640"); break;
                case '\u0642': result.append("\u0642\u0640\u263b\u0640"); break;
                case '\u0643': result.append("\u0643\u0640\u263b\u0640"); break;
                case '\u0644': result.append("\u0644\u0640\u263b\u0640"); break;
                case '\u0645': result.append("\u0645\u0640\u263b\u0640"); break;
                case '\u0646': result.append("\u0646\u0640\u263b\u0640"); break;
                case '\u0647': result.append("\u0647\u0640\u263b\u0640"); break;
                // Waw becomes U+06C5, the same substitution toBallotBoxArabic makes.
                case '\u0648': result.append("\u06C5"); break;
                case '\u064a': result.append("\u064a\u0640\u263b\u0640"); break;
                case '\u0649': result.append("\u0649"); break;
                // Uppercase Latin, dad and other unlisted chars are copied unchanged.
                default: result.append(c); break;
            }
        }
        return result.toString();
    }
    /**
     * Adds a combining grave (U+0300) and then a combining acute (U+0301) to each digit and
     * lowercase letter, 3 chars each. For every Arabic char, the output matches
     * toSuperscriptGlitch except plain alef, which stays plain here. The shared part is some
     * letters becoming letter, tatweel and heart emoji, tah, zah, ghain and gaf getting the heart
     * directly, and most others mapping to themselves. The two tables are separate copies, so
     * changing one leaves the other as it is.
     */
    @NotNull
    public static String toAccentedHeart(@NotNull String text) {
        StringBuilder result = new StringBuilder();

        for (char c : text.toCharArray()) {
            switch (c) {
                case '0':
                    // Grave and acute share the same canonical combining class. Unicode
                    // normalization therefore keeps their written order, and they stack outward
                    // above the base in that order.
                    result.append("0\u0300\u0301");
                    break;
                case '1':
                    result.append("1\u0300\u0301");
                    break;
                case '2':
                    result.append("2\u0300\u0301");
                    break;
                case '3':
                    result.append("3\u0300\u0301");
                    break;
                case '4':
                    result.append("4\u0300\u0301");
                    break;
                case '5':
                    result.append("5\u0300\u0301");
                    break;
                case '6':
                    result.append("6\u0300\u0301");
                    break;
                case '7':
                    result.append("7\u0300\u0301");
                    break;
                case '8':
                    result.append("8\u0300\u0301");
                    break;
                case '9':
                    result.append("9\u0300\u0301");
                    break;

                case 'a':
                    result.append("a\u0300\u0301");
                    break;
                case 'b':
                    result.append("b\u0300\u0301");
                    break;
                case 'c':
                    result.append("c\u0300\u0301");
                    break;
                case 'd':
                    result.append("d\u0300\u0301");
                    break;
                case 'e':
                    result.append("e\u0300\u0301");
                    break;
                case 'f':
                    result.append("f\u0300\u0301");
                    break;
                case 'g':
                    result.append("g\u0300\u0301");
                    break;
                case 'h':
                    result.append("h\u0300\u0301");
                    break;
                case 'i':
                    result.append("i\u0300\u0301");
                    break;
                case 'j':
                    result.append("j\u0300\u0301");
                    break;
                case 'k':
                    result.append("k\u0300\u0301");
                    break;
                case 'l':
                    result.append("l\u0300\u0301");
                    break;
                case 'm':
                    result.append("m\u0300\u0301");
                    break;
                case 'n':
                    result.append("n\u0300\u0301");
                    break;
                case 'o':
                    result.append("o\u0300\u0301");
                    break;
                case 'p':
                    result.append("p\u0300\u0301");
                    break;
                case 'q':
                    result.append("q\u0300\u0301");
                    break;
                case 'r':
                    result.append("r\u0300\u0301");
                    break;
                case 's':
                    result.append("s\u0300\u0301");
                    break;
                case 't':
                    result.append("t\u0300\u0301");
                    break;
                case 'u':
                    result.append("u\u0300\u0301");
                    break;
                case 'v':
                    result.append("v\u0300\u0301");
                    break;
                case 'w':
                    result.append("w\u0300\u0301");
                    break;
                case 'x':
                    result.append("x\u0300\u0301");
                    break;
                case 'y':
                    result.append("y\u0300\u0301");
                    break;
                case 'z':
                    result.append("z\u0300\u0301");
                    break;

                // Arabic with ❤️ accents
                case '\u0628':
                    // Beh is followed by a tatweel, heart and variation selector-16, 4 chars,
                    // matching toSuperscriptGlitch.
                    result.append("\u0628\u0640\u2764\ufe0f");
                    break;
                case '\u062a':
                    result.append("\u062a\u0640\u2764\ufe0f");
                    break;
                case '\u062b':
                    result.append("\u062b\u0640\u2764\ufe0f");
                    break;
                case '\u062c':
                    result.append("\u062c\u0640\u2764\ufe0f");
                    break;
                case '\u062d':
                    result.append("\u062d\u0640\u2764\ufe0f");
                    break;
                case '\u062e':
                    result.append("\u062e");
                    break;
                case '\u062f':
                    result.append("\u062f");
                    break;
                case '\u0630':
                    result.append("\u0630");
                    break;
                // Reh and dad (two cases below) are listed here but map to themselves, giving the
                // same output as default.
                case '\u0631':
                    result.append("\u0631");
                    break;
                case '\u0632':
                    result.append("\u0632");
                    break;
                case '\u0633':
                    result.append("\u0633");
                    break;
                case '\u0634':
                    result.append("\u0634");
                    break;
                case '\u0635':
                    result.append("\u0635");
                    break;
                case '\u0636':
                    result.append("\u0636");
                    break;
                case '\u0637':
                    // Tah, zah and ghain get the heart without a tatweel, so no joining stroke
                    // links the letter to the heart.
                    result.append("\u0637\u2764\ufe0f");
                    break;
                case '\u0638':
                    result.append("\u0638\u2764\ufe0f");
                    break;
                case '\u0639':
                    result.append("\u0639");
                    break;
                case '\u063a':
                    result.append("\u063a\u2764\ufe0f");
                    break;
                case '\u0641':
                    result.append("\u0641");
                    break;
                case '\u0642':
                    result.append("\u0642\u0640\u2764\ufe0f");
                    break;
                case '\u0643':
                    // Kaf becomes gaf (U+06AF) before the heart.
                    result.append("\u06af\u2764\ufe0f");
                    break;
                case '\u0644':
                    result.append("\u0644");
                    break;
                case '\u0645':
                    result.append("\u0645\u0640\u2764\ufe0f");
                    break;
                case '\u0646':
                    result.append("\u0646");
                    break;
                case '\u0647':
                    result.append("\u0647\u0640\u2764\ufe0f");
                    break;
                case '\u0648':
                    result.append("\u0648");
                    break;
                case '\u064a':
                    result.append("\u064a");
                    break;
                case '\u0649':
                    // Alef maksura becomes yeh barree (U+06D2).
                    result.append("\u06d2");
                    break;

                // Karakter lainnya tetap
                case '\u0627':
                    // Alef stays plain here, while toSuperscriptGlitch turns it into alef with
                    // madda; this is the one Arabic char on which the two tables differ.
                    result.append("\u0627");
                    break;

                default:
                    // Uppercase Latin, U+0625 and other unlisted chars pass through unchanged.
                    result.append(c);
                    break;
            }
        }

        return result.toString();
    }


    /**
     * Gives each digit and lowercase letter a combining double inverted breve (U+0361), which
     * spans toward the next char, and an inverted breve below (U+032F), 3 chars each. Arabic
     * letters that join on both sides become letter, tatweel, U+2612 ballot box with X, then one
     * to three tatweels. Dal, thal, zain, waw and teh marbuta take variant letters or marks
     * instead.
     */
    @NotNull
    public static String toBallotBoxArabic(@NotNull String text) {
        StringBuilder result = new StringBuilder();

        for (char c : text.toCharArray()) {
            switch (c) {
                case '0': result.append("0\u0361\u032f"); break;
                case '1': result.append("1\u0361\u032f"); break;
                case '2': result.append("2\u0361\u032f"); break;
                case '3': result.append("3\u0361\u032f"); break;
                case '4': result.append("4\u0361\u032f"); break;
                case '5': result.append("5\u0361\u032f"); break;
                case '6': result.append("6\u0361\u032f"); break;
                case '7': result.append("7\u0361\u032f"); break;
                case '8': result.append("8\u0361\u032f"); break;
                case '9': result.append("9\u0361\u032f"); break;

                // Latin
                case 'a': result.append("a\u0361\u032f"); break;
                case 'b': result.append("b\u0361\u032f"); break;
                case 'c': result.append("c\u0361\u032f"); break;
                case 'd': result.append("d\u0361\u032f"); break;
                case 'e': result.append("e\u0361\u032f"); break;
                case 'f': result.append("f\u0361\u032f"); break;
                case 'g': result.append("g\u0361\u032f"); break;
                case 'h': result.append("h\u0361\u032f"); break;
                case 'i': result.append("i\u0361\u032f"); break;
                case 'j': result.append("j\u0361\u032f"); break;
                case 'k': result.append("k\u0361\u032f"); break;
                case 'l': result.append("l\u0361\u032f"); break;
                case 'm': result.append("m\u0361\u032f"); break;
                case 'n': result.append("n\u0361\u032f"); break;
                case 'o': result.append("o\u0361\u032f"); break;
                case 'p': result.append("p\u0361\u032f"); break;
                case 'q': result.append("q\u0361\u032f"); break;
                case 'r': result.append("r\u0361\u032f"); break;
                case 's': result.append("s\u0361\u032f"); break;
                case 't': result.append("t\u0361\u032f"); break;
                case 'u': result.append("u\u0361\u032f"); break;
                case 'v': result.append("v\u0361\u032f"); break;
                case 'w': result.append("w\u0361\u032f"); break;
                case 'x': result.append("x\u0361\u032f"); break;
                case 'y': result.append("y\u0361\u032f"); break;
                case 'z': result.append("z\u0361\u032f"); break;

                // Arabic
                case '\u0628':
                    // Beh gets one tatweel after the box. The number of trailing tatweels varies
                    // per letter: one for beh, khah, seen, sad, zah, ghain, feh, kaf, noon, heh
                    // and yeh; two for teh, ain, theh, jeem, hah, tah, qaf, lam and meem; three
                    // for sheen. Beh is therefore 4 chars, teh 5 and sheen 6.
                    result.append("\u0628\u0640\u2612\u0640");
                    break;
                case '\u062a':
                    result.append("\u062a\u0640\u2612\u0640\u0640");
                    break;
                case '\u0639':
                    // Ain is listed out of alphabetical order, which has no effect on dispatch.
                    result.append("\u0639\u0640\u2612\u0640\u0640");
                    break;



                case '\u062b':
                    result.append("\u062b\u0640\u2612\u0640\u0640");
                    break;
                case '\u0629':
                    // Teh marbuta gains a shadda, as in toSmileyUnderline.
                    result.append("\u0629\u0651");
                    break;
                case '\u062c':
                    result.append("\u062c\u0640\u2612\u0640\u0640");
                    break;
                case '\u062d':
                    result.append("\u062d\u0640\u2612\u0640\u0640");
                    break;
                case '\u062e':
                    result.append("\u062e\u0640\u2612\u0640");
                    break;
                case '\u062f':
                    // Dal becomes U+0689, a variant letter, while the other tables keep dal or use
                    // U+068A.
                    result.append("\u0689");
                    break;
                case '\u0630':
                    result.append("\u068f");
                    break;
                case '\u0632':
                    // Zain becomes U+0692 with kasratan, the same 2 chars toLookalikeUnicode
                    // produces.
                    result.append("\u0692\u064D");
                    break;
                case '\u0633':
                    result.append("\u0633\u0640\u2612\u0640");
                    break;
                case '\u0634':
                    // Sheen has the longest Arabic replacement in this table, with three tatweels
                    // after the box.
                    result.append("\u0634\u0640\u2612\u0640\u0640\u0640");
                    break;
                case '\u0635':
                    result.append("\u0635\u0640\u2612\u0640");
                    break;
                case '\u0637':
                    result.append("\u0637\u0640\u2612\u0640\u0640");
                    break;
                case '\u0638':
                    result.append("\u0638\u0640\u2612\u0640");
                    break;
                case '\u063a':
                    result.append("\u063a\u0640\u2612\u0640");
                    break;
                case '\u0641':
                    result.append("\u0641\u0640\u2612\u0640");
                    break;
                case '\u0642':
                    result.append("\u0642\u0640\u2612\u0640\u0640");
                    break;
                case '\u0643':
                    result.append("\u0643\u0640\u2612\u0640");
                    break;
                case '\u0644':
                    result.append("\u0644\u0640\u2612\u0640\u0640");
                    break;
                case '\u0645':
                    result.append("\u0645\u0640\u2612\u0640\u0640");
                    break;
                case '\u0646':
                    result.append("\u0646\u0640\u2612\u0640");
                    break;
                case '\u0647':
                    result.append("\u0647\u0640\u2612\u0640");
                    break;
                case '\u0648':
                    // Waw becomes U+06C5, matching toSmileyUnderline.
                    result.append("\u06C5"); break;
                case '\u064a':
                    result.append("\u064a\u0640\u2612\u0640");
                    break;
                case '\u0649':
                    // Alef maksura maps to itself, while reh and dad are not listed and reach
                    // default.
                    result.append("\u0649");
                    break;
                case '\u0627':
                    result.append("\u0622");
                    break;

                default:
                    // Uppercase Latin and other unlisted chars are copied as they are.
                    result.append(c);
                    break;
            }
        }

        // The result is never null, and an empty input returns an empty string.
        return result.toString();
    }

}
