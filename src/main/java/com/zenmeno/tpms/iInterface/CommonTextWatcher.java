package com.zenmeno.tpms.iInterface;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty callbacks, so a user overrides only what it needs (onTextChanged).
 * Written in Java so that Kotlin overrides may take the text as CharSequence or CharSequence?.
 */
public abstract class CommonTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
