/*
 * Places 8-bit codewords, one per character of data, onto a width-by-height module grid.
 * placeAllDataBits walks the grid in alternating diagonal sweeps, handing each anchor to
 * placeBitsAround or, at set starts, to one of four corner shapes; all write single bits through
 * placeBit, which wraps coordinates falling off the top or left edge. The grid is a row-major byte
 * array where -1 means unset and 0 or 1 a placed bit; isOccupied skips filled modules and isBitSet
 * reads the result.
 */
package rikka.shizuku;

import java.util.Arrays;

public class QrMatrixBuilder {
    private final CharSequence data;
    private final int height;
    private final byte[] matrix;
    private final int width;

    /**
     * Every module starts at -1, so isOccupied reports it free and isBitSet reads it as false.
     */
    public QrMatrixBuilder(CharSequence data, int w, int h) {
        this.data = data;
        this.width = w;
        this.height = h;
        this.matrix = new byte[this.width * h];
        Arrays.fill(this.matrix, (byte) -1);
    }

    public final void placeAllDataBits() {
        // row and column are the anchor where the next upward sweep starts; dataIndex counts
        // codewords written and indexes the next character of data, which must be long enough for
        // every anchor placed.
        int column = 0;
        int dataIndex = 0;
        int row = 4;
        while (true) {
            // Corner shapes run only when a pass starts at these exact positions, each consuming
            // one codeword; width % 8 == 4 implies width % 4 == 0, so at most one of the two
            // shapes at height - 2 runs.
            if (row == this.height && column == 0) {
                placeCornerOne(dataIndex);
                dataIndex++;
            }
            if (row == this.height - 2 && column == 0 && this.width % 4 != 0) {
                placeCornerTwo(dataIndex);
                dataIndex++;
            }
            if (row == this.height - 2 && column == 0 && this.width % 8 == 4) {
                placeCornerThree(dataIndex);
                dataIndex++;
            }
            if (row == this.height + 4 && column == 2 && this.width % 8 == 0) {
                placeCornerFour(dataIndex);
                dataIndex++;
            }
            // Upward sweep: two rows up and two columns right per step, writing a codeword
            // wherever the anchor is inside the grid and unfilled, until the row goes negative or
            // the column reaches width.
            do {
                if (row < this.height && column >= 0 && !isOccupied(column, row)) {
                    placeBitsAround(row, column, dataIndex);
                    dataIndex++;
                }
                row -= 2;
                column += 2;
                if (row < 0) {
                    break;
                }
            } while (column < this.width);
            // The downward sweep starts one row below and three columns right of where the upward
            // one stopped, moving two rows down and two columns left per step.
            int row2 = row + 1;
            int column2 = column + 3;
            do {
                if (row2 >= 0 && column2 < this.width && !isOccupied(column2, row2)) {
                    placeBitsAround(row2, column2, dataIndex);
                    dataIndex++;
                }
                row2 += 2;
                column2 -= 2;
                if (row2 >= this.height) {
                    break;
                }
            } while (column2 >= 0);
            // The next pass starts three rows below and one column right of the downward sweep's
            // end; once both lie past the grid, placement stops.
            row = row2 + 3;
            column = column2 + 1;
            if (row >= this.height && column >= this.width) {
                // If the bottom-right module is still unset at the end, it and the module
                // diagonally above-left of it are set to 1.
                if (!isOccupied(this.width - 1, this.height - 1)) {
                    setValue(this.width - 1, this.height - 1, true);
                    setValue(this.width - 2, this.height - 2, true);
                    return;
                }
                return;
            }
        }
    }

    private void placeCornerOne(int index) {
        placeBit(this.height - 1, 0, index, 1);
        placeBit(this.height - 1, 1, index, 2);
        placeBit(this.height - 1, 2, index, 3);
        placeBit(0, this.width - 2, index, 4);
        placeBit(0, this.width - 1, index, 5);
        placeBit(1, this.width - 1, index, 6);
        placeBit(2, this.width - 1, index, 7);
        placeBit(3, this.width - 1, index, 8);
    }

    private void placeCornerTwo(int index) {
        placeBit(this.height - 3, 0, index, 1);
        placeBit(this.height - 2, 0, index, 2);
        placeBit(this.height - 1, 0, index, 3);
        placeBit(0, this.width - 4, index, 4);
        placeBit(0, this.width - 3, index, 5);
        placeBit(0, this.width - 2, index, 6);
        placeBit(0, this.width - 1, index, 7);
        placeBit(1, this.width - 1, index, 8);
    }

    private void placeCornerThree(int index) {
        placeBit(this.height - 3, 0, index, 1);
        placeBit(this.height - 2, 0, index, 2);
        placeBit(this.height - 1, 0, index, 3);
        placeBit(0, this.width - 2, index, 4);
        placeBit(0, this.width - 1, index, 5);
        placeBit(1, this.width - 1, index, 6);
        placeBit(2, this.width - 1, index, 7);
        placeBit(3, this.width - 1, index, 8);
    }

    private void placeCornerFour(int index) {
        placeBit(this.height - 1, 0, index, 1);
        placeBit(this.height - 1, this.width - 1, index, 2);
        placeBit(0, this.width - 3, index, 3);
        placeBit(0, this.width - 2, index, 4);
        placeBit(0, this.width - 1, index, 5);
        placeBit(1, this.width - 3, index, 6);
        placeBit(1, this.width - 2, index, 7);
        placeBit(1, this.width - 1, index, 8);
    }

    /**
     * Writes bit offset of codeword dataIndex counting from the top bit: offset 1 tests 1 << 7 =
     * 128, offset 8 tests 1. A negative row gets height added and the column shifted by 4 -
     * ((height + 4) % 8), which is -2 for height 10; a negative column wraps the same way using
     * width.
     */
    private void placeBit(int row, int column, int dataIndex, int offset) {
        int row2 = row;
        int column2 = column;
        if (row < 0) {
            row2 += this.height;
            column2 += 4 - ((this.height + 4) % 8);
        }
        if (column2 < 0) {
            column2 += this.width;
            row2 += 4 - ((this.width + 4) % 8);
        }
        setValue(column2, row2, (this.data.charAt(dataIndex) & (1 << (8 - offset))) != 0);
    }

    /**
     * Writes one codeword with (row, column) as its bottom-right module: bits 1 and 2 two rows up
     * in the two columns to the left, bits 3 to 5 one row up and bits 6 to 8 on the anchor row,
     * each across the anchor column and the two left of it.
     */
    private void placeBitsAround(int row, int column, int dataIndex) {
        placeBit(row - 2, column - 2, dataIndex, 1);
        placeBit(row - 2, column - 1, dataIndex, 2);
        placeBit(row - 1, column - 2, dataIndex, 3);
        placeBit(row - 1, column - 1, dataIndex, 4);
        placeBit(row - 1, column, dataIndex, 5);
        placeBit(row, column - 2, dataIndex, 6);
        placeBit(row, column - 1, dataIndex, 7);
        placeBit(row, column, dataIndex, 8);
    }

    public final boolean isBitSet(int column, int row) {
        // Only placed 1 bits read true; the index is width * row + column, so column and row must
        // lie inside the grid.
        return this.matrix[(this.width * row) + column] == 1;
    }

    final boolean isOccupied(int column, int row) {
        return this.matrix[(this.width * row) + column] >= 0;
    }

    final void setValue(int column, int row, boolean value) {
        this.matrix[(this.width * row) + column] = (byte) (value ? 1 : 0);
    }
}
