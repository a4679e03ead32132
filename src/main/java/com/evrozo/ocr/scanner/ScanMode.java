package com.evrozo.ocr.scanner;

/** What the scanner is doing with a result: nothing yet, or showing one. */
public enum ScanMode {
    NONE, RESULT
}
