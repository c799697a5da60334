/*
 * Parses the RFC 2253 string form of an X.500 principal and collects every value of one attribute
 * type. getValues resets the cursor fields and copies the name into chars. It then loops:
 * readKeyword reads a type, and the value's first character picks the quoted, hex, empty or plain
 * reader. All readers share pos, tokenStart, tokenEnd and trimEnd, and unescape in place into
 * chars. Malformed input throws IllegalStateException.
 */
package rikka.shizuku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.security.auth.x500.X500Principal;

public class DistinguishedNameParser {
    /**
     * RFC 2253 form of the principal; length caches its size for every bounds check.
     */
    private final String name;
    private final int length;
    /**
     * Cursor into chars; each reader leaves it on the first character it did not consume.
     */
    private int pos;
    private int tokenStart;
    private int tokenEnd;
    /**
     * Token end before the most recent run of spaces, used by readValue to drop trailing spaces.
     */
    private int trimEnd;
    /**
     * Mutable copy rebuilt by each getValues call; unescaped text is written back over it at
     * tokenEnd, which never passes pos.
     */
    private char[] chars;

    public DistinguishedNameParser(X500Principal principal) {
        name = principal.getName("RFC2253");
        length = name.length();
    }

    /**
     * Decodes two hex digits at p and p+1 in either case, e.g. "4F" gives 4*16+15 = 79; any other
     * character throws.
     */
    private int readHexPair(int p) {
        if (p + 1 >= length) throw new IllegalStateException("Malformed DN: " + name);
        int firstDigit, secondDigit;

        char[] chars = this.chars;
        char c = chars[p];
        if (c >= '0' && c <= '9') {
            firstDigit = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            firstDigit = c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            firstDigit = c - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        c = chars[p + 1];
        if (c >= '0' && c <= '9') {
            secondDigit = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            secondDigit = c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            secondDigit = c - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + name);
        }

        return (firstDigit << 4) + secondDigit;
    }

    /**
     * Reads an unquoted value up to '+', ',' or ';', unescaping as it goes. Inner spaces are kept
     * and trailing ones dropped: for "a b  ,", trimEnd is 3 at the last run of spaces, so "a b" is
     * returned.
     */
    private String readValue() {
        tokenStart = pos;
        tokenEnd = pos;

        while (pos < length) {
            char c = chars[pos];
            switch (c) {
                case '+':
                case ',':
                case ';':
                    return new String(chars, tokenStart, tokenEnd - tokenStart);
                case '\\':
                    // readEscape leaves pos on the last character it consumed, hence the pos++
                    // after it.
                    chars[tokenEnd++] = readEscape();
                    pos++;
                    break;
                case ' ':
                    trimEnd = tokenEnd;
                    pos++;
                    chars[tokenEnd++] = ' ';

                    while (pos < length && chars[pos] == ' ') {
                        chars[tokenEnd++] = ' ';
                        pos++;
                    }

                    // A run of spaces ending at a separator or at the end is trailing, so the
                    // value is cut at trimEnd.
                    if (pos == length || chars[pos] == ',' || chars[pos] == '+' || chars[pos] == ';') {
                        return new String(chars, tokenStart, trimEnd - tokenStart);
                    }
                    break;
                default:
                    chars[tokenEnd++] = c;
                    pos++;
                    break;
            }
        }

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Called with pos on the backslash. A listed special character is returned as itself; anything
     * else is read as escaped hex bytes.
     */
    private char readEscape() {
        if (++pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }

        char c = chars[pos];

        switch (c) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
                return c;

            default:
                return readUtf8Char();
        }
    }

    /**
     * Rebuilds one character from escaped UTF-8 bytes. For "\C3\A9", 0xC3 gives one continuation
     * byte and payload 0x03, then 0xA9 adds 0x29: (3 << 6) + 41 = 233, 'é'. A lead byte outside
     * 192–247 yields '?'.
     */
    private char readUtf8Char() {
        int firstByte = readHexPair(pos);
        pos++;

        if (firstByte < 128) { // special case, ASCII
            return (char) firstByte;
        }

        int result, number;
        if (firstByte >= 192 && firstByte <= 247) {
            if (firstByte <= 223) {
                number = 1;
                result = firstByte & 0x1F;
            } else if (firstByte <= 239) {
                number = 2;
                result = firstByte & 0x0F;
            } else {
                number = 3;
                result = firstByte & 0x07;
            }

            for (int i = 0; i < number; ++i) {
                // A missing, unescaped or non-10xxxxxx continuation byte yields '?' rather than an
                // exception.
                if (++pos == length) return '?';
                if (chars[pos] != '\\') return '?';
                ++pos;

                int nextByte = readHexPair(pos);
                ++pos;

                if ((nextByte & 0xC0) != 0x80) return '?';

                result = (result << 6) + (nextByte & 0x3F);
            }

            return (char) result;
        }

        return '?';
    }

    /**
     * Reads a '#' hex value up to a separator or space and returns its raw text, '#' included,
     * with A–F lowered in place. Pairing each digit through readHexPair makes any non-hex
     * character throw.
     */
    private String readHexString() {
        if (pos + 4 >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }

        tokenStart = pos;
        pos++;

        while (true) {
            if (pos == length) {
                tokenEnd = pos;
                break;
            } else if (chars[pos] == '+' || chars[pos] == ',' || chars[pos] == ';') {
                tokenEnd = pos;
                break;
            } else if (chars[pos] == ' ') {
                tokenEnd = pos;
                pos++;

                while (pos < length && chars[pos] == ' ') {
                    pos++;
                }

                break;
            } else if (chars[pos] >= 'A' && chars[pos] <= 'F') {
                chars[pos] += 32; // to lower case
            }

            pos++;
        }

        int hexLen = tokenEnd - tokenStart;

        // The length counts the '#', so a whole number of bytes gives an odd length; "#0401" (5
        // characters) is the shortest accepted.
        if (hexLen < 5 || (hexLen & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }

        byte[] encoded = new byte[hexLen / 2];
        for (int i = 0, p = tokenStart + 1; i < encoded.length; i++, p += 2) {
            encoded[i] = (byte) readHexPair(p);
        }

        return new String(chars, tokenStart, hexLen);
    }

    /**
     * Reads an attribute type up to '=' or a space, skips the spaces around '=', and returns null
     * only when nothing but spaces remains. Reaching the end before '=' throws.
     */
    private String readKeyword() {
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }

        if (pos == length) return null;
        tokenStart = pos;
        pos++;

        while (true) {
            if (pos >= length) throw new IllegalStateException("Unexpected end of DN: " + name);
            if (chars[pos] == '=' || chars[pos] == ' ') {
                break;
            } else {
                pos++;
            }
        }

        tokenEnd = pos;

        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') pos++;

            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + name);
            }
        }

        pos++;
        while (pos < length && chars[pos] == ' ') pos++;

        if (tokenEnd - tokenStart > 4 &&
                chars[tokenStart + 3] == '.' &&
                ((chars[tokenStart] == 'O') || (chars[tokenStart] == 'o')) &&
                ((chars[tokenStart + 1] == 'I') || (chars[tokenStart + 1] == 'i')) &&
                ((chars[tokenStart + 2] == 'D') || (chars[tokenStart + 2] == 'd'))) {
            tokenStart = tokenStart + 4; // skip a leading 'oid.'
        }

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Called with pos on the opening quote. It copies and unescapes up to the closing quote, then
     * skips the spaces after it. An unterminated quote throws.
     */
    private String readQuotedValue() {
        tokenStart = ++pos;
        tokenEnd = pos;

        while (true) {
            if (pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + name);
            }

            char currentChar = chars[pos];

            if (currentChar == '"') {
                pos++;
                while (pos < length && chars[pos] == ' ') ++pos;

                break; // encountered trailing '"'

            } else if (currentChar == '\\') {
                currentChar = readEscape();
            }

            chars[tokenEnd] = currentChar;
            pos++;
            tokenEnd++;
        }

        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }

    /**
     * Compares each type with oid ignoring case, so for "CN=a,CN=b,O=c" and "cn" it returns
     * ["a","b"]. With no match it returns the shared immutable empty list; an ArrayList is made on
     * the first match.
     */
    public List<String> getValues(String oid) {
        pos = 0;
        tokenStart = 0;
        tokenEnd = 0;
        trimEnd = 0;
        chars = name.toCharArray();

        List<String> values = Collections.<String>emptyList();
        String attType = readKeyword();

        if (attType == null) { // no keyword on first position means absence of expected tokens
            return values;
        }

        while (true) {
            if (pos >= length) return values;

            String attValue;
            switch (chars[pos]) {
                case '"':
                    attValue = readQuotedValue();
                    break;
                case '#':
                    attValue = readHexString();
                    break;
                case '+':
                case ',':
                case ';':
                    // A separator right after '=' means an empty value; pos is left on it for the
                    // separator check below.
                    attValue = "";
                    break;
                default:
                    attValue = readValue();
            }

            if (oid.equalsIgnoreCase(attType)) {
                if (values.isEmpty()) {
                    values = new ArrayList<>();
                }
                values.add(attValue);
            }

            if (pos >= length) return values;

            char currentChar = chars[pos];
            // After any value, only a separator or the end of the name is allowed.
            if (currentChar != ',' && currentChar != ';' && currentChar != '+') {
                throw new IllegalStateException("Malformed DN: " + name);
            }

            pos++;
            attType = readKeyword();
            // A separator followed only by spaces leaves no type to read, so the name is rejected.
            if (attType == null) {
                throw new IllegalStateException("Malformed DN: " + name);
            }
        }
    }
}
