/*
 * Lets a text listener override one callback alone. Android calls beforeTextChanged, onTextChanged
 * and afterTextChanged in that order for each edit, and the ones not overridden do nothing.
 */
package com.zalnono.f1.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three callbacks do nothing, so subclasses override only those they need.
 */
public abstract class PlainTextWatcher implements TextWatcher {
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
