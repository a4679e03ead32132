/*
 * Carries a Bitmap reference in a public field; the constructor stores that reference as given and
 * accepts null.
 */
package com.brideza.mydagong.mywork.domain.event;

import android.graphics.Bitmap;

public class updateBankPhotoEvent {
  public Bitmap IDbitmap;

  public updateBankPhotoEvent(Bitmap IDbitmap) {
    this.IDbitmap = IDbitmap;
  }
}
