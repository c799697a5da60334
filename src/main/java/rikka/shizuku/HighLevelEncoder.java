/*
 * Turns a byte array into a BitBuffer using five character modes plus binary shifts. encode walks
 * the bytes once, expanding every candidate EncoderState into each way of emitting the next byte
 * or two-byte pair (latch, shift or binary shift). simplifyStates prunes any state another state
 * matches or beats. The static tables give each byte's code per mode and which mode-to-mode shifts
 * exist. After the last byte, the state with the fewest bits becomes the output.
 */
package rikka.shizuku;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class HighLevelEncoder {

    static final String[] MODE_NAMES = new String[]{"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    static final int[][] LATCH_TABLE = new int[][]{
            {0, 327708, 327710, 327709, 656318},
            {590318, 0, 327710, 327709, 656318},
            {262158, 590300, 0, 590301, 932798},
            {327709, 327708, 656318, 0, 327710},
            {327711, 656380, 656382, 656381, 0}};

    /**
     * One row per mode index (the order of MODE_NAMES) and one column per byte value 0-255; a
     * positive entry is the byte's code in that mode, and 0 means the mode cannot represent it.
     */
    private static final int[][] CHAR_MODE_MAP = new int[5][256];

    static {
        // Space is code 1 in the first three modes, and the ranges below start at code 2, so 65
        // maps to 2 and 90 maps to 27.
        CHAR_MODE_MAP[0][32] = 1;
        for (int c = 65; c <= 90; c++) {
            CHAR_MODE_MAP[0][c] = (c - 65) + 2;
        }
        CHAR_MODE_MAP[1][32] = 1;
        for (int c = 97; c <= 122; c++) {
            CHAR_MODE_MAP[1][c] = (c - 97) + 2;
        }
        CHAR_MODE_MAP[2][32] = 1;
        for (int c = 48; c <= 57; c++) {
            CHAR_MODE_MAP[2][c] = (c - 48) + 2;
        }
        // DIGIT also gives 44 code 12 and 46 code 13, which addBinaryShiftStates reaches as 16 -
        // pairCode.
        CHAR_MODE_MAP[2][44] = 12;
        CHAR_MODE_MAP[2][46] = 13;
        // Each byte's code is its position in the array, so the leading 0 leaves byte 0 unmapped.
        int[] mixedTable = new int[]{0, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127};
        for (int i = 0; i < mixedTable.length; i++) {
            CHAR_MODE_MAP[3][mixedTable[i]] = i;
        }
        int[] punctTable = new int[]{0, 13, 0, 0, 0, 0, 33, 39, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125};
        for (int i = 0; i < punctTable.length; i++) {
            // Positions 2-5 stay zero because those PUNCT codes are the pair codes 2-5 that encode
            // detects; skipping zeros keeps byte 0 unmapped.
            if (punctTable[i] > 0) {
                CHAR_MODE_MAP[4][punctTable[i]] = i;
            }
        }
    }

    /**
     * Indexed [fromMode][toMode]; -1 means no one-character shift, and addCharacterStates offers a
     * shift only where the entry is 0 or more.
     */
    static final int[][] SHIFT_TABLE;

    static {
        SHIFT_TABLE = new int[6][6];
        for (int[] table : SHIFT_TABLE) {
            Arrays.fill(table, -1);
        }
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }

    private final byte[] text;

    public HighLevelEncoder(byte[] text) {
        this.text = text;
    }

    /**
     * A new state is dropped if a kept state is at least as good; kept states the new one is at
     * least as good as are removed. Of two equal states, only the first survives.
     */
    private static Collection<EncoderState> simplifyStates(Iterable<EncoderState> states) {
        List<EncoderState> result = new LinkedList<>();
        for (EncoderState newState : states) {
            boolean add = true;
            Iterator<EncoderState> iterator = result.iterator();
            while (iterator.hasNext()) {
                EncoderState oldState = iterator.next();
                if (oldState.isBetterThanOrEqualTo(newState)) {
                    add = false;
                    break;
                } else if (newState.isBetterThanOrEqualTo(oldState)) {
                    iterator.remove();
                }
            }
            if (add) {
                result.add(newState);
            }
        }
        return result;
    }

    private void addCharacterStates(EncoderState state, int index, Collection<EncoderState> result) {
        // Masking with 255 turns a negative byte into a CHAR_MODE_MAP index in 0-255.
        char ch = (char) (this.text[index] & 255);
        boolean charInCurrentTable = CHAR_MODE_MAP[state.getMode()][ch] > 0;
        EncoderState stateNoBinary = null;
        for (int mode = 0; mode <= 4; mode++) {
            int charInMode = CHAR_MODE_MAP[mode][ch];
            if (charInMode > 0) {
                // Any open binary shift is closed once and shared by every mode branch below.
                if (stateNoBinary == null) {
                    stateNoBinary = state.endBinaryShift(index);
                }
                // Latching is offered when the current mode lacks the byte, to stay in the current
                // mode, or always into DIGIT (2).
                if (!charInCurrentTable || mode == state.getMode() || mode == 2) {
                    result.add(stateNoBinary.latchAndAppend(mode, charInMode));
                }
                // A shift is offered only when the current mode lacks the byte and SHIFT_TABLE
                // allows it.
                if (!(charInCurrentTable || SHIFT_TABLE[state.getMode()][mode] < 0)) {
                    result.add(stateNoBinary.shiftAndAppend(mode, charInMode));
                }
            }
        }
        // Extends an open binary shift, or starts one when the current mode lacks the byte.
        if (state.getBinaryShiftByteCount() > 0 || CHAR_MODE_MAP[state.getMode()][ch] == 0) {
            result.add(state.addBinaryShiftChar(index));
        }
    }

    /**
     * length is encode's pairCode (2-5), appended as one PUNCT code.
     */
    private static void addBinaryShiftStates(EncoderState state, int index, int length, Collection<EncoderState> result) {
        EncoderState stateBinary = state.endBinaryShift(index);
        result.add(stateBinary.latchAndAppend(4, length));
        if (state.getMode() != 4) {
            result.add(stateBinary.shiftAndAppend(4, length));
        }
        // For pairs 3 and 4, DIGIT can take both bytes: 16 - 3 = 13 and 16 - 4 = 12 are its codes
        // for 46 and 44, then code 1 is the space.
        if (length == 3 || length == 4) {
            result.add(stateBinary.latchAndAppend(2, 16 - length).latchAndAppend(2, 1));
        }
        // An open binary shift may instead absorb both bytes of the pair.
        if (state.getBinaryShiftByteCount() > 0) {
            result.add(state.addBinaryShiftChar(index).addBinaryShiftChar(index + 1));
        }
    }

    private Collection<EncoderState> updateStateListForChar(Iterable<EncoderState> states, int index) {
        LinkedList<EncoderState> result = new LinkedList<>();
        for (EncoderState state : states) {
            addCharacterStates(state, index, result);
        }
        return simplifyStates(result);
    }

    private static Collection<EncoderState> updateStateListForPair(Iterable<EncoderState> states, int index, int pairCode) {
        LinkedList<EncoderState> result = new LinkedList<>();
        for (EncoderState state : states) {
            addBinaryShiftStates(state, index, pairCode, result);
        }
        return simplifyStates(result);
    }

    public BitBuffer encode() {
        Collection<EncoderState> states = Collections.singletonList(EncoderState.INITIAL_STATE);
        for (int index = 0; index < this.text.length; index++) {
            int nextChar;
            if (index + 1 < this.text.length) {
                // Read unmasked, so a byte above 127 is negative and cannot match the 10 or 32
                // checks below.
                nextChar = this.text[index + 1];
            } else {
                nextChar = 0;
            }
            int pairCode;
            switch (this.text[index]) {
                case 13:
                    if (nextChar == 10) {
                        pairCode = 2;
                    } else {
                        pairCode = 0;
                    }
                    break;
                case 44:
                    if (nextChar == 32) {
                        pairCode = 4;
                    } else {
                        pairCode = 0;
                    }
                    break;
                case 46:
                    if (nextChar == 32) {
                        pairCode = 3;
                    } else {
                        pairCode = 0;
                    }
                    break;
                case 58:
                    if (nextChar == 32) {
                        pairCode = 5;
                    } else {
                        pairCode = 0;
                    }
                    break;
                default:
                    pairCode = 0;
            }
            if (pairCode > 0) {
                states = updateStateListForPair(states, index, pairCode);
                // This step plus the loop's own increment consumes both bytes of the pair.
                index++;
            } else {
                states = updateStateListForChar(states, index);
            }
        }
        return Collections.min(states, new Comparator<EncoderState>() {
            @Override // java.util.Comparator
            public int compare(EncoderState a, EncoderState b) {
                return a.getBitCount() - b.getBitCount();
            }
        }).toBitBuffer(this.text);
    }
}
