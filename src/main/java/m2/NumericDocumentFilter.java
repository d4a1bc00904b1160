/*
 * Lets a text document take in only characters that Character.isDigit accepts, which includes
 * non-ASCII digits.
 */
package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a text field to digits: typed or pasted text goes in only when every character of it is a
 * digit. Removing text is left to the default behaviour.
 */
public class NumericDocumentFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (digits(string)) {
            super.insertString(fb, offset, string, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // A null text is a plain deletion of the selection, so it goes through unchecked. Text
        // holding any non-digit is refused whole; "7b" adds neither the 7 nor the b.
        if (text == null || digits(text)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }

    private boolean digits(String text) {
        // An empty string has no characters to fail, so it counts as digits.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
