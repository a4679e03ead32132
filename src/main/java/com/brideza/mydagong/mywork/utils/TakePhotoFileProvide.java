/*
 * An empty FileProvider subclass that inherits all its behavior unchanged.
 */
package com.brideza.mydagong.mywork.utils;

import androidx.core.content.FileProvider;

public class TakePhotoFileProvide extends FileProvider {
}
