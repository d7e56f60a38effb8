/*
 * Converts each character of a string to Latin letters through one shared ICU transliterator and
 * returns one token per character.
 */
package com.cyrano.somnambulist.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音：每个字符一个 Token，target 为其拼音（非汉字原样保留）。
 */
public class HanziToPinyin {

    private static HanziToPinyin instance;
    /**
     * The compound ID converts Han characters to Latin and then reduces the accented result to
     * plain ASCII.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * Created lazily on first use; the method is synchronized so that concurrent callers share one
     * instance.
     */
    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            // Splits the input by UTF-16 unit, with one token per unit; trim removes surrounding
            // spaces from each transliteration.
            String source = input.substring(i, i + 1);
            tokens.add(new Token(source, transliterator.transliterate(source).trim()));
        }
        return tokens;
    }

    public static class Token {
        public String source;
        public String target;

        public Token(String source, String target) {
            this.source = source;
            this.target = target;
        }
    }
}
