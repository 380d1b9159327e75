/*
 * Holds one detection result: a name, a copied int array, an element count and a status; reset
 * clears all four.
 */
package org.taltalix.afpdetect;

/**
 * 偵測結果
 */
class DetectResult {
  private String name;  // 名稱
  private int[] data;
  private int count;    // 陣列資料個數
  private int status;   // 狀態

  public DetectResult(final String name) {
    this.name = name;
  }

  public DetectResult(final String name, final int[] data, final int count) {
    this.name = name;
    // Cloned so later writes to the caller's array leave this result unchanged; a null array
    // throws NullPointerException here.
    this.data = data.clone();
    this.count = count;
  }

  public String getName() {
    return this.name;
  }

  public int[] getData() {
    return this.data;
  }

  public int getStatus() {
    return this.status;
  }

  public int getCount() {
    return this.count;
  }

  /**
   * 初始化結果
   */
  public void reset() {
    this.name = "";
    this.data = null;
    this.count = 0;
    this.status = 0;
  }
}
