/*
 * Keeps a width-by-height grid of bytes stored row by row as cells[y][x]; accessors take (x, y),
 * and toString prints 0 and 1 cells as digits and any other value as blanks.
 */
package app.core;

import java.util.Arrays;

public final class ByteMatrix {
  public final byte[][] cells;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return cells[y][x];
  }

  /**
   * Returns the backing array itself, so writes through it change this matrix.
   */
  public byte[][] getArray() {
    return cells;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public void set(int x, int y, byte value) {
    cells[y][x] = value;
  }

  public void set(int x, int y, int value) {
    // The cast keeps only the low 8 bits, so 300 is stored as 44.
    cells[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    cells[y][x] = (byte)(value ? 1 : 0);
  }

  public void clear(byte value) {
    for (byte[] row : cells) {
      Arrays.fill(row, value);
    }
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] row = cells[y];
      for (int x = 0; x < width; ++x) {
        switch (row[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Any value other than 0 or 1 prints as two spaces, e.g. rows (0,1) and (5,1) print " 0
          // 1" then "   1".
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
