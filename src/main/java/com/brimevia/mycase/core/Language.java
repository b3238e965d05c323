/*
 * Serializable language record pairing a numeric id with its name.
 */
package com.brimevia.mycase.core;

import java.io.Serializable;

public class Language implements Serializable {
    public int LanguageId;
    public String Language;
}
