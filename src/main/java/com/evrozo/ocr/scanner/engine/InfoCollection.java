package com.evrozo.ocr.scanner.engine;

import java.io.Serializable;

/**
 * What the engine read from a card: its text, one "label:value" line per field (the engine's
 * OCR string buffer).
 */
public class InfoCollection implements Serializable {
    private final String allinfo;

    public InfoCollection(String allinfo) {
        this.allinfo = allinfo == null ? "" : allinfo;
    }

    public String getAllinfo() {
        return allinfo;
    }
}
