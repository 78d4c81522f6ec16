/*
 * Holds one image source string that callers can read and replace; the constructor and setter pass
 * each value through Guard.notNull first.
 */
package com.evvivan.wifisignalstrengthmeterpro.model;

import unnamed.Guard;

public final class BackgroundModel {
  private String imageSource;

  public final String getImageSource() {
    return this.imageSource;
  }

  public final void setImageSource(String imageSource) {
    Guard.notNull(imageSource, "<set-?>");
    this.imageSource = imageSource;
  }

  public BackgroundModel(String imageSource) {
    Guard.notNull(imageSource, "imageSource");
    this.imageSource = imageSource;
  }
}
