/*
 * Describes one colored span as a start offset, an end offset and an int color, all mutable; the
 * constructor and setters store values with no check, so nothing enforces any order between the
 * offsets.
 */
package com.evvivan.wifisignalstrengthmeterpro.model;

public final class Section {
  private float startOffset;
  private float endOffset;
  private int color;

  public final float getStartOffset() {
    return this.startOffset;
  }

  public final void setStartOffset(float startOffset) {
    this.startOffset = startOffset;
  }

  public final float getEndOffset() {
    return this.endOffset;
  }

  public final void setEndOffset(float endOffset) {
    this.endOffset = endOffset;
  }

  public final int getColor() {
    return this.color;
  }

  public final void setColor(int color) {
    this.color = color;
  }

  public Section(float startOffset, float endOffset, int color) {
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.color = color;
  }
}
