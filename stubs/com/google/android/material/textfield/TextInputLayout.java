// Stand-in for Material Components' TextInputLayout: a vertical LinearLayout that
// shows its error as a red TextView below the field. An AutoCompleteTextView inside it
// is a dropdown menu: it can't be typed into, and a tap opens its whole list.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

    // Material's error red.
    private static final int ERROR_COLOR = 0xFFB00020;

    // Created on the first non-null error.
    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Adds the child as it is, where Material's moves an EditText into its inner input frame.
        super.addView(child, index, params);
        if (child instanceof AutoCompleteTextView) {
            final AutoCompleteTextView dropdown = (AutoCompleteTextView) child;
            dropdown.setKeyListener(null);
            dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dropdown.showDropDown();
                }
            });
        }
    }

    // Shows the error below the field; null hides it.
    public void setError(CharSequence error) {
        if (error == null) {
            if (errorView != null) {
                errorView.setText(null);
                errorView.setVisibility(View.GONE);
            }
            return;
        }
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(ERROR_COLOR);
            // Only adds red text, where Material's setError also turns on the error state and
            // tints the box and hint.
            addView(errorView, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (indexOfChild(errorView) != getChildCount() - 1) {
            // Keep it below any views added after it.
            removeView(errorView);
            addView(errorView);
        }
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }
}
