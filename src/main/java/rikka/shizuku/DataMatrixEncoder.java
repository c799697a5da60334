/*
 * Encodes text into Data Matrix codewords. encodeText runs six mode encoders (ASCII, C40, Text,
 * X12, EDIFACT, Base256 at indices 0 to 5) over one shared EncodingState, switching encoder
 * whenever the current one signals a new mode, then ends the last mode and pads to the data
 * capacity of the chosen symbol. selectEncodingMode picks the cheapest next mode by look-ahead,
 * summing per-character fractional codeword costs built from the character-class tests below.
 */
package rikka.shizuku;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

public final class DataMatrixEncoder {

    /**
     * Counts the run of consecutive digits from startPos, stopping at the first non-digit or the
     * end: "12a5" from 0 gives 2, and a startPos at or past the end gives 0.
     */
    public static int countLeadingDigits(CharSequence cs, int startPos) {
        final int len = cs.length();
        int i = 0;
        int n = startPos;
        if (n < len) {
            char ch = cs.charAt(n);
            while (DataMatrixEncoder.isDigit(ch) && n < len) {
                ++i;
                ++n;
                if (n >= len) {
                    continue;
                }
                ch = cs.charAt(n);
            }
        }
        return i;
    }

    public static String encodeText(String txt, SymbolShapeHint ssh, SymbolDimension rec, SymbolDimension rec2) {
        ModeEncoder[] dpl = new ModeEncoder[6];
        dpl[0] = new AsciiModeEncoder();
        dpl[1] = new C40ModeEncoder();
        dpl[2] = new TextModeEncoder();
        dpl[3] = new X12ModeEncoder();
        dpl[4] = new EdifactModeEncoder();
        dpl[5] = new Base256ModeEncoder();
        EncodingState state = new EncodingState(txt);
        state.setShapeHint(ssh);
        state.setSizeConstraints(rec, rec2);
        if (txt.startsWith("") && txt.endsWith("")) {
            state.writeCodeword((char)'\u00ec');
            state.setSkipAtEnd(2);
            state.pos += 7;
        } else if (txt.startsWith("") && txt.endsWith("")) {
            state.writeCodeword((char)'\u00ed');
            state.setSkipAtEnd(2);
            state.pos += 7;
        }
        // Index of the active encoder; encoding starts in ASCII (0).
        int i = 0;
        while (state.hasMoreCharacters()) {
            int n = i;
            dpl[n].encode(state);
            // A negative value means no switch was asked for, so the same encoder runs again;
            // otherwise the switch is taken and the signal cleared so it is not applied twice.
            if (state.getNewEncoding() < 0) continue;
            i = state.getNewEncoding();
            state.resetEncoderSignal();
        }
        int len = state.getCodewordCount();
        // Symbol info is refreshed after the last codeword so the capacity matches the final
        // count.
        state.updateSymbolInfo();
        int ch = state.getSymbolInfo().getDataCapacity();
        // When room remains and the last mode is neither ASCII nor Base256, codeword 254 is
        // appended before padding.
        if (len < ch && i != 0 && i != 5) {
            state.writeCodeword((char)'\u00fe');
        }
        StringBuilder buffer = state.getCodewords();
        // The first pad is 129 unchanged; later pads go through shiftChar with their 1-based
        // position, so at length 5 the next pad is shiftChar(129, 6) = 11.
        if (buffer.length() < ch) {
            buffer.append('\u0081');
        }
        while (buffer.length() < ch) {
            buffer.append(DataMatrixEncoder.shiftChar((char)'\u0081', buffer.length() + 1));
        }
        return state.getCodewords().toString();
    }

    /**
     * Rounds each of the six fractional costs up into baseCost and returns the smallest, starting
     * from min; minBytes ends with 1 at each mode whose rounded cost equals that minimum, and is
     * cleared whenever a lower value appears. Costs 1.5, 2.0 and 1.2 all round to 2 and are all
     * flagged.
     */
    private static int findMinimumCost(float[] lastCharSize, int[] baseCost, int min, byte[] minBytes) {
        Arrays.fill(minBytes, (byte)0);
        int i = 0;
        while (i < 6) {
            baseCost[i] = (int)Math.ceil(lastCharSize[i]);
            int c = baseCost[i];
            if (min > c) {
                min = c;
                Arrays.fill(minBytes, (byte)0);
            }
            if (min == c) {
                int n = i;
                minBytes[n] = (byte)(minBytes[n] + 1);
            }
            ++i;
        }
        return min;
    }

    /**
     * Throws for a character that cannot be encoded.
     *
     * @param c the non-encodable character
     */
    static void throwUnsupportedChar(char c) {
        String s = Integer.toHexString(c);
        StringBuilder sb = new StringBuilder(4);
        // Left-pads the hex code to four digits: 0xe9 gives "e9", two zeros are copied from
        // "0000", and the result is "00e9".
        sb.append("0000", 0, 4 - s.length());
        sb.append(s);

        throw new IllegalArgumentException("" + c + "" + sb);
    }

    /**
     * Returns the mode index 0 to 5 to use from startPos, deciding at the message end or, after at
     * least four characters, once one mode clearly wins; with no characters left it keeps
     * currentMode.
     */
    static int selectEncodingMode(CharSequence msg, int startPos, int currentMode) {
        if (startPos >= msg.length()) {
            return currentMode;
        }
        float[] minimumCost;
        // Starting costs favour staying put: from ASCII the other modes cost 1 and Base256 1.25;
        // from another mode that mode is free, ASCII costs 1, the rest 2 and Base256 2.25.
        if (currentMode == 0) {
            minimumCost = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
        } else {
            minimumCost = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
            minimumCost[currentMode] = 0.0f;
        }
        int stringLength = 0;
        do {
            int pos = startPos + stringLength;
            // At the end, ASCII wins any tie for the lowest rounded cost; otherwise a single
            // cheapest mode is taken in the order Base256, EDIFACT, Text, X12, with C40 as the
            // fallback.
            if (pos == msg.length()) {
                final byte[] minBytes = new byte[6];
                final int[] baseCost = new int[6];
                final int min = DataMatrixEncoder.findMinimumCost(minimumCost, baseCost, Integer.MAX_VALUE, minBytes);
                int minCount = DataMatrixEncoder.sumBytes(minBytes);
                if (baseCost[0] == min) {
                    return 0;
                }
                if (minCount == 1 && minBytes[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && minBytes[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && minBytes[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && minBytes[3] > 0) {
                    return 3;
                }
                return 1;
            }
            final char c = msg.charAt(pos);
            ++stringLength;
            // Each digit adds 0.5 to ASCII; any other character first rounds the running cost up
            // to a whole codeword, then adds 1, or 2 for bytes 128 to 255. For "12A": 0.5, 1.0,
            // then 1 plus 1 gives 2.
            if (DataMatrixEncoder.isDigit(c)) {
                minimumCost[0] = (float)(minimumCost[0] + 0.5);
            } else if (DataMatrixEncoder.isHighAscii(c)) {
                minimumCost[0] = (int)Math.ceil(minimumCost[0]);
                minimumCost[0] = minimumCost[0] + 2.0f;
            } else {
                minimumCost[0] = (int)Math.ceil(minimumCost[0]);
                minimumCost[0] = minimumCost[0] + 1.0f;
            }
            // C40, Text and X12 add 2/3 for each character in their basic set; C40 and Text add
            // 8/3 for bytes 128 to 255 and 4/3 otherwise, X12 adds 13/3 and 10/3, EDIFACT 0.75,
            // 4.25 and 3.25.
            if (DataMatrixEncoder.isAlnumUpperOrSpace(c)) {
                minimumCost[1] = minimumCost[1] + 0.6666667f;
            } else if (DataMatrixEncoder.isHighAscii(c)) {
                minimumCost[1] = minimumCost[1] + 2.6666667f;
            } else {
                minimumCost[1] = minimumCost[1] + 1.3333334f;
            }
            if (DataMatrixEncoder.isTextBasic(c)) {
                minimumCost[2] = minimumCost[2] + 0.6666667f;
            } else if (DataMatrixEncoder.isHighAscii(c)) {
                minimumCost[2] = minimumCost[2] + 2.6666667f;
            } else {
                minimumCost[2] = minimumCost[2] + 1.3333334f;
            }
            if (DataMatrixEncoder.isX12Set(c)) {
                minimumCost[3] = minimumCost[3] + 0.6666667f;
            } else if (DataMatrixEncoder.isHighAscii(c)) {
                minimumCost[3] = minimumCost[3] + 4.3333335f;
            } else {
                minimumCost[3] = minimumCost[3] + 3.3333333f;
            }
            if (DataMatrixEncoder.isAsciiPrintable(c)) {
                minimumCost[4] = minimumCost[4] + 0.75f;
            } else if (DataMatrixEncoder.isHighAscii(c)) {
                minimumCost[4] = minimumCost[4] + 4.25f;
            } else {
                minimumCost[4] = minimumCost[4] + 3.25f;
            }
            if (DataMatrixEncoder.isNotSupported(c)) {
                minimumCost[5] = minimumCost[5] + 4.0f;
            } else {
                minimumCost[5] = minimumCost[5] + 1.0f;
            }
            // No early decision is made before four characters have been costed.
            if (stringLength < 4) continue;
            final int[] baseCost = new int[6];
            final byte[] minBytes = new byte[6];
            DataMatrixEncoder.findMinimumCost(minimumCost, baseCost, Integer.MAX_VALUE, minBytes);
            int n3 = DataMatrixEncoder.sumBytes(minBytes);
            // ASCII is chosen only when strictly cheaper than all five others; Base256 when
            // cheaper than ASCII or when none of modes 1 to 4 reaches the minimum.
            if (baseCost[0] < baseCost[5] && baseCost[0] < baseCost[1] && baseCost[0] < baseCost[2] && baseCost[0] < baseCost[3] && baseCost[0] < baseCost[4]) {
                return 0;
            }
            if (baseCost[5] < baseCost[0] || minBytes[1] + minBytes[2] + minBytes[3] + minBytes[4] == 0) {
                return 5;
            }
            if (n3 == 1 && minBytes[4] > 0) {
                return 4;
            }
            if (n3 == 1 && minBytes[2] > 0) {
                return 2;
            }
            if (n3 == 1 && minBytes[3] > 0) {
                return 3;
            }
            // C40 needs to beat ASCII, Base256, EDIFACT and Text by more than one codeword; on a
            // tie with X12 the following characters decide, an X12 separator first selecting X12
            // and a character outside the X12 set first selecting C40, and if C40 exceeds X12 the
            // look-ahead continues.
            if (baseCost[1] + 1 < baseCost[0] && baseCost[1] + 1 < baseCost[5] && baseCost[1] + 1 < baseCost[4] && baseCost[1] + 1 < baseCost[2]) {
                if (baseCost[1] < baseCost[3]) {
                    return 1;
                }
                if (baseCost[1] != baseCost[3]) continue;
                for (int i = startPos + stringLength + 1; i < msg.length(); ++i) {
                    final char next;
                    if (DataMatrixEncoder.isX12Separator(next = msg.charAt(i))) {
                        return 3;
                    }
                    if (DataMatrixEncoder.isX12Set(next)) continue;
                    return 1;
                }
                return 1;
            }
        } while (true);
    }

    /**
     * Counts the modes tied for the minimum, since findMinimumCost leaves each entry at 0 or 1.
     */
    private static int sumBytes(byte[] bytes) {
        int sum = 0;
        for (int i = 0; i < 6; ++i) {
            sum += bytes[i];
        }
        return sum;
    }

    static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    static boolean isHighAscii(char ch) {
        return ch >= '\u0080' && ch <= '\u00ff';
    }

    private static boolean isAlnumUpperOrSpace(char ch) {
        return ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'A' && ch <= 'Z';
    }

    /**
     * Covers ' ' to '^', the characters EDIFACT costs at 0.75.
     */
    private static boolean isAsciiPrintable(char ch) {
        return ch >= ' ' && ch <= '^';
    }

    private static boolean isTextBasic(char ch) {
        return ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'z';
    }

    private static boolean isX12Set(char ch) {
        return DataMatrixEncoder.isX12Separator(ch) || ch == ' ' || ch >= '0' && ch <= '9' || ch >= 'A' && ch <= 'Z';
    }

    private static boolean isNotSupported(char ch) {
        return false;
    }

    /**
     * isX12Set adds space, digits and capitals to these three.
     */
    private static boolean isX12Separator(char ch) {
        return ch == '\r' || ch == '*' || ch == '>';
    }

    /**
     * Adds a position-dependent offset and wraps above 254: position 2 gives 298 % 253 + 1 = 46,
     * so 129 becomes 175.
     */
    private static char shiftChar(char value, int position) {
        int t = value + (position * 149 % 253 + 1);
        return (char)(t <= 254 ? t : t - 254);
    }
}
