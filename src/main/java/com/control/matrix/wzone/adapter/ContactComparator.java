/*
 * Orders strings by their upper-cased first character: strings starting with A to Z come before
 * all others, and within each group they are ordered by character code.
 */
package com.control.matrix.wzone.adapter;

import java.util.Comparator;

public class ContactComparator implements
        Comparator<String> {

    @Override
    public int compare(String o1, String o2) {

        // A one-character string's hashCode equals its char code; e.g. "bob" vs "Alice" gives 66 -
        // 65 = 1, so "Alice" sorts first.
        int letter1 = ("" + o1.charAt(0)).toUpperCase().hashCode();
        int letter2 = ("" + o2.charAt(0)).toUpperCase().hashCode();
        boolean ifLetter1 = false;
        boolean ifLetter2 = false;
        if (letter1 >= 'A' && letter1 <= 'Z')
            ifLetter1 = true;
        if (letter2 >= 'A' && letter2 <= 'Z')
            ifLetter2 = true;
        // 非字母开头的排在字母开头的后面
        if (!ifLetter1 && ifLetter2)
            return 1;
        else if (ifLetter1 && !ifLetter2)
            return -1;
        else
            return letter1 - letter2;
    }
}
