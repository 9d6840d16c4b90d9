package com.quatatec.osstool.data;

import java.io.Serializable;
import java.util.List;

/**
 * The texts of a weather broadcast, to be turned into voice files.
 */
public class SpeechTransformModel implements Serializable {
    public String cityName;
    public List<String> contents;
}
