/*
 * Text input helpers. setEtFilter appends an InputFilter to an EditText that drops inserted text
 * matching an emoji-range pattern, or text that is exactly one space. stringFilter strips every
 * character that is not a letter, digit, CJK ideograph, punctuation or curly quote from a string.
 */
package com.norretra.work91_guangzhou.common;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtilss {


    public static void setEtFilter(EditText edEdtTxt) {
        if (edEdtTxt == null) return;
        // The field's existing filters are kept and the new one goes last, so the earlier filters
        // process input before it.
        final InputFilter[] filters = edEdtTxt.getFilters();

        // rejects emoji and single spaces
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               try{ Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                Matcher emojiMatcher = emoji.matcher(source);
                // Returning an empty string drops the whole inserted chunk when any one character
                // matches, so a paste containing a single emoji is refused entirely, while null
                // keeps the input unchanged.
                if (emojiMatcher.find()) return "";
                // Only input that is exactly one space is refused, so a pasted "a b" still passes.
                if(" ".contentEquals(source)) {
                    return "";
                }
                return null;}catch (Exception e){
                   return "";
               }
            }

        };


        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        int i = 0;
        while (i < filters.length) {
            newFilters[i] = filters[i];
            i++;
        }

        newFilters[filters.length] = emojiFilter;
        edEdtTxt.setFilters(newFilters);

    }


    /**
     * The loop walks from the end so that each deletion never shifts an index still to be checked.
     * For example, "a b!" becomes "ab!" because the space fails the per-character match. A null
     * str throws NullPointerException from the StringBuilder before the try is reached.
     */
    public String stringFilter(String str) {
        String regEx = "^[A-Za-z\\d\\u4E00-\\u9FA5\\p{P}‘’“”]+$";
        Pattern p = Pattern.compile(regEx);
        StringBuilder builder = new StringBuilder(str);
        try {
            for (int i = str.length() - 1; i >= 0; i--) {
                boolean isvalid  = Pattern.matches(regEx,String.valueOf(str.charAt(i)));
                if (!isvalid) {
                    builder.deleteCharAt(i);
                }

            }
        } catch (Exception e) {
        }



        return builder.toString();
    }


}
